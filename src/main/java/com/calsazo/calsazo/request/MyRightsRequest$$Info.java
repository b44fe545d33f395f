/*
 * Describes the GET call for MyRightsRequest, with MyRightInfo as the response class and no
 * retries; setParameters adds sign, timeStamp and token as headers when each is non-null.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.MyRightInfo;

import java.util.HashMap;

public final class MyRightsRequest$$Info extends BaseRequestInfo<MyRightsRequest> {
  public MyRightsRequest$$Info() {
    method = Const.Method.Get;
    path = "/core/app/myvip/get";
    // Equals the 45 * 1000 set in MyRightsRequest's @Request, three times the 15000 ms used by the
    // sibling calls.
    timeoutMills = 45000;
    retryTimes = 0;
    urlParameters = new HashMap<>();
    postParameters = new HashMap<>();
    headerParameters = new HashMap<>();
    responseClass = MyRightInfo.class;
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
  }
}
