/*
 * Inputs for posting an article comment: three header strings, plus articleId and content as body
 * values. The response type is the nested CommentsBean class, and null body values are not posted.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.ArticleCommentListBean;

@Request(path = "/core/article/comment/create", method = Const.Method.Post, responseClass = ArticleCommentListBean.CommentsBean.class)
public class SendArticleCommentsRequest extends BaseRequest {
    @Header
    public String sign;
    @Header
    public String timeStamp;
    @Header
    public String token;
    @Parameter
    public String articleId;
    @Parameter
    public String content;
}
