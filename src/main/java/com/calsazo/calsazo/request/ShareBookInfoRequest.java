/*
 * Requests the book share page by GET. bookId goes into the URL parameters when non-null, and the
 * reply is read as a Map.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

import java.util.Map;

@Request(path = "/core/book/share/page/get", responseClass = Map.class)
public class ShareBookInfoRequest extends BaseRequest {

    @Parameter
    public String bookId;
    @Header
    public String timeStamp;
    @Header
    public String token;
    @Header
    public String sign;

}
