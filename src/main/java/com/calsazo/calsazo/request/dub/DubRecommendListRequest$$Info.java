/*
 * Describes a GET to "/core/dub/recommend" whose reply is read as DubRecommendListBean.
 * setParameters sends timeStamp, sign and token as headers and dubId as a URL parameter.
 */
package com.calsazo.calsazo.request.dub;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.dub.DubRecommendListBean;
import com.calsazo.calsazo.request.BaseRequestInfo;

import java.util.HashMap;

public final class DubRecommendListRequest$$Info extends BaseRequestInfo<DubRecommendListRequest> {
  public DubRecommendListRequest$$Info() {
    method = Const.Method.Get;
    path = "/core/dub/recommend";
    timeoutMills = 15000;
    retryTimes = 0;
    urlParameters = new HashMap<>();
    postParameters = new HashMap<>();
    headerParameters = new HashMap<>();
    responseClass = DubRecommendListBean.class;
  }

  @Override
  public void setParameters() {
    // A missing request leaves all three maps empty.
    if (request == null) {
      return;
    }
    // Every value is put only when non-null. A repeated call adds or overwrites keys but never
    // removes one set earlier.
    if (((DubRecommendListRequest) request).timeStamp != null) {
      headerParameters.put("timeStamp", ((DubRecommendListRequest) request).timeStamp.toString());
    }
    if (((DubRecommendListRequest) request).sign != null) {
      headerParameters.put("sign", ((DubRecommendListRequest) request).sign.toString());
    }
    if (((DubRecommendListRequest) request).token != null) {
      headerParameters.put("token", ((DubRecommendListRequest) request).token.toString());
    }
    // Without a dubId, the call is sent with no URL parameters at all.
    if (((DubRecommendListRequest) request).dubId != null) {
      urlParameters.put("dubId", ((DubRecommendListRequest) request).dubId.toString());
    }
  }
}
