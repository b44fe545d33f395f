/*
 * Builds a GET call to the bomb screen get path, with BombBean as the response class. The
 * constructor sets a 15000 ms timeout and zero retries. setParameters copies the header strings
 * and deviceId from the request.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.BombBean;

import java.util.HashMap;

public final class BombInfoRequest$$Info extends BaseRequestInfo<BombInfoRequest> {
    public BombInfoRequest$$Info() {
        method = Const.Method.Get;
        path = "/core/app/bomb/screen/get";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters = new HashMap<String, String>();
        postParameters = new HashMap<String, String>();
        headerParameters= new HashMap<String, String>();
        responseClass = BombBean.class;
    }
    @Override
    public void setParameters() {
        // No attached request means no keys at all.
        if (null == request)
            return;
        
        if (((BombInfoRequest)request).timeStamp != null) {
            headerParameters.put("timeStamp", ((BombInfoRequest)request).timeStamp.toString());
        }
        
        if (((BombInfoRequest)request).sign != null) {
            headerParameters.put("sign", ((BombInfoRequest)request).sign.toString());
        }
        
        if (((BombInfoRequest)request).token != null) {
            headerParameters.put("token", ((BombInfoRequest)request).token.toString());
        }
        
        // deviceId goes into the URL map only when non-null; otherwise urlParameters stays empty
        // after setParameters.
        if (((BombInfoRequest)request).deviceId != null) {
            urlParameters.put("deviceId", ((BombInfoRequest)request).deviceId.toString());
        }
        
    }
}
