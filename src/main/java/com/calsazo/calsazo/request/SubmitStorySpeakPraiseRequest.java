/*
 * Holds the input for the praise toggle. The three @Header fields become request headers and
 * params becomes the only post parameter, each only when it is not null.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

import java.util.Map;

@Request(path = "/core/book/storytell/answer/praise/toggle", responseClass = Map.class,
        method = Const.Method.Post)
public class SubmitStorySpeakPraiseRequest extends BaseRequest {
    @Header
    public String timeStamp;

    @Header
    public String sign;

    @Header
    public String token;

    @Parameter
    public String params;
}
