/*
 * Describes the GET call to "/songdu/end/question/connet/items", whose response type is
 * QConnectQuestionInfo. The constructor fixes the method, the path, a timeoutMills of 15000, a
 * retryTimes of 0 and empty maps. setParameters reads the inherited request and copies timeStamp,
 * sign and token into headers and questionId into the URL query, each skipped when null.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.QConnectQuestionInfo;

import java.util.HashMap;

public final class QConnectInfoRequest$$Info extends BaseRequestInfo<QConnectInfoRequest> {

    public QConnectInfoRequest$$Info(){
        super();
        method = Const.Method.Get;
        path = "/songdu/end/question/connet/items";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters = new HashMap<>();
        postParameters = new HashMap<>();
        headerParameters = new HashMap<>();
        responseClass = QConnectQuestionInfo.class;
    }

    @Override
    public void setParameters() {
        // No request means all three maps stay empty.
        if(request == null){
            return;
        }
        if(((QConnectInfoRequest)request).timeStamp != null){
            headerParameters.put("timeStamp",((QConnectInfoRequest )request).timeStamp.toString());
        }
        if(((QConnectInfoRequest)request).sign != null){
            headerParameters.put("sign",((QConnectInfoRequest )request).sign.toString());
        }
        if(((QConnectInfoRequest)request).token != null){
            headerParameters.put("token",((QConnectInfoRequest )request).token.toString());
        }
        // A null questionId leaves the query without that key.
        if(((QConnectInfoRequest)request).questionId != null){
            urlParameters.put("questionId",((QConnectInfoRequest )request).questionId.toString());
        }
    }
}
