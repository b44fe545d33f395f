/*
 * Maps a SubmitCurrentPlayInfoRequest onto a POST to the lead-audio currentSave path, with a 15000
 * ms timeout, no retries and a Map response. setParameters copies sign, timeStamp and token into
 * headers and courseId, currentUnitId and params into the POST body.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;
import java.util.Map;

public final class SubmitCurrentPlayInfoRequest$$Info extends BaseRequestInfo<SubmitCurrentPlayInfoRequest> {


    public SubmitCurrentPlayInfoRequest$$Info() {
        this.method = Const.Method.Post;
        this.path = "/core/guoxue/end/course/leadaudio/currentSave";
        this.timeoutMills = 15000;
        this.retryTimes = 0;
        this.urlParameters = new HashMap<>();
        this.postParameters = new HashMap<>();
        this.headerParameters = new HashMap<>();
        this.responseClass = Map.class;
    }

    @Override
    public void setParameters() {
        // No bound request means no parameters are added.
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
        // Each body field is added only when non-null, so with only params set this sends the same
        // body as SubmitCurrentIndexRequest.
        if (request.courseId != null) {
            postParameters.put("courseId", request.courseId.toString());
        }
        if (request.currentUnitId != null) {
            postParameters.put("currentUnitId", request.currentUnitId.toString());
        }
        if (request.params != null) {
            postParameters.put("params", request.params.toString());
        }
    }
}
