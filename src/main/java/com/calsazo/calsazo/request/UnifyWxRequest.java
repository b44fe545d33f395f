/*
 * Holds the fields for the /core/unifyorder/wxpay/create POST call: five @Parameter fields bound
 * for the body and three @Header fields. Its fields match UnifyAliRequest one for one; only the
 * path and the response type differ.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.WXPayBean;

@Request(path = "/core/unifyorder/wxpay/create", method = Const.Method.Post,responseClass = WXPayBean.class)
public class UnifyWxRequest extends BaseRequest{
    @Parameter
    public int productType;
    @Parameter
    public String productId;
    @Parameter
    public int productNum;
    @Parameter
    public int productCategory;
    @Parameter
    public int preferentForm;
    @Header
    public String sign;
    @Header
    public String timeStamp;
    @Header
    public String token;
}
