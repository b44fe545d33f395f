/*
 * Declares the fields of a comment-list call: three @Header strings and three @Parameter values.
 * ArticleCommentListRequest$$Info copies them into the header and URL maps, skipping null strings.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.ArticleCommentListBean;

@Request(path = "/core/article/comment/list",
        responseClass = ArticleCommentListBean.class)
public class ArticleCommentListRequest extends BaseRequest {
    @Header
    public String sign;
    @Header
    public String timeStamp;
    @Header
    public String token;
    @Parameter
    public int limit;
    @Parameter
    public String articleId;
    @Parameter
    public int offset;
}
