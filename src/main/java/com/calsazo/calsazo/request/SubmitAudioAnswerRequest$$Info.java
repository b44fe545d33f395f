/*
 * Maps a SubmitAudioAnswerRequest onto a POST to the pocket-question answer create path, with a
 * 15000 ms timeout, no retries and a Map response. setParameters puts sign, timeStamp and token
 * into headers and the answer fields into POST parameters.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;
import java.util.Map;

public final class SubmitAudioAnswerRequest$$Info extends BaseRequestInfo<SubmitAudioAnswerRequest> {


    public SubmitAudioAnswerRequest$$Info() {
        this.method = Const.Method.Post;
        this.path = "/core/pocketQuestion/answer/create";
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
        if (request.questionId != null) {
            postParameters.put("questionId", request.questionId.toString());
        }
        if (request.answerAudioUrl != null) {
            postParameters.put("answerAudioUrl", request.answerAudioUrl.toString());
        }
        // answerAudioLength is a primitive int, so it has no null check and is always written; an
        // unset field is sent as "0", and 42 becomes "42".
        postParameters.put("answerAudioLength", String.valueOf(request.answerAudioLength));
    }
}
