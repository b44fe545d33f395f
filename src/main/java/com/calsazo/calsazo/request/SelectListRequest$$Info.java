/*
 * Describes a GET that fetches a select list for a task, expecting a SelectListBean. setParameters
 * adds each non-null header string, and adds taskId to the URL map only when it is non-null.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.SelectListBean;

import java.util.HashMap;

public final class SelectListRequest$$Info extends BaseRequestInfo<SelectListRequest> {

    public SelectListRequest$$Info() {
        method = Const.Method.Get;
        path = "/checkpoint/end/booktask/select/list";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters = new HashMap();
        postParameters = new HashMap();
        headerParameters = new HashMap();
        responseClass = SelectListBean.class;
    }

    public void setParameters() {

        // Without a bound request, nothing is copied.
        if (request == null){
            return;
        }

        {
            if(((SelectListRequest) request).sign != null) headerParameters.put("sign", ((SelectListRequest) request).sign.toString());

        }
        {
            if(((SelectListRequest) request).timeStamp != null) headerParameters.put("timeStamp", ((SelectListRequest) request).timeStamp.toString());

        }
        {
            if(((SelectListRequest) request).token != null) headerParameters.put("token", ((SelectListRequest) request).token.toString());

        }
        {
            // taskId is a String, so a null value leaves the query empty.
            if(((SelectListRequest) request).taskId != null) urlParameters.put("taskId", ((SelectListRequest) request).taskId.toString());

        }
    }
}
