/*
 * Declares a GET on the same book share image path as ShareBookCommonRequest, but the reply is
 * read as a plain Map.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

import java.util.Map;

@Request(path = "/core/book/share/image/get", responseClass = Map.class)
public class ShareBookNewRequest extends BaseRequest {

    @Parameter
    public String bookId;
    @Header
    public String timeStamp;
    @Header
    public String token;
    @Header
    public String sign;

}
