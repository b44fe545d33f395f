/*
 * Describes the GET call to /core/guoxue/end/last/course/detail with a 15 * 1000 timeout, no
 * retries and GXDetailCommonBean as the response type. setParameters copies non-null sign,
 * timeStamp and token into headers and courseId into the URL.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.GXDetailCommonBean;

import java.util.HashMap;

public final class GXDetailCommonRequest$$Info extends BaseRequestInfo<GXDetailCommonRequest> {


    public GXDetailCommonRequest$$Info() {
        method = Const.Method.Get;
        path = "/core/guoxue/end/last/course/detail";
        timeoutMills = 15 * 1000;
        retryTimes = 0;
        urlParameters = new HashMap<>();
        postParameters = new HashMap<>();
        headerParameters = new HashMap<>();
        responseClass = com.calsazo.calsazo.model.bean.GXDetailCommonBean.class;
    }

    /**
     * Only headerParameters and urlParameters are filled here, so postParameters stays empty for
     * this GET call.
     */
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
		    if (request.courseId != null) {
		        urlParameters.put("courseId", request.courseId.toString());
		    }
    }
}
