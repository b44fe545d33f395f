/*
 * Configures the POST call to the alipay order-creation path, with a 15-second timeout, no retries
 * and a Map response. setParameters puts the three auth fields into headers and the product fields
 * into the POST body map.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;
import java.util.Map;

public final class SixBuyAliRequest$$Info extends BaseRequestInfo<SixBuyAliRequest> {
  public SixBuyAliRequest$$Info() {
    method = Const.Method.Post;
    path = "/core/unifyorder/alipay/create";
    timeoutMills = 15*1000;
    retryTimes = 0;
    urlParameters = new HashMap<String, String>();
    postParameters = new HashMap<String, String>();
    headerParameters = new HashMap<String, String>();
    responseClass = Map.class;
  }

  @Override
  public void setParameters() {
    if (request == null) {
      return;
    }
    if (request.sign != null) {
        headerParameters.put("sign", request.sign.toString());
    }
    if (request.timeStamp != null) {
        headerParameters.put("timeStamp", request.timeStamp.toString());
    }
    if (request.token != null) {
        headerParameters.put("token", request.token.toString());
    } 
    // productType and productNum are ints, so they are always sent; an unset value goes out as
    // "0", and only productId can be left out.
    postParameters.put("productType", String.valueOf(request.productType));
    postParameters.put("productNum", String.valueOf(request.productNum));

    if (request.productId != null) {
        postParameters.put("productId", request.productId.toString());
    }
   }
}
