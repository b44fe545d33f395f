/*
 * Describes a GET to /core/dub/member/click/event/send with a Map reply; setParameters copies the
 * non-null auth values to headers and the int dubMemberId to the query.
 */
package com.calsazo.calsazo.request.dub;

import com.cn.annotation.Const;
import com.calsazo.calsazo.request.BaseRequestInfo;

import java.util.HashMap;
import java.util.Map;

public final class SubmitDubClickRequest$$Info extends BaseRequestInfo<SubmitDubClickRequest> {
  public SubmitDubClickRequest$$Info() {
    method = Const.Method.Get;
    path = "/core/dub/member/click/event/send";
    timeoutMills = 15000;
    retryTimes = 0;
    urlParameters = new HashMap<>();
    postParameters = new HashMap<>();
    headerParameters = new HashMap<>();
    responseClass = Map.class;
  }

  @Override
  public void setParameters() {
    // Without a request, the maps stay empty.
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
    // The id is always sent because an int cannot be null; if it is unset, the query carries
    // dubMemberId=0.
    urlParameters.put("dubMemberId", String.valueOf(request.dubMemberId));
  }
}
