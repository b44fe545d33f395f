/*
 * Inputs for the book list call: three header strings and three int query values (offset, limit,
 * ageGrade). Int fields that are never assigned are sent as 0 rather than left out.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.PreBookListItemInfo;

@Request(path = "/core/book/list", responseClass = PreBookListItemInfo.class)
public class RecentlyRequest extends BaseRequest {
    @Header
    public String timeStamp;
    @Header
    public String sign;
    @Header
    public String token;
    @Parameter
    public int offset;
    @Parameter
    public int limit;
    @Parameter
    public int ageGrade;
}
