/*
 * Describes a poem audio URL call keyed by an int poemId, which is always sent, and answered as a
 * raw Map rather than a bean.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

import java.util.Map;

@Request(path = "/core/poem/audio/url/get",responseClass= Map.class)
public class PoemAudioUrlRequest extends BaseRequest {
    @Header
    public String sign;
    @Header
    public String timeStamp;
    @Header
    public String token;
    @Parameter
    public int poemId;
}
