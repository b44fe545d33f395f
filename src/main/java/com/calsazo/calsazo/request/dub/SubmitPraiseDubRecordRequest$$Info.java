/*
 * Describes a POST to /core/dub/record/praise with a Map reply; setParameters sends the non-null
 * auth values as headers and params as the only body field.
 */
package com.calsazo.calsazo.request.dub;

import com.cn.annotation.Const;
import com.calsazo.calsazo.request.BaseRequestInfo;

import java.util.HashMap;
import java.util.Map;

public final class SubmitPraiseDubRecordRequest$$Info extends BaseRequestInfo<SubmitPraiseDubRecordRequest> {
  public SubmitPraiseDubRecordRequest$$Info() {
    method = Const.Method.Post;
    path = "/core/dub/record/praise";
    timeoutMills = 15000;
    retryTimes = 0;
    urlParameters = new HashMap<>();
    postParameters = new HashMap<>();
    headerParameters = new HashMap<>();
    responseClass = Map.class;
  }

  @Override
  public void setParameters() {
    // With no request, no entries go into any map.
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
    // When params is null, nothing is added to the body map.
    if (request.params != null) {
      postParameters.put("params", request.params.toString());
    }
  }
}
