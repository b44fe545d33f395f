/*
 * Describes the GET call to /core/guoxue/end/last/unit/audio with a 15 * 1000 timeout, no retries
 * and GXCourseUnitInfo as the response type. setParameters copies sign, timeStamp and token into
 * headers and unitId into the URL, skipping any that are null.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.GXCourseUnitInfo;

import java.util.HashMap;

public final class GXCourseUnitInfoRequest$$Info extends BaseRequestInfo<GXCourseUnitInfoRequest> {


    public GXCourseUnitInfoRequest$$Info() {
        method = Const.Method.Get;
        path = "/core/guoxue/end/last/unit/audio";
        timeoutMills = 15 * 1000;
        retryTimes = 0;
        urlParameters = new HashMap<>();
        postParameters = new HashMap<>();
        headerParameters = new HashMap<>();
        responseClass = com.calsazo.calsazo.model.bean.GXCourseUnitInfo.class;
    }

    @Override
    public void setParameters() {
        // With no request held, the maps created in the constructor stay empty.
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
		    // A null unitId adds no key at all, rather than an empty value.
		    if (request.unitId != null) {
		        urlParameters.put("unitId", request.unitId.toString());
		    }
    }
}
