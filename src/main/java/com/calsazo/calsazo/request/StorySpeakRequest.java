/*
 * Holds bookId as the URL parameter and sign, timeStamp and token as headers for the book
 * storytell GET, whose reply maps to StorySpeakBean.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.StorySpeakBean;

@Request(path = "/core/book/storytell/get",responseClass = StorySpeakBean.class)
public class StorySpeakRequest extends BaseRequest {
    @Parameter
    public String bookId;
    @Header
    public String sign;
    @Header
    public String timeStamp;
    @Header
    public String token;
}
