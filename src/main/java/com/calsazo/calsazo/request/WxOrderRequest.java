/*
 * Holds the header values and the orderId for the GET on "/core/order/pay/status/query", which
 * WxOrderRequest$$Info reads.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

import java.util.Map;

@Request(path = "/core/order/pay/status/query", responseClass = Map.class)
public class WxOrderRequest extends BaseRequest {
    @Header
    public String timeStamp;

    @Header
    public String sign;

    @Header
    public String token;

    /**
     * Copied into the URL map when not null.
     */
    @Parameter
    public String orderId;
}
