/*
 * Describes a GET call to "/core/order/pay/list" whose reply is read as VipCardCouponBean, and
 * copies the request's sign, timeStamp and token into headers. The constructor creates the maps
 * that setParameters later fills.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.VipCardCouponBean;

import java.util.HashMap;

public final class VipCardListWithCouponRequest$$Info extends BaseRequestInfo<VipCardListWithCouponRequest> {
  public VipCardListWithCouponRequest$$Info() {
    method = Const.Method.Get;
    path = "/core/order/pay/list";
    timeoutMills = 15000;
    retryTimes = 0;
    urlParameters = new HashMap<>();
    postParameters = new HashMap<>();
    headerParameters = new HashMap<>();
    responseClass = VipCardCouponBean.class;
  }

  @Override
  public void setParameters() {
    // With no request attached, the header map is left empty.
    if (request == null) {
      return;
    }
    // A header is put only when its field is non-null, so unset values are left out.
    if (((VipCardListWithCouponRequest) request).sign != null) {
      headerParameters.put("sign", ((VipCardListWithCouponRequest) request).sign.toString());
    }
    if (((VipCardListWithCouponRequest) request).timeStamp != null) {
      headerParameters.put("timeStamp", ((VipCardListWithCouponRequest) request).timeStamp.toString());
    }
    if (((VipCardListWithCouponRequest) request).token != null) {
      headerParameters.put("token", ((VipCardListWithCouponRequest) request).token.toString());
    }
  }
}
