/*
 * Describes a page of collected articles. The @Header strings go into headers, and limit and
 * offset go into URL parameters, which are sent as "0" when left at their int default.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.ArticleInfoList;

@Request(path = "/core/article/collect/list",
        responseClass = ArticleInfoList.class)
public class ArticleInfoCollectedListRequest extends BaseRequest {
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
}
