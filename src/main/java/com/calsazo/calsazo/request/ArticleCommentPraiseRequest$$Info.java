/*
 * Builds a GET call to the article comment praise path from an ArticleCommentPraiseRequest. The
 * constructor sets the method, the path, a 15000 ms timeout, no retries and PraiseResultBean as
 * the response class. setParameters copies the request's fields into the header and URL maps.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.PraiseResultBean;

import java.util.HashMap;

public final class ArticleCommentPraiseRequest$$Info extends BaseRequestInfo<ArticleCommentPraiseRequest> {
    public ArticleCommentPraiseRequest$$Info() {
        method = Const.Method.Get;
        path = "/core/article/comment/praise";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters = new HashMap<String, String>();
        postParameters = new HashMap<String, String>();
        headerParameters= new HashMap<String, String>();
        responseClass = PraiseResultBean.class;
    }
    @Override
    public void setParameters() {
        if (null == request)
            return;
        
        if (((ArticleCommentPraiseRequest)request).sign != null) {
            headerParameters.put("sign", ((ArticleCommentPraiseRequest)request).sign.toString());
        }
        
        if (((ArticleCommentPraiseRequest)request).timeStamp != null) {
            headerParameters.put("timeStamp", ((ArticleCommentPraiseRequest)request).timeStamp.toString());
        }
        
        if (((ArticleCommentPraiseRequest)request).token != null) {
            headerParameters.put("token", ((ArticleCommentPraiseRequest)request).token.toString());
        }
        
        // A null commentId leaves the key out entirely rather than sending an empty value.
        if (((ArticleCommentPraiseRequest)request).commentId != null) {
            urlParameters.put("commentId", ((ArticleCommentPraiseRequest)request).commentId.toString());
        }
        
        // cancel is a primitive boolean, so it is always put; String.valueOf(false) gives "false"
        // when the caller never set it.
        urlParameters.put("cancel", String.valueOf(((ArticleCommentPraiseRequest)request).cancel));
        
    }
}
