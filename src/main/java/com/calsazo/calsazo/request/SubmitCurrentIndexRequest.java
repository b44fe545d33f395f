/*
 * Field holder for a currentSave call whose whole payload is the params string. It posts to the
 * same path as SubmitCurrentPlayInfoRequest, but without courseId or currentUnitId.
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
public class SubmitCurrentIndexRequest extends BaseRequest {
    @Header
    public String sign;

    @Header
    public String timeStamp;

    @Header
    public String token;

    @Parameter
    public String params;
}
