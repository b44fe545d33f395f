package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the GET to /core/article/share; any change to the fields must be mirrored in
 * setParameters.
 */
public final class ShareArticleRequest$$Info extends BaseRequestInfo<ShareArticleRequest> {

    public ShareArticleRequest$$Info() {
        this.method        = Const.Method.Get;   //Request method
        this.path          = "/core/article/share";   //Request path
        this.timeoutMills  = 15000;                                    //Request mills time out
        this.retryTimes    = 0;                                        //Request retry times while timeout
        this.urlParameters = new HashMap<>();                          //Url parameters
        this.postParameters = new HashMap<>();                         //Post parameters
        this.headerParameters = new HashMap<>();                       //Header parameters
        this.responseClass = Map.class;                           //Response class
    }

    /**
     * Skips null fields; with GET every parameter goes to urlParameters and postParameters stays
     * empty.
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
        // A null articleId means the request goes out with no articleId in the query.
        if(request.articleId != null){
            urlParameters.put("articleId", request.articleId.toString());
        }
    }

}
