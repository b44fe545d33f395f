/*
 * Prepares a GET call to the article detail path. The constructor fixes the request shape with a
 * 15000 ms timeout, zero retries and ArticleDetailInfo as the response class. setParameters copies
 * the non-null header strings and articleId from the attached request.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.ArticleDetailInfo;

import java.util.HashMap;

public final class ArticleDetailInfoRequest$$Info extends BaseRequestInfo<ArticleDetailInfoRequest> {
    public ArticleDetailInfoRequest$$Info() {
        method = Const.Method.Get;
        path = "/core/article/detail/get";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters = new HashMap<String, String>();
        postParameters = new HashMap<String, String>();
        headerParameters= new HashMap<String, String>();
        responseClass = ArticleDetailInfo.class;
    }
    @Override
    public void setParameters() {
        // Returns before any put when no request is attached, so the maps stay as the constructor
        // made them.
        if (null == request)
            return;
        
        if (((ArticleDetailInfoRequest)request).sign != null) {
            headerParameters.put("sign", ((ArticleDetailInfoRequest)request).sign.toString());
        }
        
        if (((ArticleDetailInfoRequest)request).timeStamp != null) {
            headerParameters.put("timeStamp", ((ArticleDetailInfoRequest)request).timeStamp.toString());
        }
        
        if (((ArticleDetailInfoRequest)request).token != null) {
            headerParameters.put("token", ((ArticleDetailInfoRequest)request).token.toString());
        }
        
        // articleId is the only URL parameter; if it is null, urlParameters stays empty.
        if (((ArticleDetailInfoRequest)request).articleId != null) {
            urlParameters.put("articleId", ((ArticleDetailInfoRequest)request).articleId.toString());
        }
        
    }
}
