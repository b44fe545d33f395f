/*
 * Turns an ArticleCommentListRequest into the pieces of a GET call to the article comment list
 * path. The constructor fixes the method, the path, a 15000 ms timeout, zero retries, three empty
 * parameter maps and ArticleCommentListBean as the response class. setParameters then fills those
 * maps from the request's public fields. The path and response class match the @Request annotation
 * on ArticleCommentListRequest.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.ArticleCommentListBean;

import java.util.HashMap;

public final class ArticleCommentListRequest$$Info extends BaseRequestInfo<ArticleCommentListRequest> {
    public ArticleCommentListRequest$$Info() {
        method = Const.Method.Get;
        path = "/core/article/comment/list";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters = new HashMap<String, String>();
        postParameters = new HashMap<String, String>();
        headerParameters= new HashMap<String, String>();
        responseClass = ArticleCommentListBean.class;
    }
    @Override
    public void setParameters() {
        // With no request attached nothing is added, and all three maps stay empty.
        if (null == request)
            return;
        
        if (((ArticleCommentListRequest)request).sign != null) {
            headerParameters.put("sign", ((ArticleCommentListRequest)request).sign.toString());
        }
        
        if (((ArticleCommentListRequest)request).timeStamp != null) {
            headerParameters.put("timeStamp", ((ArticleCommentListRequest)request).timeStamp.toString());
        }
        
        if (((ArticleCommentListRequest)request).token != null) {
            headerParameters.put("token", ((ArticleCommentListRequest)request).token.toString());
        }
        
        if (((ArticleCommentListRequest)request).articleId != null) {
            urlParameters.put("articleId", ((ArticleCommentListRequest)request).articleId.toString());
        }
        
        // offset and limit are ints, so unlike the String fields they are always put; an unset
        // offset goes out as "0".
        urlParameters.put("offset", String.valueOf(((ArticleCommentListRequest)request).offset));
        
        urlParameters.put("limit", String.valueOf(((ArticleCommentListRequest)request).limit));
        
    }
}
