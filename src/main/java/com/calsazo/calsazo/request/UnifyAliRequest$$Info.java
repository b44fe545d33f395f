/*
 * Describes the POST call to /core/unifyorder/alipay/create for a UnifyAliRequest and copies that
 * request's fields into header and body maps. The constructor fixes the method, the path, a
 * timeoutMills of 15000, zero retries, three empty maps and Map as the response type.
 * setParameters then fills the header and post maps from the held request.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;
import java.util.Map;

public final class UnifyAliRequest$$Info extends BaseRequestInfo<UnifyAliRequest>  {

    public UnifyAliRequest$$Info() {

        //1.设置基础信息
        method = Const.Method.Post;
        path = "/core/unifyorder/alipay/create";
        timeoutMills = 15000;
        retryTimes = 0;

        //2.创建参数Map
        urlParameters = new HashMap<>();
        postParameters = new HashMap<>();
        headerParameters = new HashMap<>();


        //3.设置响应类型
        responseClass = Map.class;
    }

    @Override
    public void setParameters() {
        // With no request attached, the maps stay empty, as the constructor left them.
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
        postParameters.put("productType", String.valueOf(request.productType));
        // A null productId is skipped rather than sent as "null". The int fields around it are
        // always written, so an unset productNum goes out as "0" and a productNum of 3 becomes
        // "3".
        if (request.productId != null) {
            postParameters.put("productId", request.productId.toString());
        }
        postParameters.put("productNum", String.valueOf(request.productNum));
        postParameters.put("productCategory", String.valueOf(request.productCategory));
        postParameters.put("preferentForm", String.valueOf(request.preferentForm));
    }
}
