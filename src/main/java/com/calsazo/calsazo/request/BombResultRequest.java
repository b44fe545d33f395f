/*
 * Declares the inputs of a bomb screen action call sent by POST: three @Header strings, plus
 * bombId, deviceId and an int action. BombResultRequest$$Info places the last three in the post
 * map.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

import java.util.Map;

@Request(method = Const.Method.Post, path = "/core/app/bomb/screen/action",
        responseClass = Map.class)
public class BombResultRequest extends BaseRequest {
    @Header
    public String sign;
    @Header
    public String timeStamp;
    @Header
    public String token;
    @Parameter
    public int action;
    @Parameter
    public String bombId;
    @Parameter
    public String deviceId;
}
