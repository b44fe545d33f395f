/*
 * Builds a POST call to the article praise path, with PraiseResultBean as the response class.
 * Unlike the GET classes here, setParameters puts articleId and cancel into postParameters and
 * leaves urlParameters empty.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.PraiseResultBean;

import java.util.HashMap;

public final class ArticlePraiseRequest$$Info extends BaseRequestInfo<ArticlePraiseRequest> {
    public ArticlePraiseRequest$$Info() {
        // POST matches the method named in the @Request annotation on ArticlePraiseRequest.
        method = Const.Method.Post;
        path = "/core/article/praise";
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
        
        if (((ArticlePraiseRequest)request).sign != null) {
            headerParameters.put("sign", ((ArticlePraiseRequest)request).sign.toString());
        }
        
        if (((ArticlePraiseRequest)request).timeStamp != null) {
            headerParameters.put("timeStamp", ((ArticlePraiseRequest)request).timeStamp.toString());
        }
        
        if (((ArticlePraiseRequest)request).token != null) {
            headerParameters.put("token", ((ArticlePraiseRequest)request).token.toString());
        }
        
        // A null articleId is left out of the post map rather than posted as an empty value.
        if (((ArticlePraiseRequest)request).articleId != null) {
            postParameters.put("articleId", ((ArticlePraiseRequest)request).articleId.toString());
        }
        
        // cancel is always put; a request built without setting it posts "false".
        postParameters.put("cancel", String.valueOf(((ArticlePraiseRequest)request).cancel));
        
    }
}
