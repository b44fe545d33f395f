/*
 * Holds the input for the conditional book list GET. The four int fields default to 0 and are
 * always sent as query values. tags is a String, so it may be null and is then omitted.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.PreBookListItemInfo;

@Request(path = "/core/book/list", responseClass = PreBookListItemInfo.class)
public class ColumnByConditionsRequest extends BaseRequest {
    @Header
    public String timeStamp;
    @Header
    public String sign;
    @Header
    public String token;
    @Parameter
    public int column;
    @Parameter
    public int orderBy;
    @Parameter
    public int offset;
    @Parameter
    public int limit;
    @Parameter
    public String tags;
}
