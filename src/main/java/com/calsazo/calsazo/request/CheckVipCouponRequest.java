/*
 * Holds the input for the pay detail lookup: three header strings and a vipPackageId. Each is a
 * nullable String, and CheckVipCouponRequest$$Info skips any that is null.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.CheckVipCouponBean;

@Request(path = "/core/order/pay/detail", responseClass = CheckVipCouponBean.class)
public class CheckVipCouponRequest extends BaseRequest {

    @Header
    public String timeStamp;
    @Header
    public String sign;
    @Header
    public String token;
    @Parameter
    public String vipPackageId;
}
