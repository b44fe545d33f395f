/*
 * Holds the input for the weekly sort GET: three nullable header strings and an int column that
 * defaults to 0 and is always sent.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.PreBookListItemInfo;

@Request(path = "/core/book/week/sort", responseClass = PreBookListItemInfo.class)
public class ColumnHotListRequest extends BaseRequest {
    @Header
    public String timeStamp;
    @Header
    public String sign;
    @Header
    public String token;
    @Parameter
    public int column;
}
