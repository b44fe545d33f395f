/*
 * Inputs for modifying user info: three header strings plus body values. avatar, name, email and
 * baby are strings and can be omitted by leaving them null. gender is an int, so it is always
 * sent.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

import java.util.Map;

@Request(path = "/core/member/userInfo/modify", method = Const.Method.Post, responseClass = Map.class)
public class RevisableInfoEdRequest extends BaseRequest {
    @Header
    public String sign;
    @Header
    public String timeStamp;
    @Header
    public String token;
    @Parameter
    public String avatar;
    @Parameter
    public int gender;
    @Parameter
    public String name;
    @Parameter
    public String email;
    @Parameter
    public String baby;
}
