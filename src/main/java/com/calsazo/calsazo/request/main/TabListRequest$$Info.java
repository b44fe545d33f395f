/*
 * Describes the GET call for the read page tab list, answered as a TabListBean, with a 15 s
 * timeout and no retries. setParameters adds the non-null timeStamp, sign and token headers and
 * always adds grade as a URL parameter.
 */
package com.calsazo.calsazo.request.main;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.main.TabListBean;
import com.calsazo.calsazo.request.BaseRequestInfo;

import java.util.HashMap;

public final class TabListRequest$$Info extends BaseRequestInfo<TabListRequest> {

    public TabListRequest$$Info() {
        method = Const.Method.Get;
        path = "/core/app/readpage/tablist/get";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters = new HashMap<>();
        postParameters = new HashMap<>();
        headerParameters = new HashMap<>();
        responseClass = TabListBean.class;
    }

    @Override
    public void setParameters() {
        if (request == null) return;
                    if(request.timeStamp!=null)
                headerParameters.put("timeStamp",request.timeStamp.toString());
                    if(request.sign!=null)
                headerParameters.put("sign",request.sign.toString());
                    if(request.token!=null)
                headerParameters.put("token",request.token.toString());
                // An unset grade is sent as "0", since int fields default to zero.
                urlParameters.put("grade",String.valueOf(request.grade));
            }
}
