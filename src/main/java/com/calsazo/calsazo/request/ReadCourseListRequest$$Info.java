/*
 * Describes the GET call to /songdu/end/course/list with a ReadCourseListBean reply. The
 * constructor must run first, because setParameters writes into the maps it creates, and only
 * header values are ever filled.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.ReadCourseListBean;

import java.util.HashMap;

public final class ReadCourseListRequest$$Info extends BaseRequestInfo<ReadCourseListRequest> {

	public ReadCourseListRequest$$Info() {
		method = Const.Method.Get;
		path = "/songdu/end/course/list";
		timeoutMills = 15000;
		retryTimes = 0;
		responseClass = ReadCourseListBean.class;
		urlParameters = new HashMap<>();
		postParameters = new HashMap<>();
		headerParameters = new HashMap<>();
	}

	@Override
	public void setParameters() {
		// A missing request leaves the headers empty rather than failing.
		if (request == null) return;
		if (request.timeStamp != null) headerParameters.put("timeStamp", request.timeStamp.toString());
		if (request.sign != null) headerParameters.put("sign", request.sign.toString());
		if (request.token != null) headerParameters.put("token", request.token.toString());
	}

}
