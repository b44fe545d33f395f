/*
 * Describes the GET call to "/songdu/end/question/sequence/items", whose response type is
 * QSequenceQuestionInfo. The constructor fixes the method, the path, a timeoutMills of 15000, a
 * retryTimes of 0 and empty maps. setParameters reads the inherited request, copying the non-null
 * timeStamp, sign and token into headers and questionId into the URL query.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.QSequenceQuestionInfo;

import java.util.HashMap;

public final class QSequenceInfoRequest$$Info extends BaseRequestInfo<QSequenceInfoRequest> {

    public QSequenceInfoRequest$$Info(){
        super();
        method = Const.Method.Get;
        path = "/songdu/end/question/sequence/items";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters = new HashMap<>();
        postParameters = new HashMap<>();
        headerParameters = new HashMap<>();
        responseClass = QSequenceQuestionInfo.class;
    }

    @Override
    public void setParameters() {
        // If no request is attached, every map stays empty.
        if(request == null){
            return;
        }
        if(((QSequenceInfoRequest)request).timeStamp != null){
            headerParameters.put("timeStamp",((QSequenceInfoRequest )request).timeStamp.toString());
        }
        if(((QSequenceInfoRequest)request).sign != null){
            headerParameters.put("sign",((QSequenceInfoRequest )request).sign.toString());
        }
        if(((QSequenceInfoRequest)request).token != null){
            headerParameters.put("token",((QSequenceInfoRequest )request).token.toString());
        }
        // The query has a questionId key only when that field is non-null.
        if(((QSequenceInfoRequest)request).questionId != null){
            urlParameters.put("questionId",((QSequenceInfoRequest )request).questionId.toString());
        }
    }
}
