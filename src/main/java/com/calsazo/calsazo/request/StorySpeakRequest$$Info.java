/*
 * Configures a GET call for a book's storytell data, parsed into StorySpeakBean, with a 15-second
 * timeout and no retries. setParameters does nothing without a request; otherwise it copies
 * non-null sign, timeStamp and token into headers and bookId into the URL parameters.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.StorySpeakBean;

import java.util.HashMap;

public final class StorySpeakRequest$$Info extends BaseRequestInfo<StorySpeakRequest> {
  public StorySpeakRequest$$Info() {
    method = Const.Method.Get;
    path = "/core/book/storytell/get";
    timeoutMills = 15*1000;
    retryTimes = 0;
    urlParameters = new HashMap<String, String>();
    postParameters = new HashMap<String, String>();
    headerParameters = new HashMap<String, String>();
    responseClass = StorySpeakBean.class;
  }

  @Override
  public void setParameters() {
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

    // A null bookId is left out rather than sent as an empty value.
    if (request.bookId != null) {
        urlParameters.put("bookId", request.bookId.toString());
    }
   }
}
