/*
 * Carries the paging and auth inputs for the free list call. Unlike the String fields, the int
 * paging fields cannot be null, so FreeRequest$$Info always copies them.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.PreBookListItemInfo;

@Request(path = "/core/book/free/list", responseClass = PreBookListItemInfo.class)
public class FreeRequest extends BaseRequest {
    @Parameter
    public int offset;
    @Parameter
    public int limit;
    @Header
    public String sign;
    @Header
    public String timeStamp;
    @Header
    public String token;
}
