/*
 * Describes a GET to /core/dub/share with the same path and Map reply as DubShareRequest$$Info,
 * but here dubMemberId is a String that is skipped when null.
 */
package com.calsazo.calsazo.request.dub;

import com.cn.annotation.Const;
import com.calsazo.calsazo.request.BaseRequestInfo;

import java.util.HashMap;
import java.util.Map;

public final class ShareDubInfoRequest$$Info extends BaseRequestInfo<ShareDubInfoRequest> {
  public ShareDubInfoRequest$$Info() {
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
    // With no request, nothing is copied.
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
    // A null id leaves the query empty, so the call carries headers only.
    if (request.dubMemberId != null) {
      urlParameters.put("dubMemberId", request.dubMemberId.toString());
    }
  }
}
