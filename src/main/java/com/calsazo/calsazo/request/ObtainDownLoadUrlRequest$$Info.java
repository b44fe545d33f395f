/*
 * Describes the GET call for ObtainDownLoadUrlRequest, with a Map response class, a 15000 ms
 * timeout and no retries; setParameters copies the three headers and audioVideoId only when they
 * are non-null.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;
import java.util.Map;

public final class ObtainDownLoadUrlRequest$$Info extends BaseRequestInfo<ObtainDownLoadUrlRequest> {
  public ObtainDownLoadUrlRequest$$Info() {
    method = Const.Method.Get;
    path = "/core/book/audiovideo/downloadurl/get";
    timeoutMills = 15000;
    retryTimes = 0;
    urlParameters = new HashMap<>();
    postParameters = new HashMap<>();
    headerParameters = new HashMap<>();
    responseClass = Map.class;
  }

  @Override
  public void setParameters() {
    if (request == null) return;
    if (request.sign != null) {
      headerParameters.put("sign", request.sign.toString());
    }
    if (request.timeStamp != null) {
      headerParameters.put("timeStamp", request.timeStamp.toString());
    }
    if (request.token != null) {
      headerParameters.put("token", request.token.toString());
    }
    if (request.audioVideoId != null) {
      urlParameters.put("audioVideoId", request.audioVideoId.toString());
    }
    // isVideo is a primitive boolean, so it is always sent as "true" or "false", and it goes out
    // as "false" when never set.
    urlParameters.put("isVideo", String.valueOf(request.isVideo));
  }
}
