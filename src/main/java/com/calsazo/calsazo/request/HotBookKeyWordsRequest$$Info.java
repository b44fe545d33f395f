/*
 * Describes a GET to the book query hotwords endpoint for HotBookKeyWordsRequest, with the
 * response read as a plain Map instead of a bean. setParameters puts non-null token, timeStamp and
 * sign into the headers only.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;
import java.util.Map;

public final class HotBookKeyWordsRequest$$Info extends BaseRequestInfo<HotBookKeyWordsRequest> {
  public HotBookKeyWordsRequest$$Info() {
    method = Const.Method.Get;
    path = "/core/book/query/hotwords";
    timeoutMills = 15000;
    retryTimes = 0;
    urlParameters = new HashMap<String, String>();
    postParameters = new HashMap<String, String>();
    headerParameters = new HashMap<String, String>();
    responseClass = Map.class;
  }

  @Override
  public void setParameters() {
    // Each put needs its field to be non-null, so a missing token means that header is omitted.
    if (request == null) return;
    if (request.token != null) 
    headerParameters.put("token", request.token.toString());
    if (request.timeStamp != null) 
    headerParameters.put("timeStamp", request.timeStamp.toString());
    if (request.sign != null) 
    headerParameters.put("sign", request.sign.toString());
  }
}
