/*
 * Builds a GET call to the book comment praise toggle path, with Map as the response class.
 * setParameters copies the non-null header strings and puts commentId and isCancel into the URL
 * map.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;
import java.util.Map;

public final class ChangePraiseRequest$$Info extends BaseRequestInfo<ChangePraiseRequest> {
    public ChangePraiseRequest$$Info() {
        method = Const.Method.Get;
        path = "/core/book/comment/praise/toggle";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters = new HashMap<String, String>();
        postParameters = new HashMap<String, String>();
        headerParameters= new HashMap<String, String>();
        responseClass = Map.class;
    }
    @Override
    public void setParameters() {
        if (null == request)
            return;
        
        if (((ChangePraiseRequest)request).sign != null) {
            headerParameters.put("sign", ((ChangePraiseRequest)request).sign.toString());
        }
        
        if (((ChangePraiseRequest)request).timeStamp != null) {
            headerParameters.put("timeStamp", ((ChangePraiseRequest)request).timeStamp.toString());
        }
        
        if (((ChangePraiseRequest)request).token != null) {
            headerParameters.put("token", ((ChangePraiseRequest)request).token.toString());
        }
        
        // commentId is an int here, not a String as in ArticleCommentPraiseRequest, so it is
        // always put; an unset id becomes "0".
        urlParameters.put("commentId", String.valueOf(((ChangePraiseRequest)request).commentId));
        
        // isCancel likewise always appears, as "true" or "false".
        urlParameters.put("isCancel", String.valueOf(((ChangePraiseRequest)request).isCancel));
        
    }
}
