/*
 * Input for the WeChat unbind call. It has only header strings, so the request carries no URL or
 * body parameters.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Request;

import java.util.Map;

@Request(path = "/core/member/app/wechat/unbind", responseClass = Map.class)
public class UnbindWXRequest extends BaseRequest {
    @Header
    public String timeStamp;

    @Header
    public String sign;

    @Header
    public String token;
}
