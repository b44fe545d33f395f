/*
 * Describes a GET call to the share-unlock path for a ShareResultRequest. The constructor fixes
 * the method, the path, a 15-second timeout, zero retries, empty parameter maps and a Map
 * response. setParameters later fills the header and URL maps from the request's non-null fields.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;
import java.util.Map;

public final class ShareResultRequest$$Info extends BaseRequestInfo<ShareResultRequest> {
  public ShareResultRequest$$Info() {
    method = Const.Method.Get;
    path = "/core/book/share/unlock";
    timeoutMills = 15*1000;
    retryTimes = 0;
    urlParameters = new HashMap<String, String>();
    postParameters = new HashMap<String, String>();
    headerParameters = new HashMap<String, String>();
    responseClass = Map.class;
  }

  @Override
  public void setParameters() {
    // With no request attached, the method returns early and all three maps stay empty.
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

    if (request.bookId != null) {
        urlParameters.put("bookId", request.bookId.toString());
    }
   }
}
