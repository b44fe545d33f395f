package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the GET to /core/app/daily/poster/share and reads the reply as a Map.
 */
public final class SharePosterRequest$$Info extends BaseRequestInfo<SharePosterRequest> {

    public SharePosterRequest$$Info() {
        this.method        = Const.Method.Get;   //Request method
        this.path          = "/core/app/daily/poster/share";   //Request path
        this.timeoutMills  = 15000;                                    //Request mills time out
        this.retryTimes    = 0;                                        //Request retry times while timeout
        this.urlParameters = new HashMap<>();                          //Url parameters
        this.postParameters = new HashMap<>();                         //Post parameters
        this.headerParameters = new HashMap<>();                       //Header parameters
        this.responseClass = Map.class;                           //Response class
    }

    /**
     * Object fields are sent only when non-null; showDate is added every time.
     */
    @Override
    public void setParameters() {
        //If request object is null, set parameters will be ignored
        if(request == null) return;

        if(request.sign != null){
            headerParameters.put("sign", request.sign.toString());
        }
        if(request.timeStamp != null){
            headerParameters.put("timeStamp", request.timeStamp.toString());
        }
        if(request.token != null){
            headerParameters.put("token", request.token.toString());
        }
        if(request.dailyPosterId != null){
            urlParameters.put("dailyPosterId", request.dailyPosterId.toString());
        }

        // Sent as "true" or "false"; it cannot be left out.
        urlParameters.put("showDate", String.valueOf(request.showDate));
    }

}
