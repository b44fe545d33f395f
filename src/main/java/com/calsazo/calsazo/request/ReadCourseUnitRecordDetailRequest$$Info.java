/*
 * Describes the GET call to /songdu/end/sound/detail, whose reply is read as
 * ReadCourseUnitRecordDetail. setParameters fills the headers from timeStamp, sign and token and
 * the query from planUnitId.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.ReadCourseUnitRecordDetail;

import java.util.HashMap;

public final class ReadCourseUnitRecordDetailRequest$$Info extends BaseRequestInfo<ReadCourseUnitRecordDetailRequest> {

	public ReadCourseUnitRecordDetailRequest$$Info() {
		method = Const.Method.Get;
		path = "/songdu/end/sound/detail";
		timeoutMills = 15000;
		retryTimes = 0;
		responseClass = ReadCourseUnitRecordDetail.class;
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
		// The query is keyed by planUnitId, not unitId. A null value leaves urlParameters empty,
		// so no identifier goes out with the call.
		if (request.planUnitId != null) urlParameters.put("planUnitId", request.planUnitId.toString());
	}

}
