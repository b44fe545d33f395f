/*
 * Carries three header values plus a course id and a lesson number for the lesson audio URL call;
 * LessonAudioUrlRequest$$Info turns them into headers and URL parameters.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

import java.util.Map;

@Request(path = "/core/columnCourse/lesson/audioUrl", responseClass = Map.class)
public class LessonAudioUrlRequest extends BaseRequest{
    @Header
    public String timeStamp;
    @Header
    public String sign;
    @Header
    public String token;

    @Parameter
    public String courseId;
    @Parameter
    public int lessonNo;
}
