/*
 * Holds the inputs of the share-unlock GET call: bookId goes out as a URL parameter, and sign,
 * timeStamp and token travel as headers.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

import java.util.Map;

@Request(path = "/core/book/share/unlock",responseClass = Map.class)
public class ShareResultRequest extends BaseRequest {

    @Parameter
    public String bookId;

    @Header
    public String sign;

    @Header
    public String timeStamp;

    @Header
    public String token;
}
