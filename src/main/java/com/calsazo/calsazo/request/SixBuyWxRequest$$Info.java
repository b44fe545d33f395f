/*
 * Configures the POST call to the wxpay order-creation path. It matches the alipay order setup
 * except that the reply is parsed into WXPayBean rather than a raw Map. setParameters fills
 * headers from sign, timeStamp and token and the POST body from the product fields.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.WXPayBean;

import java.util.HashMap;

public final class SixBuyWxRequest$$Info extends BaseRequestInfo<SixBuyWxRequest> {
  public SixBuyWxRequest$$Info() {
    method = Const.Method.Post;
    path = "/core/unifyorder/wxpay/create";
    timeoutMills = 15*1000;
    retryTimes = 0;
    urlParameters = new HashMap<String, String>();
    postParameters = new HashMap<String, String>();
    headerParameters = new HashMap<String, String>();
    responseClass = WXPayBean.class;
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
    // Both ints are written even when never set, as "0"; only productId is optional. With
    // productType 2 and productNum 1, the body gets productType "2" and productNum "1".
    postParameters.put("productType", String.valueOf(request.productType));
    postParameters.put("productNum", String.valueOf(request.productNum));

    if (request.productId != null) {
        postParameters.put("productId", request.productId.toString());
    }
   }
}
