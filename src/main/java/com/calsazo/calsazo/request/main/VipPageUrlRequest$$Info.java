/*
 * Describes the GET call for the renewal page URL, read as a VipPageUrlBean. Unlike the 15 s,
 * zero-retry calls beside it, it uses a 2000 ms timeout and 3 retries, the same values given on
 * the VipPageUrlRequest annotation.
 */
package com.calsazo.calsazo.request.main;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.main.VipPageUrlBean;
import com.calsazo.calsazo.request.BaseRequestInfo;

import java.util.HashMap;

public final class VipPageUrlRequest$$Info extends BaseRequestInfo<VipPageUrlRequest> {

    public VipPageUrlRequest$$Info() {
        method = Const.Method.Get;
        path = "/core/app/mypage/renewalPageUrl/get";
        timeoutMills = 2000;
        retryTimes = 3;
        urlParameters = new HashMap<>();
        postParameters = new HashMap<>();
        headerParameters = new HashMap<>();
        responseClass = VipPageUrlBean.class;
    }

    @Override
    public void setParameters() {
        // Only the non-null sign, timeStamp and token fields become headers; no URL or body
        // parameters are set.
        if (request == null) return;
                    if(request.sign!=null)
                headerParameters.put("sign",request.sign.toString());
                    if(request.timeStamp!=null)
                headerParameters.put("timeStamp",request.timeStamp.toString());
                    if(request.token!=null)
                headerParameters.put("token",request.token.toString());
            }
}
