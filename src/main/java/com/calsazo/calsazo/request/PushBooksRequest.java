/*
 * Inputs for the book list call. PushBooksRequest$$Info sends the @Header strings as headers and
 * bookId as a URL query value.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.BookListBean;

@Request(path = "/core/book/pushBook/list", responseClass = BookListBean.class)
public class PushBooksRequest extends BaseRequest {
    @Header
    public String timeStamp;
    @Header
    public String sign;
    @Header
    public String token;

    @Parameter
    public String bookId;
}
