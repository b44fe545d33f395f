/*
 * Requests a poem share image by GET. poemId goes into the URL parameters, left out when null, and
 * the reply is a Map.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

import java.util.Map;

@Request(path = "/core/poem/share/image", responseClass = Map.class)
public class SharePoemImgRequest extends BaseRequest {

    @Parameter
    public String poemId;
    @Header
    public String timeStamp;
    @Header
    public String token;
    @Header
    public String sign;

}
