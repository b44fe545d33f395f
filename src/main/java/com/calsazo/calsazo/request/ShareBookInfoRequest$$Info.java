package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the GET to /core/book/share/page/get and reads the reply as a Map.
 */
public final class ShareBookInfoRequest$$Info extends BaseRequestInfo<ShareBookInfoRequest> {

    public ShareBookInfoRequest$$Info() {
        this.method        = Const.Method.Get;   //Request method
        this.path          = "/core/book/share/page/get";   //Request path
        this.timeoutMills  = 15000;                                    //Request mills time out
        this.retryTimes    = 0;                                        //Request retry times while timeout
        this.urlParameters = new HashMap<>();                          //Url parameters
        this.postParameters = new HashMap<>();                         //Post parameters
        this.headerParameters = new HashMap<>();                       //Header parameters
        this.responseClass = Map.class;                           //Response class
    }

    /**
     * Only non-null fields are sent; postParameters is never filled for this GET.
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
        // A null bookId leaves the query without bookId.
        if(request.bookId != null){
            urlParameters.put("bookId", request.bookId.toString());
        }
    }

}
