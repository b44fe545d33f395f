/*
 * Describes the GET call to /core/app/mypage/get, with UserInfo as its response type. Only header
 * values are copied: sign, timeStamp and token, each skipped when null. The URL and post maps stay
 * empty.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.UserInfo;

import java.util.HashMap;

public final class UserInfoRequest$$Info extends BaseRequestInfo<UserInfoRequest>  {

    public UserInfoRequest$$Info() {

        //1.设置基础信息
        method = Const.Method.Get;
        path = "/core/app/mypage/get";
        timeoutMills = 15000;
        retryTimes = 0;

        //2.创建参数Map
        urlParameters = new HashMap<>();
        postParameters = new HashMap<>();
        headerParameters = new HashMap<>();


        //3.设置响应类型
        responseClass = UserInfo.class;
    }

    @Override
    public void setParameters() {
        // Without a request, the header map also stays empty, since nothing after this point runs.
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

    }
}
