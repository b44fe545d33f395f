/*
 * Holds the input for a POST check: three @Header strings that CheckNewPhoneRequest$$Info sends as
 * headers, and two @Parameter strings it sends as body parameters; the untyped Map is the
 * response.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

import java.util.Map;

/**
 * 校验新手机号与短信验证码是否匹配
 */
@Request(method = Const.Method.Post, path = "/core/member/phone/check", responseClass = Map.class)
public class CheckNewPhoneRequest extends BaseRequest {
    @Header
    public String timeStamp;
    @Header
    public String sign;
    @Header
    public String token;
    @Parameter
    public String phone;
    @Parameter
    public String smsCode;
}
