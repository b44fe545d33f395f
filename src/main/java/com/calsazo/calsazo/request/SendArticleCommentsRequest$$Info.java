/*
 * Describes a POST that creates an article comment. The response is parsed as the nested
 * ArticleCommentListBean.CommentsBean type, not the list bean itself. setParameters puts non-null
 * header strings into headers and non-null articleId and content into the post body, and the URL
 * map stays empty.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.ArticleCommentListBean;

import java.util.HashMap;

public final class SendArticleCommentsRequest$$Info extends BaseRequestInfo<SendArticleCommentsRequest> {

    public SendArticleCommentsRequest$$Info() {
        method = Const.Method.Post;
        path = "/core/article/comment/create";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters = new HashMap();
        postParameters = new HashMap();
        headerParameters = new HashMap();
        responseClass = ArticleCommentListBean.CommentsBean.class;
    }

    public void setParameters() {

        // An unbound request leaves all maps empty.
        if (request == null){
            return;
        }

        {
            if(((SendArticleCommentsRequest) request).sign != null) headerParameters.put("sign", ((SendArticleCommentsRequest) request).sign.toString());

        }
        {
            if(((SendArticleCommentsRequest) request).timeStamp != null) headerParameters.put("timeStamp", ((SendArticleCommentsRequest) request).timeStamp.toString());

        }
        {
            if(((SendArticleCommentsRequest) request).token != null) headerParameters.put("token", ((SendArticleCommentsRequest) request).token.toString());

        }
        {
            // Both body values are strings and are posted only when non-null, so a null articleId
            // or content is omitted instead of sent empty.
            if(((SendArticleCommentsRequest) request).articleId != null) postParameters.put("articleId", ((SendArticleCommentsRequest) request).articleId.toString());

        }
        {
            if(((SendArticleCommentsRequest) request).content != null) postParameters.put("content", ((SendArticleCommentsRequest) request).content.toString());

        }
    }
}
