/*
 * Declares the GET for a poem share page, keyed by poemId in the URL and read back as a Map.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

import java.util.Map;

@Request(path = "/core/poem/share/page/get", responseClass = Map.class)
public class SharePoemInfoRequest extends BaseRequest {

    @Parameter
    public String poemId;
    @Header
    public String timeStamp;
    @Header
    public String token;
    @Header
    public String sign;

}
