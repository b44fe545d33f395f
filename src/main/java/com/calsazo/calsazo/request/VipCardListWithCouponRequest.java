/*
 * Holds the three header values for the GET on "/core/order/pay/list". Its path and response class
 * match the ones VipCardListWithCouponRequest$$Info sets.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.VipCardCouponBean;

@Request(path = "/core/order/pay/list", responseClass = VipCardCouponBean.class)
public class VipCardListWithCouponRequest extends BaseRequest {
    @Header
    public String timeStamp;

    @Header
    public String sign;

    @Header
    public String token;

}
