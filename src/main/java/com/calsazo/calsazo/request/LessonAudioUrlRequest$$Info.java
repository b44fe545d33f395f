/*
 * Describes the GET call for LessonAudioUrlRequest, with a Map response class, a 15000 ms timeout
 * and no retries. setParameters copies the three headers and courseId only when they are non-null.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;
import java.util.Map;

public final class LessonAudioUrlRequest$$Info extends BaseRequestInfo<LessonAudioUrlRequest> {
    public LessonAudioUrlRequest$$Info(){
        method = Const.Method.Get;
        path = "/core/columnCourse/lesson/audioUrl";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters = new HashMap<>();
        postParameters = new HashMap<>();
        headerParameters = new HashMap<>();
        responseClass = Map.class;
    }

    @Override
    public void setParameters() {
        if (request == null) return;
        if (request.sign != null) {
            headerParameters.put("sign", request.sign.toString());
        }
        if (request.timeStamp != null) {
            headerParameters.put("timeStamp", request.timeStamp.toString());
        }
        if (request.token != null) {
            headerParameters.put("token", request.token.toString());
        }
        if (request.courseId != null) {
            urlParameters.put("courseId", request.courseId.toString());
        }
        // lessonNo is a primitive int and so is always added; a request built without setting it
        // sends lessonNo=0 alongside any courseId.
        urlParameters.put("lessonNo", String.valueOf(request.lessonNo));
    }
}
