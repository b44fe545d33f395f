/*
 * Holds a spoken-story answer as one params string plus timeStamp, token and sign headers. Any
 * field left null is not sent.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

import java.util.Map;

@Request(method = Const.Method.Post, path = "/core/book/storytell/answer/submit", responseClass = Map.class)
public class SubmitStorySpeakAudioRequest extends BaseRequest {
    @Parameter
    public String params;
    @Header
    public String timeStamp;
    @Header
    public String token;
    @Header
    public String sign;



}
