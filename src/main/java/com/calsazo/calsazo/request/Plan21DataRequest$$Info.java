/*
 * Prepares a GET to the read plan calendar endpoint that returns Plan21DataBean, with a 15-second
 * timeout and no retries. setParameters puts timeStamp, sign and token into the header map when
 * each is non-null; no URL or post values are set.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.Plan21DataBean;

import java.util.HashMap;

public final class Plan21DataRequest$$Info extends BaseRequestInfo<Plan21DataRequest> {
  

    public Plan21DataRequest$$Info() {
        method = Const.Method.Get;
        path = "/core/readPlan/calendar";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters =new HashMap<String, String>();
        postParameters =new HashMap<String, String>();
        headerParameters =new HashMap<String, String>();
        responseClass = Plan21DataBean.class;
    }

    @Override
    public void setParameters() {
        // If no request is attached the headers stay empty.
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
