/*
 * Input for the TV audio-video lookup: three header strings and an int audioVideoId, which is sent
 * as a URL parameter even when it is 0.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

import java.util.Map;

@Request(path = "/core/book/audiovideo/tv/get", responseClass = Map.class)
public class TvVideoUrlRequest extends BaseRequest {
    @Header
    public String timeStamp;

    @Header
    public String sign;

    @Header
    public String token;

    @Parameter
    public int audioVideoId;
}
