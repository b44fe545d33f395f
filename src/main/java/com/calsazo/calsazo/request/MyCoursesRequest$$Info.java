/*
 * Describes the GET call for MyCoursesRequest, with MyCoursesBean as the response class, a 15000
 * ms timeout and no retries. Only headers are filled: setParameters adds timeStamp, sign and
 * token, each when non-null, and leaves the URL and post maps empty. It does nothing if no request
 * has been assigned.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.MyCoursesBean;

import java.util.HashMap;

public final class MyCoursesRequest$$Info extends BaseRequestInfo<MyCoursesRequest> {
    public MyCoursesRequest$$Info(){
        method = Const.Method.Get;
        path = "/core/columnCourse/received/list";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters = new HashMap<>();
        postParameters = new HashMap<>();
        headerParameters = new HashMap<>();
        responseClass = MyCoursesBean.class;
    }

    @Override
    public void setParameters() {
        if (request == null) return;
        if (request.timeStamp != null) {
            headerParameters.put("timeStamp", request.timeStamp.toString());
        }
        if (request.sign != null) {
            headerParameters.put("sign", request.sign.toString());
        }
        if (request.token != null) {
            headerParameters.put("token", request.token.toString());
        }
    }
}
