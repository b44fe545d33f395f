/*
 * Describes the GET call to "/songdu/end/question/select/options", whose response type is
 * QSelectQuestionInfo. The constructor fixes the method, the path, a timeoutMills of 15000, a
 * retryTimes of 0 and empty maps. setParameters reads the inherited request and copies timeStamp,
 * sign and token into headers and questionId into the query, skipping any that are null.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.QSelectQuestionInfo;

import java.util.HashMap;

public final class QSelectInfoRequest$$Info extends BaseRequestInfo<QSelectInfoRequest> {

    public QSelectInfoRequest$$Info(){
        super();
        method = Const.Method.Get;
        path = "/songdu/end/question/select/options";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters = new HashMap<>();
        postParameters = new HashMap<>();
        headerParameters = new HashMap<>();
        responseClass = QSelectQuestionInfo.class;
    }

    @Override
    public void setParameters() {
        // Without a request, no values are written.
        if(request == null){
            return;
        }
        if(((QSelectInfoRequest)request).timeStamp != null){
            headerParameters.put("timeStamp",((QSelectInfoRequest )request).timeStamp.toString());
        }
        if(((QSelectInfoRequest)request).sign != null){
            headerParameters.put("sign",((QSelectInfoRequest )request).sign.toString());
        }
        if(((QSelectInfoRequest)request).token != null){
            headerParameters.put("token",((QSelectInfoRequest )request).token.toString());
        }
        // Null questionId means no questionId key is sent.
        if(((QSelectInfoRequest)request).questionId != null){
            urlParameters.put("questionId",((QSelectInfoRequest )request).questionId.toString());
        }
    }
}
