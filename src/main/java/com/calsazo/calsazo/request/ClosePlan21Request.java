/*
 * Holds the input for the close POST: only the three @Header strings, with no @Parameter fields,
 * so the call sends no query or body values.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.cn.annotation.Header;
import com.cn.annotation.Request;

import java.util.Map;

@Request(method = Const.Method.Post, path = "/core/readPlan/close", responseClass = Map.class)
public class ClosePlan21Request extends BaseRequest {
    @Header
    public String timeStamp;
    @Header
    public String sign;
    @Header
    public String token;
}
