/*
 * Describes the GET call to "/songdu/end/question/rhyme/items", parsed as a QRhymeQuestionInfo.
 * The constructor fixes the method, the path, a timeoutMills of 15000, a retryTimes of 0 and empty
 * maps. setParameters reads the inherited request, copying the non-null timeStamp, sign and token
 * into headers and questionId into the URL query.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.QRhymeQuestionInfo;

import java.util.HashMap;

public final class QRhymeInfoRequest$$Info extends BaseRequestInfo<QRhymeInfoRequest> {

    public QRhymeInfoRequest$$Info(){
        super();
        method = Const.Method.Get;
        path = "/songdu/end/question/rhyme/items";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters = new HashMap<>();
        postParameters = new HashMap<>();
        headerParameters = new HashMap<>();
        responseClass = QRhymeQuestionInfo.class;
    }

    @Override
    public void setParameters() {
        // Returns with the maps still empty when no request is attached.
        if(request == null){
            return;
        }
        if(((QRhymeInfoRequest)request).timeStamp != null){
            headerParameters.put("timeStamp",((QRhymeInfoRequest )request).timeStamp.toString());
        }
        if(((QRhymeInfoRequest)request).sign != null){
            headerParameters.put("sign",((QRhymeInfoRequest )request).sign.toString());
        }
        if(((QRhymeInfoRequest)request).token != null){
            headerParameters.put("token",((QRhymeInfoRequest )request).token.toString());
        }
        // The query gains questionId only when it is non-null.
        if(((QRhymeInfoRequest)request).questionId != null){
            urlParameters.put("questionId",((QRhymeInfoRequest )request).questionId.toString());
        }
    }
}
