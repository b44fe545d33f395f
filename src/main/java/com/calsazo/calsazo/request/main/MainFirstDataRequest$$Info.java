/*
 * Builds a GET of /core/app/readpage/variables/v40 that expects MainFirstData from a
 * MainFirstDataRequest. Beyond the three optional headers, grade is the only URL parameter it
 * sends.
 */
package com.calsazo.calsazo.request.main;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.main.MainFirstData;
import com.calsazo.calsazo.request.BaseRequestInfo;

import java.util.HashMap;

public final class MainFirstDataRequest$$Info extends BaseRequestInfo<MainFirstDataRequest> {
    public MainFirstDataRequest$$Info() {
        method = Const.Method.Get;
        path = "/core/app/readpage/variables/v40";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters = new HashMap<>();
        postParameters = new HashMap<>();
        headerParameters = new HashMap<>();
        responseClass = MainFirstData.class;
    }
    @Override
    public void setParameters() {
        // A missing request leaves the maps empty, so the call carries no grade at all.
        if (request == null) return ;
        // Headers whose field is null are skipped. Keys from an earlier call are not cleared.
        if (((MainFirstDataRequest)request).timeStamp != null) {
            headerParameters.put("timeStamp", ((MainFirstDataRequest)request).timeStamp.toString());
        }
        if (((MainFirstDataRequest)request).sign != null) {
            headerParameters.put("sign", ((MainFirstDataRequest)request).sign.toString());
        }
        if (((MainFirstDataRequest)request).token != null) {
            headerParameters.put("token", ((MainFirstDataRequest)request).token.toString());
        }
        // grade is sent even when unset, so a default 0 goes out as "0" and grade 5 as "5".
        urlParameters.put("grade", String.valueOf(((MainFirstDataRequest)request).grade));
    }
}
