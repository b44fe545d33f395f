/*
 * Declares the GET that shares a question, with questionId as a URL parameter and the sign,
 * timeStamp and token headers. The reply is a Map.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

import java.util.Map;

@Request(path = "/core/pocketQuestion/app/share", responseClass = Map.class)
public class ShareQuestionRequest extends BaseRequest {

    @Parameter
    public String questionId;

    @Header
    public String timeStamp;
    @Header
    public String token;
    @Header
    public String sign;

}
