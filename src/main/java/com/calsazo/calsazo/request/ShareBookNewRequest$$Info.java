package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the GET to /core/book/share/image/get with an untyped Map response.
 */
public final class ShareBookNewRequest$$Info extends BaseRequestInfo<ShareBookNewRequest> {

    public ShareBookNewRequest$$Info() {
        this.method        = Const.Method.Get;   //Request method
        this.path          = "/core/book/share/image/get";   //Request path
        this.timeoutMills  = 15000;                                    //Request mills time out
        this.retryTimes    = 0;                                        //Request retry times while timeout
        this.urlParameters = new HashMap<>();                          //Url parameters
        this.postParameters = new HashMap<>();                         //Post parameters
        this.headerParameters = new HashMap<>();                       //Header parameters
        this.responseClass = Map.class;                           //Response class
    }

    /**
     * Null fields are dropped; bookId, when set, goes into the URL query.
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
        // Query parameter, since the method is GET.
        if(request.bookId != null){
            urlParameters.put("bookId", request.bookId.toString());
        }
    }

}
