/*
 * Describes the POST call to /core/app/event/send, with Map as its response type. setParameters
 * copies timeStamp, sign and token into the headers and five event fields into the body. The body
 * mixes String fields, sent only when set, with int fields, sent every time.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;
import java.util.Map;

public final class VideoPositionRequest$$Info extends BaseRequestInfo<VideoPositionRequest>  {

    public VideoPositionRequest$$Info() {

        //1.设置基础信息
        method = Const.Method.Post;
        path = "/core/app/event/send";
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
        // Nothing is copied when no request is attached.
        if (request == null) {
            return;
        }

        //4.给所有header参数赋值
        if (request.timeStamp != null) {
            headerParameters.put("timeStamp", request.timeStamp.toString());
        }
        if (request.sign != null) {
            headerParameters.put("sign", request.sign.toString());
        }
        if (request.token != null) {
            headerParameters.put("token", request.token.toString());
        }

        //4.给所有post参数赋值
        if (request.type != null) {
            postParameters.put("type", request.type.toString());
        }
        if (request.bookId != null) {
            postParameters.put("bookId", request.bookId.toString());
        }
        // videoType and quitPosition are ints and are always sent: an unset quitPosition goes out
        // as "0", and 125 becomes "125". The String fields around them are skipped when null.
        postParameters.put("videoType", String.valueOf(request.videoType));
        postParameters.put("quitPosition", String.valueOf(request.quitPosition));
        if (request.videoOrAudio != null) {
            postParameters.put("videoOrAudio", request.videoOrAudio.toString());
        }
    }
}
