/*
 * Describes a GET that reads user info, expecting a RevisableInfo response. setParameters only
 * copies the non-null sign, timeStamp and token strings into headers, so the URL and post maps
 * always stay empty.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.RevisableInfo;

import java.util.HashMap;

public final class RevisableInfoRequest$$Info extends BaseRequestInfo<RevisableInfoRequest> {

    public RevisableInfoRequest$$Info() {
        method = Const.Method.Get;
        path = "/core/member/userinfo/get";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters = new HashMap();
        postParameters = new HashMap();
        headerParameters = new HashMap();
        responseClass = RevisableInfo.class;
    }

    public void setParameters() {

        // An unbound request leaves even the header map empty.
        if (request == null){
            return;
        }

        {
            if(((RevisableInfoRequest) request).sign != null) headerParameters.put("sign", ((RevisableInfoRequest) request).sign.toString());

        }
        {
            if(((RevisableInfoRequest) request).timeStamp != null) headerParameters.put("timeStamp", ((RevisableInfoRequest) request).timeStamp.toString());

        }
        {
            if(((RevisableInfoRequest) request).token != null) headerParameters.put("token", ((RevisableInfoRequest) request).token.toString());

        }
    }
}
