/*
 * Takes a bookId and an email, both as URL parameters, and shares the 45-second timeout of the
 * other esoterica download request.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

import java.util.Map;

//获取绝版图书下载URL
@Request(responseClass = Map.class, path = "/core/book/esoterica/getPdfFile",timeoutMills = 45*1000)
public class EsotericaDownLoadUrlRequest extends BaseRequest {
    @Header
    public String sign;

    @Header
    public String timeStamp;

    @Header
    public String token;

    @Parameter
    public String bookId;

    @Parameter
    public String email; //通知邮箱
}
