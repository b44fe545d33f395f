/*
 * Holds the login inputs as @Parameter fields for the POST body: phone, smsCode, system, equipment
 * and jregistrationID. It also holds the sign and timeStamp headers, and it declares no token
 * field.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

import java.util.Map;

@Request(path = "/core/member/app/login", method = Const.Method.Post,responseClass = Map.class)
public class UserLoginRequest extends BaseRequest{
    @Parameter
    public String phone;
    @Parameter
    public String smsCode;
    @Parameter
    public String system;
    @Parameter
    public String equipment;
    @Parameter
    public String jregistrationID;
    @Header
    public String sign;
    @Header
    public String timeStamp;
}
