package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the POST to /core/utils/smscode/send; the response is read as a plain Map.
 */
public final class SendValidCodeRequest$$Info extends BaseRequestInfo<SendValidCodeRequest> {

    public SendValidCodeRequest$$Info() {
        this.method        = Const.Method.Post;   //Request method
        this.path          = "/core/utils/smscode/send";   //Request path
        this.timeoutMills  = 15000;                                    //Request mills time out
        // No retry on timeout, so one call sends at most one request for a code.
        this.retryTimes    = 0;                                        //Request retry times while timeout
        this.urlParameters = new HashMap<>();                          //Url parameters
        this.postParameters = new HashMap<>();                         //Post parameters
        this.headerParameters = new HashMap<>();                       //Header parameters
        this.responseClass = Map.class;                           //Response class
    }

    /**
     * Headers carry timeStamp and sign only; a null phone is left out of the body.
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
        if(request.phone != null){
            postParameters.put("phone", request.phone.toString());
        }

    }

}
