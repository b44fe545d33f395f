/*
 * Describes the GET call to /core/guoxue/end/course/leadaudio/list with a 15 * 1000 timeout, no
 * retries and CourseUnitPlayList as the response type. setParameters copies non-null sign,
 * timeStamp and token into headers and courseId into the URL.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.CourseUnitPlayList;

import java.util.HashMap;

public final class GXCourseUnitPlayListRequest$$Info extends BaseRequestInfo<GXCourseUnitPlayListRequest> {


    public GXCourseUnitPlayListRequest$$Info() {
        method = Const.Method.Get;
        path = "/core/guoxue/end/course/leadaudio/list";
        timeoutMills = 15 * 1000;
        retryTimes = 0;
        urlParameters = new HashMap<>();
        postParameters = new HashMap<>();
        headerParameters = new HashMap<>();
        responseClass = com.calsazo.calsazo.model.bean.CourseUnitPlayList.class;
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
		    // courseId is the only URL value, so when it is null the URL carries no parameters
		    // from this request.
		    if (request.courseId != null) {
		        urlParameters.put("courseId", request.courseId.toString());
		    }
    }
}
