/*
 * Describes a POST to "/core/member/app/wechat/login" whose reply is read as a raw Map.
 * setParameters puts sign and timeStamp into headers, and code, system, equipment and
 * jregistrationID into the post map. No token header is copied, unlike in the VIP and dub classes.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;
import java.util.Map;

public final class WxLoginRequest$$Info extends BaseRequestInfo<WxLoginRequest> {
  public WxLoginRequest$$Info() {
    method = Const.Method.Post;
    path = "/core/member/app/wechat/login";
    timeoutMills = 15000;
    retryTimes = 0;
    urlParameters = new HashMap<>();
    postParameters = new HashMap<>();
    headerParameters = new HashMap<>();
    responseClass = Map.class;
  }

  @Override
  public void setParameters() {
    // Without a request, the maps stay as the constructor left them: empty.
    if (request == null) {
      return;
    }
    if (((WxLoginRequest) request).sign != null) {
      headerParameters.put("sign", ((WxLoginRequest) request).sign.toString());
    }
    if (((WxLoginRequest) request).timeStamp != null) {
      headerParameters.put("timeStamp", ((WxLoginRequest) request).timeStamp.toString());
    }
    // Body fields follow the same rule as headers: a null field adds no key.
    if (((WxLoginRequest) request).system != null) {
      postParameters.put("system", ((WxLoginRequest) request).system.toString());
    }
    if (((WxLoginRequest) request).equipment != null) {
      postParameters.put("equipment", ((WxLoginRequest) request).equipment.toString());
    }
    if (((WxLoginRequest) request).code != null) {
      postParameters.put("code", ((WxLoginRequest) request).code.toString());
    }
    if (((WxLoginRequest) request).jregistrationID != null) {
      postParameters.put("jregistrationID", ((WxLoginRequest) request).jregistrationID.toString());
    }
  }
}
