/*
 * Holds only the three header values for fetching article columns, so the call carries no query or
 * body parameters.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.ArticleColumnList;

@Request(path = "/core/article/column/list", responseClass = ArticleColumnList.class)
public class ArticleColumnListRequest extends BaseRequest {
    @Header
    public String sign;
    @Header
    public String timeStamp;
    @Header
    public String token;
}
