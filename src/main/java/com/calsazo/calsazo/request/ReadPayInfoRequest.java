/*
 * Inputs for the payment-info call. timeStamp, sign and token become headers and courseId becomes
 * a URL query value, each only if non-null.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.ReadPayInfoBean;

//付款信息
@Request(path = "/songdu/end/order/pay/info", responseClass = ReadPayInfoBean.class)
public class ReadPayInfoRequest extends BaseRequest {
    @Header
    public String timeStamp;

    @Header
    public String sign;

    @Header
    public String token;

    @Parameter
    public String courseId;
}
