package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.ShareBean;

import java.util.HashMap;

/**
 * Builds the GET to /core/book/share/image/get and reads the reply into ShareBean.
 */
public final class ShareBookCommonRequest$$Info extends BaseRequestInfo<ShareBookCommonRequest> {

    public ShareBookCommonRequest$$Info() {
        this.method        = Const.Method.Get;   //Request method
        this.path          = "/core/book/share/image/get";   //Request path
        this.timeoutMills  = 15000;                                    //Request mills time out
        this.retryTimes    = 0;                                        //Request retry times while timeout
        this.urlParameters = new HashMap<>();                          //Url parameters
        this.postParameters = new HashMap<>();                         //Post parameters
        this.headerParameters = new HashMap<>();                       //Header parameters
        this.responseClass = ShareBean.class;                        //Response class
    }

    /**
     * Headers come from the three header fields; a null bookId is not added to the query.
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
        // With GET, bookId is sent in the URL rather than the body.
        if(request.bookId != null){
            urlParameters.put("bookId", request.bookId.toString());
        }
    }

}
