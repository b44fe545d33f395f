/*
 * Holds the topicId, audioVideoId and isVideo URL parameters and the three header values for the
 * play-URL call. Its @Request names no method, while the paired Info class uses GET.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

import java.util.Map;

@Request(path = "/core/book/audiovideo/playurl/get", responseClass = Map.class)
public class VedioUrlRequest extends BaseRequest {
    @Parameter
    public String topicId;
    @Parameter
    public String audioVideoId;
    @Parameter
    public boolean isVideo;
    @Header
    public String sign;
    @Header
    public String timeStamp;
    @Header
    public String token;
}
