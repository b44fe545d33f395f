/*
 * Holds the headers and the seven body fields for the POST to "/core/member/app/wechat/bind".
 * WxBindPhoneRequest$$Info copies each non-null one into its header or post map.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

import java.util.Map;

/**
 * 微信绑定手机号
 */
@Request(method = Const.Method.Post, path = "/core/member/app/wechat/bind", responseClass = Map.class)
public class WxBindPhoneRequest extends BaseRequest {
    @Header
    public String timeStamp;

    @Header
    public String sign;

    @Parameter
    public String phone;

    @Parameter
    public String smsCode;

    @Parameter
    public String wechatAccessToken;

    @Parameter
    public String system;

    @Parameter
    public String equipment;

    @Parameter
    public String openId;

    @Parameter
    public String jregistrationID;
}
