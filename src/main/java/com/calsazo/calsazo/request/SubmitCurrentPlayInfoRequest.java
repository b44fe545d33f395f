/*
 * Field holder for a lead-audio currentSave call that carries courseId and currentUnitId alongside
 * params, all as Strings; sign, timeStamp and token are sent as headers.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

import java.util.Map;

@Request(method = Const.Method.Post,
        path = "/core/guoxue/end/course/leadaudio/currentSave",
        responseClass = Map.class)
public class SubmitCurrentPlayInfoRequest extends BaseRequest {
    @Header
    public String sign;

    @Header
    public String timeStamp;

    @Header
    public String token;

    @Parameter
    public String courseId;

    @Parameter
    public String currentUnitId;

    @Parameter
    public String params;
}
