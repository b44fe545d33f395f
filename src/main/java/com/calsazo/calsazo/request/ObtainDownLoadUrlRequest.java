/*
 * Carries three header values, an audioVideoId and a boolean flag for the download URL call;
 * ObtainDownLoadUrlRequest$$Info always sends the flag, even when the id is null.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

import java.util.Map;

@Request(path = "/core/book/audiovideo/downloadurl/get", responseClass = Map.class)
public class ObtainDownLoadUrlRequest extends BaseRequest{
    @Header
    public String timeStamp;
    @Header
    public String sign;
    @Header
    public String token;

    @Parameter
    public String audioVideoId;

    @Parameter
    public boolean isVideo;
}
