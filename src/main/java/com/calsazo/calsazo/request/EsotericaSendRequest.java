/*
 * Declares the inputs for the email send call. EsotericaSendRequest$$Info copies the @Parameter
 * fields into body values and the @Header fields into headers.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

import java.util.Map;

/**
 * The path, POST method, Map response type and 45000 ms timeout here match what the $$Info
 * constructor sets.
 */
@Request(path = "/core/book/esoterica/file/email/send", method = Const.Method.Post, responseClass = Map.class, timeoutMills = 45 * 1000)
public class EsotericaSendRequest extends BaseRequest {
    @Parameter
    public String bookId;
    @Parameter
    public String email;
    @Header
    public String sign;
    @Header
    public String timeStamp;
    @Header
    public String token;
}
