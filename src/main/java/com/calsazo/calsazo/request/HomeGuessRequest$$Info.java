/*
 * Describes a GET to the book guess endpoint for HomeGuessRequest, answered as GuessBookList. The
 * constructor fixes the call settings and creates empty maps, and setParameters puts sign,
 * timeStamp and token in the headers and ageGrade, transId and limit in the URL.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.GuessBookList;

import java.util.HashMap;

public final class HomeGuessRequest$$Info extends BaseRequestInfo<HomeGuessRequest> {
  public HomeGuessRequest$$Info() {
    method = Const.Method.Get;
    path = "/core/book/guess";
    timeoutMills = 15000;
    retryTimes = 0;
    urlParameters = new HashMap<String, String>();
    postParameters = new HashMap<String, String>();
    headerParameters = new HashMap<String, String>();
    responseClass = GuessBookList.class;
  }

  @Override
  public void setParameters() {
    if (request == null) return;
    if (request.timeStamp != null) 
    headerParameters.put("timeStamp", request.timeStamp.toString());
    if (request.sign != null) 
    headerParameters.put("sign", request.sign.toString());
    if (request.token != null) 
    headerParameters.put("token", request.token.toString());
    if (request.ageGrade != null) 
    urlParameters.put("ageGrade", request.ageGrade.toString());
    if (request.transId != null) 
    urlParameters.put("transId", request.transId.toString());
    // Unlike the int limit of HistoryLIstRequest, this limit is a String, so it is sent only when
    // set and is passed on as given.
    if (request.limit != null) 
    urlParameters.put("limit", request.limit.toString());
  }
}
