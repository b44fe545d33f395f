/*
 * Holds the inputs for the /core/unifyorder/alipay/create POST call: five @Parameter fields for
 * the body and three @Header fields. Its path, method and Map response type match
 * UnifyAliRequest$$Info.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

import java.util.Map;

@Request(path = "/core/unifyorder/alipay/create", method = Const.Method.Post,responseClass = Map.class)
public class UnifyAliRequest extends BaseRequest{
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
