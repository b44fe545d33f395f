/*
 * Describes a GET call to "/core/app/vipPackage/get" with a VipCenterInfoBean reply. The
 * constructor sets a 15000 timeout, zero retries and fresh maps, and setParameters copies sign,
 * timeStamp and token into headers.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.VipCenterInfoBean;

import java.util.HashMap;

public final class VipCenterRequest$$Info extends BaseRequestInfo<VipCenterRequest> {
  public VipCenterRequest$$Info() {
    method = Const.Method.Get;
    path = "/core/app/vipPackage/get";
    timeoutMills = 15000;
    retryTimes = 0;
    urlParameters = new HashMap<>();
    postParameters = new HashMap<>();
    headerParameters = new HashMap<>();
    responseClass = VipCenterInfoBean.class;
  }

  @Override
  public void setParameters() {
    // A missing request leaves every map empty.
    if (request == null) {
      return;
    }
    // Null fields are skipped, so only values that were set become headers.
    if (((VipCenterRequest) request).sign != null) {
      headerParameters.put("sign", ((VipCenterRequest) request).sign.toString());
    }
    if (((VipCenterRequest) request).timeStamp != null) {
      headerParameters.put("timeStamp", ((VipCenterRequest) request).timeStamp.toString());
    }
    if (((VipCenterRequest) request).token != null) {
      headerParameters.put("token", ((VipCenterRequest) request).token.toString());
    }
  }
}
