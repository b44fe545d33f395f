/*
 * Field holder for the member phone modify call: phone, smsCode and oldSmsCode are posted as
 * parameters, while sign, timeStamp and token go in headers, each only when non-null.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

import java.util.Map;

@Request(method = Const.Method.Post,
        path = "/core/member/phone/modify",
        responseClass = Map.class)
public class SubmitNewPhoneRequest extends BaseRequest {
    @Header
    public String sign;

    @Header
    public String timeStamp;

    @Header
    public String token;

    @Parameter
    public String phone;

    @Parameter
    public String smsCode;

    @Parameter
    public String oldSmsCode;
}
