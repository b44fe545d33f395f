/*
 * Describes the GET call to /core/guoxue/end/course/share/page/get with a 15 * 1000 timeout, no
 * retries and empty maps. setParameters sends sign, timeStamp and token as headers and productId
 * and category as URL values, each only when it is not null.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;
import java.util.Map;

public final class GXCourseShareInfoRequest$$Info extends BaseRequestInfo<GXCourseShareInfoRequest> {


    public GXCourseShareInfoRequest$$Info() {
        method = Const.Method.Get;
        path = "/core/guoxue/end/course/share/page/get";
        timeoutMills = 15 * 1000;
        retryTimes = 0;
        urlParameters = new HashMap<>();
        postParameters = new HashMap<>();
        headerParameters = new HashMap<>();
        // The reply is read into a plain Map, as no bean type is given for this call.
        responseClass = Map.class;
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
		    if (request.productId != null) {
		        urlParameters.put("productId", request.productId.toString());
		    }
		    if (request.category != null) {
		        urlParameters.put("category", request.category.toString());
		    }
    }
}
