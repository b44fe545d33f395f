/*
 * Holds the input for the column recommend GET: three nullable header strings and four int query
 * values. The ints default to 0 and are always sent.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.PreBookListItemInfo;

@Request(path = "/core/book/column/recomm/list", responseClass = PreBookListItemInfo.class)
public class ColumnRecommendRequest extends BaseRequest {
    @Header
    public String timeStamp;
    @Header
    public String sign;
    @Header
    public String token;
    @Parameter
    public int column;
    @Parameter()
    public int recomm;
    @Parameter
    public int offset;
    @Parameter
    public int limit;
}
