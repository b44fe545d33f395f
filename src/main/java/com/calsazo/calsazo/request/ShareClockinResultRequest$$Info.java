package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the POST to /core/readPlan/clock; no retry on timeout.
 */
public final class ShareClockinResultRequest$$Info extends BaseRequestInfo<ShareClockinResultRequest> {

    public ShareClockinResultRequest$$Info() {
        this.method        = Const.Method.Post;   //Request method
        this.path          = "/core/readPlan/clock";   //Request path
        this.timeoutMills  = 15000;                                    //Request mills time out
        // Zero retries, so a timeout does not resend the same clock-in.
        this.retryTimes    = 0;                                        //Request retry times while timeout
        this.urlParameters = new HashMap<>();                          //Url parameters
        this.postParameters = new HashMap<>();                         //Post parameters
        this.headerParameters = new HashMap<>();                       //Header parameters
        this.responseClass = Map.class;                           //Response class
    }

    /**
     * Null fields are dropped; bookId goes to postParameters.
     */
    @Override
    public void setParameters() {
        //If request object is null, set parameters will be ignored
        if(request == null) return;

        if(request.timeStamp != null){
            headerParameters.put("timeStamp", request.timeStamp.toString());
        }
        if(request.sign != null){
            headerParameters.put("sign", request.sign.toString());
        }
        if(request.token != null){
            headerParameters.put("token", request.token.toString());
        }
        if(request.bookId != null){
            postParameters.put("bookId", request.bookId.toString());
        }
    }

}
