/*
 * Inputs for the alipay order-creation call: productType, productNum and productId are body
 * parameters, and sign, timeStamp and token are headers. Its annotation names POST explicitly,
 * unlike the annotations here that leave method unset and are configured as GET.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

import java.util.Map;

@Request(method = Const.Method.Post, path = "/core/unifyorder/alipay/create",responseClass = Map.class)
public class SixBuyAliRequest extends BaseRequest {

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
