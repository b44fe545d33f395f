/*
 * Describes the POST call to /core/order/wxpay/create, with WXPayBean as its response type. It
 * copies the same headers and the same two int body fields as VipBuyAliRequest$$Info; only the
 * path and the response type differ.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.WXPayBean;

import java.util.HashMap;

public final class VipBuyWxRequest$$Info extends BaseRequestInfo<VipBuyWxRequest>  {

    public VipBuyWxRequest$$Info() {

        //1.设置基础信息
        method = Const.Method.Post;
        path = "/core/order/wxpay/create";
        timeoutMills = 15000;
        retryTimes = 0;

        //2.创建参数Map
        urlParameters = new HashMap<>();
        postParameters = new HashMap<>();
        headerParameters = new HashMap<>();


        //3.设置响应类型
        responseClass = WXPayBean.class;
    }

    @Override
    public void setParameters() {
        // A null request leaves the header and post maps empty.
        if (request == null) {
            return;
        }

        //4.给所有header参数赋值
        if (request.sign != null) {
            headerParameters.put("sign", request.sign.toString());
        }
        if (request.timeStamp != null) {
            headerParameters.put("timeStamp", request.timeStamp.toString());
        }
        if (request.token != null) {
            headerParameters.put("token", request.token.toString());
        }

        //4.给所有post参数赋值
        postParameters.put("vipPackageId", String.valueOf(request.vipPackageId));
        // vipPackageNum is written even when it is zero, as "0".
        postParameters.put("vipPackageNum", String.valueOf(request.vipPackageNum));
    }
}
