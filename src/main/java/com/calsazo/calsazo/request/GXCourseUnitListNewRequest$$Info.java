/*
 * Describes the GET call to /core/guoxue/end/last/unit/list with a 15 * 1000 timeout, no retries
 * and GXUnitListNewBean as the response type. setParameters sends non-null sign, timeStamp and
 * token as headers and non-null courseId, categoryId and nameLike as URL values.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.GXUnitListNewBean;

import java.util.HashMap;

public final class GXCourseUnitListNewRequest$$Info extends BaseRequestInfo<GXCourseUnitListNewRequest> {


    public GXCourseUnitListNewRequest$$Info() {
        method = Const.Method.Get;
        path = "/core/guoxue/end/last/unit/list";
        timeoutMills = 15 * 1000;
        retryTimes = 0;
        urlParameters = new HashMap<>();
        postParameters = new HashMap<>();
        headerParameters = new HashMap<>();
        responseClass = com.calsazo.calsazo.model.bean.GXUnitListNewBean.class;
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
		    // Each of the three URL filters is optional: with only courseId set, the URL gets
		    // courseId alone and no empty categoryId or nameLike keys.
		    if (request.courseId != null) {
		        urlParameters.put("courseId", request.courseId.toString());
		    }
		    if (request.categoryId != null) {
		        urlParameters.put("categoryId", request.categoryId.toString());
		    }
		    if (request.nameLike != null) {
		        urlParameters.put("nameLike", request.nameLike.toString());
		    }
    }
}
