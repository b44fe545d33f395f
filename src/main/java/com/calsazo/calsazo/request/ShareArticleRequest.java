/*
 * Declares the article-share call with a Map reply. Its info class sends it as a GET and puts
 * articleId in the URL parameters.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

import java.util.Map;

@Request(path = "/core/article/share", responseClass = Map.class)
public class ShareArticleRequest extends BaseRequest {

    @Parameter
    public String articleId;

    @Header
    public String timeStamp;
    @Header
    public String token;
    @Header
    public String sign;

}
