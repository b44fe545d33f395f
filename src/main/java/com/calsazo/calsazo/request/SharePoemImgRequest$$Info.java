package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the GET to /core/poem/share/image and reads the reply as a Map.
 */
public final class SharePoemImgRequest$$Info extends BaseRequestInfo<SharePoemImgRequest> {

    public SharePoemImgRequest$$Info() {
        this.method        = Const.Method.Get;   //Request method
        this.path          = "/core/poem/share/image";   //Request path
        this.timeoutMills  = 15000;                                    //Request mills time out
        this.retryTimes    = 0;                                        //Request retry times while timeout
        this.urlParameters = new HashMap<>();                          //Url parameters
        this.postParameters = new HashMap<>();                         //Post parameters
        this.headerParameters = new HashMap<>();                       //Header parameters
        this.responseClass = Map.class;                           //Response class
    }

    /**
     * Only non-null fields are sent; a null poemId leaves the query without poemId.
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

        if(request.poemId != null){
            urlParameters.put("poemId", request.poemId.toString());
        }
    }

}
