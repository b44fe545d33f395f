/*
 * Carries the three header strings and the bookId for one book detail call; BookInfoRequest$$Info
 * leaves out null fields.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.BookInfo;

@Request(path = "/core/book/detail/get/v4",
        responseClass = BookInfo.class)
public class BookInfoRequest extends BaseRequest {
    @Header
    public String sign;
    @Header
    public String timeStamp;
    @Header
    public String token;
    @Parameter
    public String bookId;
}
