/*
 * Describes the GET call to "/core/member/avatar/upload/token/get", with an UpLoadInfo response.
 * The constructor fixes the method, the path, a timeoutMills of 15000, a retryTimes of 0 and empty
 * maps. setParameters copies only the sign, timeStamp and token strings from the inherited request
 * into headers, so the URL and body maps always stay empty.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.UpLoadInfo;

import java.util.HashMap;

public final class QinNiuRequest$$Info extends BaseRequestInfo<QinNiuRequest> {

    public QinNiuRequest$$Info(){
        super();
        method = Const.Method.Get;
        path = "/core/member/avatar/upload/token/get";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters = new HashMap<>();
        postParameters = new HashMap<>();
        headerParameters = new HashMap<>();
        responseClass = UpLoadInfo.class;
    }

    @Override
    public void setParameters() {
        // With no request, even the headers stay empty.
        if(request == null){
            return;
        }
        if(((QinNiuRequest)request).sign != null){
            headerParameters.put("sign",((QinNiuRequest )request).sign.toString());
        }
        if(((QinNiuRequest)request).timeStamp != null){
            headerParameters.put("timeStamp",((QinNiuRequest )request).timeStamp.toString());
        }
        if(((QinNiuRequest)request).token != null){
            headerParameters.put("token",((QinNiuRequest )request).token.toString());
        }
    }
}
