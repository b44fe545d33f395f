/*
 * Configures the GET call that fetches purchase-confirmation data for a sale pack, parsed into
 * SkuSetConfirmBean, with a 15-second timeout and no retries. setParameters fills headers from
 * sign, timeStamp and token and the URL parameters from saleId, skipping nulls.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.SkuSetConfirmBean;

import java.util.HashMap;

public final class SkuSetPreConfirmRequest$$Info extends BaseRequestInfo<SkuSetPreConfirmRequest> {
  public SkuSetPreConfirmRequest$$Info() {
    method = Const.Method.Get;
    path = "/core/guoxue/end/last/salepack/purchase/confirm";
    timeoutMills = 15*1000;
    retryTimes = 0;
    urlParameters = new HashMap<String, String>();
    postParameters = new HashMap<String, String>();
    headerParameters = new HashMap<String, String>();
    responseClass = SkuSetConfirmBean.class;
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

    // This endpoint takes the key saleId, not the salepackId key used by the sale-pack detail
    // call.
    if (request.saleId != null) {
        urlParameters.put("saleId", request.saleId.toString());
    }
   }
}
