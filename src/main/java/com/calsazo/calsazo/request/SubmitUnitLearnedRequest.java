/*
 * Carries the input for marking a unit's explain audio as learned. sign, timeStamp and token are
 * sent as headers and params as a post parameter.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

import java.util.Map;

@Request(path = "/core/guoxue/end/unit/explainaudio/learned", method = Const.Method.Post, responseClass = Map
        .class)
public class SubmitUnitLearnedRequest extends BaseRequest {
    @Header
    public String sign;

    @Header
    public String timeStamp;

    @Header
    public String token;

    @Parameter
    public String params;
}
