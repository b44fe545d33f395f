/*
 * Describes the GET call to /core/book/audiovideo/playurl/get, with Map as its response type.
 * setParameters copies the sign, timeStamp and token headers, then puts audioVideoId, isVideo and
 * topicId into the URL map.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;
import java.util.Map;

public final class VedioUrlRequest$$Info extends BaseRequestInfo<VedioUrlRequest> {

    public VedioUrlRequest$$Info() {

        //1.设置基础信息
        method = Const.Method.Get;
        path = "/core/book/audiovideo/playurl/get";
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

        //4.给所有url参数赋值

        if (request.audioVideoId != null) {
            // A null audioVideoId is simply omitted.
            urlParameters.put("audioVideoId", request.audioVideoId.toString());
        }

        // isVideo is a boolean, so it is always present, rendered by String.valueOf as "true" or
        // "false". An unset flag goes out as "false".
        urlParameters.put("isVideo", String.valueOf(request.isVideo));

        if (request.topicId != null) {
            urlParameters.put("topicId", request.topicId.toString());
        }

    }
}
