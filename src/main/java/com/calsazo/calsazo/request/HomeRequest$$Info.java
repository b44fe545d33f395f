/*
 * Sets up a GET to the index page v2 endpoint for HomeRequest, answered as PreHomeBean.
 * setParameters puts each non-null header field into the header map and adds no URL parameters.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.PreHomeBean;

import java.util.HashMap;

public final class HomeRequest$$Info extends BaseRequestInfo<HomeRequest> {
  public HomeRequest$$Info() {
    method = Const.Method.Get;
    path = "/core/app/indexpage/get/v2";
    timeoutMills = 15000;
    retryTimes = 0;
    urlParameters = new HashMap<String, String>();
    postParameters = new HashMap<String, String>();
    headerParameters = new HashMap<String, String>();
    responseClass = PreHomeBean.class;
  }

  @Override
  public void setParameters() {
    // A null request leaves the header map empty, so setParameters must run after the request is
    // assigned.
    if (request == null) return;
    if (request.token != null) 
    headerParameters.put("token", request.token.toString());
    if (request.timeStamp != null) 
    headerParameters.put("timeStamp", request.timeStamp.toString());
    if (request.sign != null) 
    headerParameters.put("sign", request.sign.toString());
  }
}
