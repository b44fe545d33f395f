/*
 * Describes a GET to "/core/order/pay/status/query" with a raw Map reply. setParameters sends
 * sign, timeStamp and token as headers and orderId as a URL parameter.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;
import java.util.Map;

public final class WxOrderRequest$$Info extends BaseRequestInfo<WxOrderRequest> {
  public WxOrderRequest$$Info() {
    method = Const.Method.Get;
    path = "/core/order/pay/status/query";
    timeoutMills = 15000;
    retryTimes = 0;
    urlParameters = new HashMap<>();
    postParameters = new HashMap<>();
    headerParameters = new HashMap<>();
    responseClass = Map.class;
  }

  @Override
  public void setParameters() {
    // If no request is attached, no header or URL parameter is set.
    if (request == null) {
      return;
    }
    if (((WxOrderRequest) request).sign != null) {
      headerParameters.put("sign", ((WxOrderRequest) request).sign.toString());
    }
    if (((WxOrderRequest) request).timeStamp != null) {
      headerParameters.put("timeStamp", ((WxOrderRequest) request).timeStamp.toString());
    }
    if (((WxOrderRequest) request).token != null) {
      headerParameters.put("token", ((WxOrderRequest) request).token.toString());
    }
    // A null orderId adds no "orderId" key, so the query goes out without it rather than with an
    // empty value.
    if (((WxOrderRequest) request).orderId != null) {
      urlParameters.put("orderId", ((WxOrderRequest) request).orderId.toString());
    }
  }
}
