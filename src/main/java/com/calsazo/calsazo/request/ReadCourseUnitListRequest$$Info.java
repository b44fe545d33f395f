/*
 * Describes the GET call to /songdu/end/plan/detail, whose reply is read as ReadCourseDetail.
 * setParameters copies the three header strings and courseId into the maps the constructor built.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.ReadCourseDetail;

import java.util.HashMap;

public final class ReadCourseUnitListRequest$$Info extends BaseRequestInfo<ReadCourseUnitListRequest> {

	public ReadCourseUnitListRequest$$Info() {
		method = Const.Method.Get;
		path = "/songdu/end/plan/detail";
		timeoutMills = 15000;
		retryTimes = 0;
		responseClass = ReadCourseDetail.class;
		urlParameters = new HashMap<>();
		postParameters = new HashMap<>();
		headerParameters = new HashMap<>();
	}

	@Override
	public void setParameters() {
		if (request == null) return;
		if (request.timeStamp != null) headerParameters.put("timeStamp", request.timeStamp.toString());
		if (request.sign != null) headerParameters.put("sign", request.sign.toString());
		if (request.token != null) headerParameters.put("token", request.token.toString());
		// courseId selects the course in the query string and is omitted when null, which leaves
		// urlParameters empty.
		if (request.courseId != null) urlParameters.put("courseId", request.courseId.toString());
	}

}
