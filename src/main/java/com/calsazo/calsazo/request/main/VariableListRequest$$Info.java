/*
 * Describes the GET call to the study variables endpoint, read as a VariablesBean, with a 15 s
 * timeout and no retries.
 */
package com.calsazo.calsazo.request.main;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.main.VariablesBean;
import com.calsazo.calsazo.request.BaseRequestInfo;

import java.util.HashMap;

public final class VariableListRequest$$Info extends BaseRequestInfo<VariableListRequest> {

    public VariableListRequest$$Info() {
        method = Const.Method.Get;
        path = "/core/study/variables";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters = new HashMap<>();
        postParameters = new HashMap<>();
        headerParameters = new HashMap<>();
        responseClass = VariablesBean.class;
    }

    @Override
    public void setParameters() {
        // The call carries only headers, so urlParameters and postParameters stay empty. Each
        // header is added only when its field is non-null, and a null request leaves
        // headerParameters empty as well.
        if (request == null) return;
                    if(request.timeStamp!=null)
                headerParameters.put("timeStamp",request.timeStamp.toString());
                    if(request.sign!=null)
                headerParameters.put("sign",request.sign.toString());
                    if(request.token!=null)
                headerParameters.put("token",request.token.toString());
            }
}
