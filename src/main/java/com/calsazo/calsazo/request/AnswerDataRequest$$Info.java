/*
 * Describes the paged answer-list endpoint for a question: a GET with a 15-second timeout and no
 * retries, with the response parsed into AnswerListBean. Non-null sign, timeStamp and token values
 * go into headers. questionId, limit and offset go into URL parameters.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.AnswerListBean;

import java.util.HashMap;

public final class AnswerDataRequest$$Info extends BaseRequestInfo<AnswerDataRequest> {
    public AnswerDataRequest$$Info() {
        this.method = Const.Method.Get;
        this.path = "/core/pocketQuestion/answer/list";
        this.timeoutMills = 15000;
        this.retryTimes = 0;
        this.urlParameters = new HashMap<>();
        this.postParameters = new HashMap<>();
        this.headerParameters = new HashMap<>();
        this.responseClass = AnswerListBean.class;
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
        // questionId is left out of the URL when it is null.
        if (request.questionId != null) {
            urlParameters.put("questionId", request.questionId.toString());
        }
        // limit and offset are ints, so they are always sent. Unset fields go as "0"; for example,
        // limit 20 and offset 40 send "20" and "40".
        urlParameters.put("limit", String.valueOf(request.limit));
        urlParameters.put("offset", String.valueOf(request.offset));
    }
}
