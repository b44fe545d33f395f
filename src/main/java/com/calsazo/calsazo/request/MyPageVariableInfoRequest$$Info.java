/*
 * Describes the GET call for MyPageVariableInfoRequest, whose response class is
 * UserInfoVariableInfo, with a 15000 ms timeout and no retries. setParameters fills headers only,
 * adding sign, timeStamp and token in that order whenever each is non-null. Because the maps are
 * HashMaps, that insertion order does not fix their iteration order.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.UserInfoVariableInfo;

import java.util.HashMap;

public final class MyPageVariableInfoRequest$$Info extends BaseRequestInfo<MyPageVariableInfoRequest> {
    public MyPageVariableInfoRequest$$Info(){
        method = Const.Method.Get;
        path = "/core/app/mypage/variables";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters = new HashMap<>();
        postParameters = new HashMap<>();
        headerParameters = new HashMap<>();
        responseClass = UserInfoVariableInfo.class;
    }

    @Override
    public void setParameters() {
        if (request == null) return;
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
