/*
 * Describes the GET call to /songdu/end/unit/detail, whose reply is read as ReadCourseUnitDetail.
 * When setParameters runs, it turns a ReadCourseUnitDetailRequest into header and query maps.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.ReadCourseUnitDetail;

import java.util.HashMap;

public final class ReadCourseUnitDetailRequest$$Info extends BaseRequestInfo<ReadCourseUnitDetailRequest> {

	public ReadCourseUnitDetailRequest$$Info() {
		method = Const.Method.Get;
		path = "/songdu/end/unit/detail";
		timeoutMills = 15000;
		retryTimes = 0;
		responseClass = ReadCourseUnitDetail.class;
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
		// unitId is the only query value, and a null one is omitted entirely. For example, a
		// request with only a token set yields an empty urlParameters map.
		if (request.unitId != null) urlParameters.put("unitId", request.unitId.toString());
	}

}
