/*
 * Holds the inputs for an article comment praise call. The $$Info class sends the three @Header
 * strings as headers, and cancel and commentId as URL parameters.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.PraiseResultBean;

@Request(path = "/core/article/comment/praise",
        responseClass = PraiseResultBean.class)
public class ArticleCommentPraiseRequest extends BaseRequest {
    @Header
    public String sign;
    @Header
    public String timeStamp;
    @Header
    public String token;
    @Parameter
    public boolean cancel;
    @Parameter
    public String commentId;
}
