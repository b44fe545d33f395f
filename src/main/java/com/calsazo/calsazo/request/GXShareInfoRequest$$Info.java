/*
 * Builds the GET for the unit share page endpoint from a GXShareInfoRequest, and the response is
 * read as a plain Map rather than a bean. The constructor sets fixed call values, and
 * setParameters adds each non-null field to the header or URL map.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;
import java.util.Map;

public final class GXShareInfoRequest$$Info extends BaseRequestInfo<GXShareInfoRequest> {
  public GXShareInfoRequest$$Info() {
    method = Const.Method.Get;
    path = "/core/guoxue/end/unit/memberlearn/share/page/get";
    timeoutMills = 15000;
    retryTimes = 0;
    urlParameters = new HashMap<String, String>();
    postParameters = new HashMap<String, String>();
    headerParameters = new HashMap<String, String>();
    responseClass = Map.class;
  }

  @Override
  public void setParameters() {
    // Puts only happen for non-null fields, so a key put by an earlier call stays when that field
    // is later null.
    if (request == null) return;
    if (request.sign != null) 
    headerParameters.put("sign", request.sign.toString());
    if (request.timeStamp != null) 
    headerParameters.put("timeStamp", request.timeStamp.toString());
    if (request.token != null) 
    headerParameters.put("token", request.token.toString());
    if (request.unitId != null) 
    urlParameters.put("unitId", request.unitId.toString());
  }
}
