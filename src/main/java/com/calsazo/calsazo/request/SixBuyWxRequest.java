/*
 * Inputs for the wxpay order-creation POST: three product fields sent as body parameters, and the
 * sign, timeStamp and token headers. The response is typed as WXPayBean instead of Map, so callers
 * receive a parsed bean.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.WXPayBean;

@Request(method = Const.Method.Post, path = "/core/unifyorder/wxpay/create",responseClass = WXPayBean.class)
public class SixBuyWxRequest extends BaseRequest {

    @Parameter
    public int productType;

    @Parameter
    public int productNum;

    @Parameter
    public String productId;

    @Header
    public String sign;

    @Header
    public String timeStamp;

    @Header
    public String token;
}
