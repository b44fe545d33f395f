/*
 * Field holder for the unit audio liked call, with sign, timeStamp and token sent as headers and a
 * single params String as the POST body.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

import java.util.Map;

@Request(method = Const.Method.Post,
        path = "/core/guoxue/end/unit/audio/liked",
        responseClass = Map.class)
public class SubmitGXReadPraiseRequest extends BaseRequest {
    @Header
    public String sign;

    @Header
    public String timeStamp;

    @Header
    public String token;

    @Parameter
    public String params;
}
