/*
 * Describes the GET call to /core/guoxue/end/unit/get with a 15 * 1000 timeout, no retries and
 * GXCourseTrainingListInfo as the response type. setParameters copies non-null sign, timeStamp and
 * token into headers and unitId into the URL.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.GXCourseTrainingListInfo;

import java.util.HashMap;

public final class GXCourseUnitTrainingInfoRequest$$Info extends BaseRequestInfo<GXCourseUnitTrainingInfoRequest> {


    public GXCourseUnitTrainingInfoRequest$$Info() {
        method = Const.Method.Get;
        path = "/core/guoxue/end/unit/get";
        timeoutMills = 15 * 1000;
        retryTimes = 0;
        urlParameters = new HashMap<>();
        postParameters = new HashMap<>();
        headerParameters = new HashMap<>();
        responseClass = com.calsazo.calsazo.model.bean.GXCourseTrainingListInfo.class;
    }

    @Override
    public void setParameters() {
        // A null request returns at once and leaves all three maps empty, as the constructor made
        // them.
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
		    if (request.unitId != null) {
		        urlParameters.put("unitId", request.unitId.toString());
		    }
    }
}
