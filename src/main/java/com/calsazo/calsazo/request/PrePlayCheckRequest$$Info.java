/*
 * Describes the GET call to "/core/guoxue/end/last/unit/auth/check", with a Map response. The
 * constructor fixes the method, the path, a timeoutMills of 15000, a retryTimes of 0 and empty
 * maps. setParameters copies sign, timeStamp and token into headers and unitId into the URL query,
 * each only when non-null, reading the inherited request field.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;
import java.util.Map;

public final class PrePlayCheckRequest$$Info extends BaseRequestInfo<PrePlayCheckRequest> {

    public PrePlayCheckRequest$$Info(){
        super();
        method = Const.Method.Get;
        path = "/core/guoxue/end/last/unit/auth/check";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters = new HashMap<>();
        postParameters = new HashMap<>();
        headerParameters = new HashMap<>();
        responseClass = Map.class;
    }

    @Override
    public void setParameters() {
        // A null request leaves all maps empty.
        if(request == null){
            return;
        }
        // Headers are put into a HashMap, so the order of these checks has no bearing on the
        // stored result.
        if(((PrePlayCheckRequest)request).sign != null){
            headerParameters.put("sign",((PrePlayCheckRequest )request).sign.toString());
        }
        if(((PrePlayCheckRequest)request).timeStamp != null){
            headerParameters.put("timeStamp",((PrePlayCheckRequest )request).timeStamp.toString());
        }
        if(((PrePlayCheckRequest)request).token != null){
            headerParameters.put("token",((PrePlayCheckRequest )request).token.toString());
        }
        if(((PrePlayCheckRequest)request).unitId != null){
            urlParameters.put("unitId",((PrePlayCheckRequest )request).unitId.toString());
        }
    }
}
