/*
 * Carries the id of one audio or video item and an isVideo flag. DownLoadUrlRequest$$Info always
 * sends the flag as text.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

import java.util.Map;

//获取音视频下载链接
@Request(responseClass = Map.class, path = "/core/book/audiovideo/downloadurl/get")
public class DownLoadUrlRequest extends BaseRequest {
    @Header
    public String sign;

    @Header
    public String timeStamp;

    @Header
    public String token;

    @Parameter
    public String audioVideoId;

    @Parameter
    public boolean isVideo;
}
