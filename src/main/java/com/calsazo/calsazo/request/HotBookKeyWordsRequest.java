/*
 * Inputs for the hot words call, answered as a raw Map; it sends only the sign, timeStamp and
 * token headers.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Request;

import java.util.Map;

@Request(path = "/core/book/query/hotwords", responseClass = Map.class)
public class HotBookKeyWordsRequest extends BaseRequest {
    @Header
    public String sign;
    @Header
    public String timeStamp;
    @Header
    public String token;
}
