/*
 * Input for switching the baby: three header fields (timeStamp, sign, token) and the babyId post
 * parameter. The info class skips each of them when it is null.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

import java.util.Map;

@Request(path = "/core/member/baby/login/change", method = Const.Method.Post, responseClass = Map.class)
public class ToggleBabyRequest extends BaseRequest {
    @Header
    public String timeStamp;

    @Header
    public String sign;

    @Header
    public String token;

    @Parameter
    public String babyId;
}
