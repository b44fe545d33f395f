/*
 * Describes a GET to "/core/dub/detail" whose reply is read as DubInfoDetailBean. setParameters
 * sends sign, timeStamp and token as headers and dubId as a URL parameter.
 */
package com.calsazo.calsazo.request.dub;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.dub.DubInfoDetailBean;
import com.calsazo.calsazo.request.BaseRequestInfo;

import java.util.HashMap;

public final class DubInfoDetailRequest$$Info extends BaseRequestInfo<DubInfoDetailRequest> {
  public DubInfoDetailRequest$$Info() {
    method = Const.Method.Get;
    path = "/core/dub/detail";
    timeoutMills = 15000;
    retryTimes = 0;
    urlParameters = new HashMap<>();
    postParameters = new HashMap<>();
    headerParameters = new HashMap<>();
    responseClass = DubInfoDetailBean.class;
  }

  @Override
  public void setParameters() {
    // Nothing is copied when no request is attached.
    if (request == null) {
      return;
    }
    if (((DubInfoDetailRequest) request).sign != null) {
      headerParameters.put("sign", ((DubInfoDetailRequest) request).sign.toString());
    }
    if (((DubInfoDetailRequest) request).timeStamp != null) {
      headerParameters.put("timeStamp", ((DubInfoDetailRequest) request).timeStamp.toString());
    }
    if (((DubInfoDetailRequest) request).token != null) {
      headerParameters.put("token", ((DubInfoDetailRequest) request).token.toString());
    }
    // dubId is a String here, so it may be null and is then left out. DubRecordDetailRequest uses
    // an int dubId that is always sent.
    if (((DubInfoDetailRequest) request).dubId != null) {
      urlParameters.put("dubId", ((DubInfoDetailRequest) request).dubId.toString());
    }
  }
}
