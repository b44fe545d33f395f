/*
 * Maps a SubmitLessonAudioPositionRequest onto a POST to the column-course lesson record path,
 * with a 15000 ms timeout, no retries and a Map response. setParameters copies the headers and
 * courseId when they are non-null, then always writes the two numeric fields.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;
import java.util.Map;

public final class SubmitLessonAudioPositionRequest$$Info extends BaseRequestInfo<SubmitLessonAudioPositionRequest> {


    public SubmitLessonAudioPositionRequest$$Info() {
        this.method = Const.Method.Post;
        this.path = "/core/columnCourse/lesson/record";
        this.timeoutMills = 15000;
        this.retryTimes = 0;
        this.urlParameters = new HashMap<>();
        this.postParameters = new HashMap<>();
        this.headerParameters = new HashMap<>();
        this.responseClass = Map.class;
    }

    @Override
    public void setParameters() {
        if (request == null) {
            return;
        }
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
            postParameters.put("courseId", request.courseId.toString());
        }
        // lastLessonNo and lastAudioPos are primitives, so they bypass the null checks and are
        // always sent: lesson 3 at 12.5 becomes "3" and "12.5", and unset fields give "0" and
        // "0.0".
        postParameters.put("lastLessonNo", String.valueOf(request.lastLessonNo));
        postParameters.put("lastAudioPos", String.valueOf(request.lastAudioPos));
    }
}
