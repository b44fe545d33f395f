/*
 * Describes a GET to the read page headlines endpoint for HeadLineRequest, answered as HeadLine.
 * The constructor fixes the call settings, and setParameters copies non-null sign, timeStamp and
 * token into the headers only.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.HeadLine;

import java.util.HashMap;

public final class HeadLineRequest$$Info extends BaseRequestInfo<HeadLineRequest> {
  public HeadLineRequest$$Info() {
    method = Const.Method.Get;
    path = "/core/app/readpage/headlines";
    timeoutMills = 15000;
    retryTimes = 0;
    urlParameters = new HashMap<String, String>();
    postParameters = new HashMap<String, String>();
    headerParameters = new HashMap<String, String>();
    responseClass = HeadLine.class;
  }

  @Override
  public void setParameters() {
    // The order of these puts has no effect, since the headers sit in a HashMap with no set order.
    if (request == null) return;
    if (request.timeStamp != null) 
    headerParameters.put("timeStamp", request.timeStamp.toString());
    if (request.sign != null) 
    headerParameters.put("sign", request.sign.toString());
    if (request.token != null) 
    headerParameters.put("token", request.token.toString());
  }
}
