/*
 * Sets up a GET to the read plan status endpoint with PlanStatusBean as the response type, a
 * 15-second timeout and zero retries. Only header values are copied from the request, namely
 * timeStamp, sign and token, each skipped when null.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.PlanStatusBean;

import java.util.HashMap;

public final class PlanStatusRequest$$Info extends BaseRequestInfo<PlanStatusRequest> {
  

    public PlanStatusRequest$$Info() {
        method = Const.Method.Get;
        path = "/core/readPlan/status";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters =new HashMap<String, String>();
        postParameters =new HashMap<String, String>();
        headerParameters =new HashMap<String, String>();
        responseClass = PlanStatusBean.class;
    }

    @Override
    public void setParameters() {
        // No request means setParameters adds nothing and all three maps stay empty.
        if(request == null){
        return;
        }
     if (request.timeStamp != null ) {
        headerParameters.put("timeStamp",request.timeStamp.toString());
     }
     if (request.sign != null ) {
        headerParameters.put("sign",request.sign.toString());
     }
     if (request.token != null ) {
        headerParameters.put("token",request.token.toString());
     }
    }
}
