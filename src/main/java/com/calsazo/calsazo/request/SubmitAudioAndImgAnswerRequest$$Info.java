/*
 * Maps a SubmitAudioAndImgAnswerRequest onto a POST to the pocket-question answer submit path,
 * with a 15000 ms timeout, no retries and a plain Map as the response type. setParameters copies
 * sign, timeStamp and token into headers and the five answer fields into POST parameters.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;
import java.util.Map;

public final class SubmitAudioAndImgAnswerRequest$$Info extends BaseRequestInfo<SubmitAudioAndImgAnswerRequest> {


    public SubmitAudioAndImgAnswerRequest$$Info() {
        this.method = Const.Method.Post;
        this.path = "/core/pocketQuestion/answer/submit";
        this.timeoutMills = 15000;
        this.retryTimes = 0;
        this.urlParameters = new HashMap<>();
        this.postParameters = new HashMap<>();
        this.headerParameters = new HashMap<>();
        this.responseClass = Map.class;
    }

    @Override
    public void setParameters() {
        // Without a bound request nothing is copied.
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
        // Each answer field is checked separately, so any subset of questionId, audioUrl,
        // audioLength, text and picUrls can be sent, and null fields are omitted from the body.
        if (request.questionId != null) {
            postParameters.put("questionId", request.questionId.toString());
        }
        if (request.audioUrl != null) {
            postParameters.put("audioUrl", request.audioUrl.toString());
        }
        if (request.audioLength != null) {
            postParameters.put("audioLength", request.audioLength.toString());
        }
        if (request.text != null) {
            postParameters.put("text", request.text.toString());
        }
        if (request.picUrls != null) {
            postParameters.put("picUrls", request.picUrls.toString());
        }
    }
}
