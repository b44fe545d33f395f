/*
 * Holds vipPackageId and vipPackageNum for the body of the /core/order/wxpay/create POST call,
 * plus three header values. Its fields mirror VipBuyAliRequest, with WXPayBean as the response
 * type.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.WXPayBean;

@Request(path = "/core/order/wxpay/create", method = Const.Method.Post, responseClass = WXPayBean.class)
public class VipBuyWxRequest extends BaseRequest{
    @Parameter
    public int vipPackageId;
    @Parameter
    public int vipPackageNum;
    @Header
    public String sign;
    @Header
    public String timeStamp;
    @Header
    public String token;
}
