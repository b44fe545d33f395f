/*
 * Describes the GET call to /core/guoxue/end/unit/list with a 15 * 1000 timeout, no retries and
 * GXCourseUnitListBean as the response type. setParameters sends non-null sign, timeStamp and
 * token as headers and puts the paging values, filters and free in the URL.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.GXCourseUnitListBean;

import java.util.HashMap;

public final class GXCourseUnitListRequest$$Info extends BaseRequestInfo<GXCourseUnitListRequest> {


    public GXCourseUnitListRequest$$Info() {
        method = Const.Method.Get;
        path = "/core/guoxue/end/unit/list";
        timeoutMills = 15 * 1000;
        retryTimes = 0;
        urlParameters = new HashMap<>();
        postParameters = new HashMap<>();
        headerParameters = new HashMap<>();
        responseClass = com.calsazo.calsazo.model.bean.GXCourseUnitListBean.class;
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
		    // limit and offset are ints and are always sent: left unset both go as "0", while
		    // limit 10 with offset 20 gives "10" and "20".
		    urlParameters.put("limit", String.valueOf(request.limit));
		    urlParameters.put("offset", String.valueOf(request.offset));
		    if (request.courseId != null) {
		        urlParameters.put("courseId", request.courseId.toString());
		    }
		    if (request.categoryId != null) {
		        urlParameters.put("categoryId", request.categoryId.toString());
		    }
		    // free is a boolean, so it is always sent as "true" or "false", and as "false" when
		    // never set.
		    urlParameters.put("free", String.valueOf(request.free));
		    if (request.nameLike != null) {
		        urlParameters.put("nameLike", request.nameLike.toString());
		    }
    }
}
