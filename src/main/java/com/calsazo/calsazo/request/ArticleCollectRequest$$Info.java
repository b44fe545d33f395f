/*
 * Describes the endpoint that collects an article or cancels the collection: a POST with a
 * 15-second timeout and no retries, with the response parsed into CollectResultBean. Non-null
 * sign, timeStamp and token values become headers. articleId and cancel become POST body values.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.CollectResultBean;

import java.util.HashMap;

public final class ArticleCollectRequest$$Info extends BaseRequestInfo<ArticleCollectRequest> {
    public ArticleCollectRequest$$Info() {
        this.method = Const.Method.Post;
        this.path = "/core/article/collect";
        this.timeoutMills = 15000;
        this.retryTimes = 0;
        this.urlParameters = new HashMap<>();
        this.postParameters = new HashMap<>();
        this.headerParameters = new HashMap<>();
        this.responseClass = CollectResultBean.class;
    }

    @Override
    public void setParameters() {
        if (request == null) {
            return;
        }
        if (request.sign != null) {
            headerParameters.put("sign", request.sign.toString());
        }
        if (request.timeStamp != null) {
            headerParameters.put("timeStamp", request.timeStamp.toString());
        }
        if (request.token != null) {
            headerParameters.put("token", request.token.toString());
        }
        // articleId is left out of the body when it is null.
        if (request.articleId != null) {
            postParameters.put("articleId", request.articleId.toString());
        }
        // cancel is always sent as "true" or "false". If left unset it sends "false", which asks
        // for the article to be collected rather than cancelled.
        postParameters.put("cancel", String.valueOf(request.cancel));
    }
}
