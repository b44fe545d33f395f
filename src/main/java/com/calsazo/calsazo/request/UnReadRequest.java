/*
 * Input for the unread-book list: three header strings and the offset, limit and ageGrade ints.
 * All three ints are sent as URL parameters even when left at 0.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.PreBookListItemInfo;

@Request(path = "/core/book/unread/list", responseClass = PreBookListItemInfo.class)
public class UnReadRequest extends BaseRequest {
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
