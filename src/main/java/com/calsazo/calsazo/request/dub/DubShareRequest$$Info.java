/*
 * Describes a GET to /core/dub/share: the constructor fixes the method, the path, a 15000 ms
 * timeout, zero retries and fresh empty maps, and setParameters later fills those maps from the
 * bound DubShareRequest.
 */
package com.calsazo.calsazo.request.dub;

import com.cn.annotation.Const;
import com.calsazo.calsazo.request.BaseRequestInfo;

import java.util.HashMap;
import java.util.Map;

public final class DubShareRequest$$Info extends BaseRequestInfo<DubShareRequest> {
  public DubShareRequest$$Info() {
    method = Const.Method.Get;
    path = "/core/dub/share";
    timeoutMills = 15000;
    retryTimes = 0;
    urlParameters = new HashMap<>();
    postParameters = new HashMap<>();
    headerParameters = new HashMap<>();
    responseClass = Map.class;
  }

  @Override
  public void setParameters() {
    // With no bound request, the maps stay empty.
    if (request == null) {
      return;
    }
    if (request.timeStamp != null) {
      headerParameters.put("timeStamp", request.timeStamp.toString());
    }
    if (request.sign != null) {
      headerParameters.put("sign", request.sign.toString());
    }
    if (request.token != null) {
      headerParameters.put("token", request.token.toString());
    }
    // dubMemberId is an int, so it is always sent; if the field is never set, it goes out as "0".
    urlParameters.put("dubMemberId", String.valueOf(request.dubMemberId));
  }
}
