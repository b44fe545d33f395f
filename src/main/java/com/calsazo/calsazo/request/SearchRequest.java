/*
 * Inputs for the keyword search: three header strings, an optional keyword, and int offset and
 * limit values. The ints default to 0 and are always sent.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.SearchBookInfoListBean;

@Request(path = "/core/book/query/byKeywords", responseClass = SearchBookInfoListBean.class)
public class SearchRequest extends BaseRequest {
    @Header
    public String token;
    @Header
    public String timeStamp;
    @Header
    public String sign;
    @Parameter
    public String keyword;
    @Parameter
    public int offset;
    @Parameter
    public int limit;

}
