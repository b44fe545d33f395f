/*
 * Holds the inputs for one page of the article list with an optional columnId.
 * ArticleInfoListRequest$$Info leaves out a null columnId or a null header string.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.ArticleInfoList;

@Request(path = "/core/article/list",
        responseClass = ArticleInfoList.class)
public class ArticleInfoListRequest extends BaseRequest {
    @Header
    public String sign;
    @Header
    public String timeStamp;
    @Header
    public String token;
    @Parameter
    public int limit;
    @Parameter
    public int offset;
    @Parameter
    public String columnId;
}
