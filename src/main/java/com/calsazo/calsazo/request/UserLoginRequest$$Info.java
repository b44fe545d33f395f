/*
 * Describes the POST login call to /core/member/app/login, with Map as its response type.
 * setParameters puts timeStamp and sign in the headers and the five login fields in the body.
 * Unlike most of its neighbours, it sets no token header, since UserLoginRequest has no token
 * field.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;
import java.util.Map;

public final class UserLoginRequest$$Info extends BaseRequestInfo<UserLoginRequest>  {

    public UserLoginRequest$$Info() {

        //1.设置基础信息
        method = Const.Method.Post;
        path = "/core/member/app/login";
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
        if (request.timeStamp != null) {
            headerParameters.put("timeStamp", request.timeStamp.toString());
        }
        if (request.sign != null) {
            headerParameters.put("sign", request.sign.toString());
        }

        //4.给所有post参数赋值
        if (request.phone != null) {
            // Every body field here is a String and is skipped when null. A request with only
            // phone and smsCode set therefore sends a body with just those two keys.
            postParameters.put("phone", request.phone.toString());
        }
        if (request.smsCode != null) {
            postParameters.put("smsCode", request.smsCode.toString());
        }
        if (request.system != null) {
            postParameters.put("system", request.system.toString());
        }
        if (request.equipment != null) {
            postParameters.put("equipment", request.equipment.toString());
        }
        if (request.jregistrationID != null) {
            postParameters.put("jregistrationID", request.jregistrationID.toString());
        }
    }
}
