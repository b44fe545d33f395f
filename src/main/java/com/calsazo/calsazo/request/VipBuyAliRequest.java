/*
 * Holds the package id and count sent in the body of the /core/order/alipay/create POST call, plus
 * the sign, timeStamp and token headers.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

import java.util.Map;

@Request(path = "/core/order/alipay/create", method = Const.Method.Post,responseClass = Map.class)
public class VipBuyAliRequest extends BaseRequest{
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
