/*
 * Carries the orderId to look up plus the sign, timeStamp and token headers. Its @Request names no
 * method, while UnifyOrderRequest$$Info uses GET.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.PayStatusBean;

@Request(path = "/core/unifyorder/pay/query", responseClass = PayStatusBean.class)
public class UnifyOrderRequest  extends BaseRequest{
    @Parameter
    public String orderId;
    @Header
    public String sign;
    @Header
    public String timeStamp;
    @Header
    public String token;
}
