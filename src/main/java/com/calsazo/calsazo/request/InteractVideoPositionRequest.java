/*
 * Carries one body parameter and three header values for a POST report call;
 * InteractVideoPositionRequest$$Info repeats these @Request settings and copies each field only
 * when it is non-null.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

import java.util.Map;

@Request(method = Const.Method.Post
        , path = "/core/book/interactive/video/play/last/report"
        , responseClass = Map.class)
public class InteractVideoPositionRequest extends BaseRequest{

    @Parameter
    public String params;

    @Header
    public String timeStamp;
    @Header
    public String sign;
    @Header
    public String token;
}
