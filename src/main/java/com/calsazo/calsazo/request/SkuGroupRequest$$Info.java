/*
 * Configures a GET call for sale-pack details, parsed into SkuGroupBean, with a 15-second timeout
 * and zero retries. The constructor starts every parameter map empty. setParameters then adds the
 * three auth headers and the salepackId URL parameter, each only when non-null.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.gxcourse.SkuGroupBean;

import java.util.HashMap;

public final class SkuGroupRequest$$Info extends BaseRequestInfo<SkuGroupRequest> {
  public SkuGroupRequest$$Info() {
    method = Const.Method.Get;
    path = "/core/guoxue/end/last/salepack/detail";
    timeoutMills = 15*1000;
    retryTimes = 0;
    urlParameters = new HashMap<String, String>();
    postParameters = new HashMap<String, String>();
    headerParameters = new HashMap<String, String>();
    responseClass = SkuGroupBean.class;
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

    // The URL key is spelled salepackId, exactly as the request field is.
    if (request.salepackId != null) {
        urlParameters.put("salepackId", request.salepackId.toString());
    }
   }
}
