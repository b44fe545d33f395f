/*
 * Carries the three header strings and the articleId parameter for one article detail lookup; the
 * matching $$Info class skips each field left null.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.ArticleDetailInfo;

@Request(path = "/core/article/detail/get",
        responseClass = ArticleDetailInfo.class)
public class ArticleDetailInfoRequest extends BaseRequest {
    @Header
    public String sign;
    @Header
    public String timeStamp;
    @Header
    public String token;
    @Parameter
    public String articleId;
}
