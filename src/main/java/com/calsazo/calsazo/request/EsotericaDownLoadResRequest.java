/*
 * Same inputs as the plain esoterica lookup, but bound to getFileUrl and to a 45-second timeout.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

import java.util.Map;

/**
 * 获取绝版压缩包下载地址
 */
@Request(responseClass = Map.class, path = "/core/book/esoterica/getFileUrl",timeoutMills = 45*1000)
public class EsotericaDownLoadResRequest extends BaseRequest {
    @Header
    public String sign;

    @Header
    public String timeStamp;

    @Header
    public String token;

    @Parameter
    public String bookId;
}
