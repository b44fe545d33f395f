/*
 * Field holder for a lesson record call. courseId is an optional String, while lastLessonNo is an
 * int and lastAudioPos a float, whose zero defaults are sent when they are not assigned.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

import java.util.Map;

@Request(method = Const.Method.Post,
        path = "/core/columnCourse/lesson/record",
        responseClass = Map.class)
public class SubmitLessonAudioPositionRequest extends BaseRequest {
    @Header
    public String sign;

    @Header
    public String timeStamp;

    @Header
    public String token;

    @Parameter
    public String courseId;

    @Parameter
    public int lastLessonNo;

    @Parameter
    public float lastAudioPos;
}
