/*
 * Holds the inputs for the book comment praise toggle call: three header strings, an int commentId
 * and a boolean isCancel. The last two are always sent as URL parameters.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

import java.util.Map;

@Request(path = "/core/book/comment/praise/toggle",
        responseClass = Map.class)
public class ChangePraiseRequest extends BaseRequest {
    @Header
    public String sign;
    @Header
    public String timeStamp;
    @Header
    public String token;
    @Parameter
    public int commentId;
    @Parameter
    public boolean isCancel;
}
