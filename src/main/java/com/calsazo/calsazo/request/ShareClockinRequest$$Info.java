package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the GET to /core/readPlan/shareLink and reads the reply as a Map.
 */
public final class ShareClockinRequest$$Info extends BaseRequestInfo<ShareClockinRequest> {

    public ShareClockinRequest$$Info() {
        this.method        = Const.Method.Get;   //Request method
        this.path          = "/core/readPlan/shareLink";   //Request path
        this.timeoutMills  = 15000;                                    //Request mills time out
        this.retryTimes    = 0;                                        //Request retry times while timeout
        this.urlParameters = new HashMap<>();                          //Url parameters
        this.postParameters = new HashMap<>();                         //Post parameters
        this.headerParameters = new HashMap<>();                       //Header parameters
        this.responseClass = Map.class;                           //Response class
    }

    /**
     * Header fields are checked for null, but bookId is a primitive and cannot be null.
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

        // Always added; e.g. bookId 42 is sent as "42", and an unset field as "0".
        urlParameters.put("bookId", String.valueOf(request.bookId));
    }

}
