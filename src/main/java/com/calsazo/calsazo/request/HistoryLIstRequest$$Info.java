/*
 * Sets up a GET to the book history list v2 endpoint for HistoryLIstRequest, answered as
 * PreBookListItemInfo. setParameters adds the non-null headers and then the paging values to the
 * URL map.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.PreBookListItemInfo;

import java.util.HashMap;

public final class HistoryLIstRequest$$Info extends BaseRequestInfo<HistoryLIstRequest> {
  public HistoryLIstRequest$$Info() {
    method = Const.Method.Get;
    path = "/core/book/history/list/v2";
    timeoutMills = 15000;
    retryTimes = 0;
    urlParameters = new HashMap<String, String>();
    postParameters = new HashMap<String, String>();
    headerParameters = new HashMap<String, String>();
    responseClass = PreBookListItemInfo.class;
  }

  @Override
  public void setParameters() {
    if (request == null) return;
    if (request.sign != null) 
    headerParameters.put("sign", request.sign.toString());
    if (request.timeStamp != null) 
    headerParameters.put("timeStamp", request.timeStamp.toString());
    if (request.token != null) 
    headerParameters.put("token", request.token.toString());
    // limit and offset are ints, so they have no null check and are always sent: unset, they go as
    // "0", and a limit of 20 goes as "20".
    urlParameters.put("limit", String.valueOf(request.limit));
    urlParameters.put("offset", String.valueOf(request.offset));
  }
}
