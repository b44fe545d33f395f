/*
 * Needs only the credential headers and a bookId, which EsotericUrlRequest$$Info sends as a URL
 * parameter.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

import java.util.Map;

//获取绝版音频URL
@Request(responseClass = Map.class, path = "/core/book/esoterica/get")
public class EsotericUrlRequest extends BaseRequest {
    @Header
    public String sign;

    @Header
    public String timeStamp;

    @Header
    public String token;

    @Parameter
    public String bookId;
}
