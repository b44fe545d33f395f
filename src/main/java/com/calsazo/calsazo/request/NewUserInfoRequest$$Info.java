/*
 * Describes the GET call for NewUserInfoRequest, with UserInfo as the response class, a 15000 ms
 * timeout and no retries. setParameters adds only the sign, timeStamp and token headers, each when
 * non-null, and returns at once when no request is assigned.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.UserInfo;

import java.util.HashMap;

public final class NewUserInfoRequest$$Info extends BaseRequestInfo<NewUserInfoRequest> {
  public NewUserInfoRequest$$Info() {
    method = Const.Method.Get;
    path = "/core/member/summery/get";
    timeoutMills = 15000;
    retryTimes = 0;
    urlParameters = new HashMap<>();
    postParameters = new HashMap<>();
    headerParameters = new HashMap<>();
    responseClass = UserInfo.class;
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
