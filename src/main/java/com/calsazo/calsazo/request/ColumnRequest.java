/*
 * Holds the input for the column function list GET: three nullable header strings and five int
 * query values. The ints default to 0 and are always included.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.PreBookListItemInfo;

@Request(path = "/core/book/column/func/list", responseClass = PreBookListItemInfo.class)
public class ColumnRequest extends BaseRequest {
    @Header
    public String timeStamp;
    @Header
    public String sign;
    @Header
    public String token;
    @Parameter
    public int column;
    @Parameter
    public int func;
    @Parameter
    public int orderBy;
    @Parameter
    public int offset;
    @Parameter
    public int limit;
}
