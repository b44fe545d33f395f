/*
 * Describes the GET call for NewParentVideoRequest, with NewParentVideoBean as the response class,
 * a 15000 ms timeout and no retries. setParameters copies sign, timeStamp and token into the
 * headers and courseId and unitId into the URL parameters, each only when non-null, so either id
 * can be left out on its own. A null request adds nothing.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.NewParentVideoBean;

import java.util.HashMap;

public final class NewParentVideoRequest$$Info extends BaseRequestInfo<NewParentVideoRequest> {
  public NewParentVideoRequest$$Info() {
    method = Const.Method.Get;
    path = "/core/guoxue/end/dushu365/explainVideo/get";
    timeoutMills = 15000;
    retryTimes = 0;
    urlParameters = new HashMap<>();
    postParameters = new HashMap<>();
    headerParameters = new HashMap<>();
    responseClass = NewParentVideoBean.class;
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
    if (request.courseId != null) {
      urlParameters.put("courseId", request.courseId.toString());
    }
    if (request.unitId != null) {
      urlParameters.put("unitId", request.unitId.toString());
    }
  }
}
