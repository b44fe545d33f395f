/*
 * Describes the GET call to /songdu/end/sound/records, whose reply is read as
 * ReadCourseUnitRecordHistory. setParameters puts three headers and up to three query values into
 * the maps the constructor built.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.ReadCourseUnitRecordHistory;

import java.util.HashMap;

public final class ReadCourseUnitRecordHistoryRequest$$Info extends BaseRequestInfo<ReadCourseUnitRecordHistoryRequest> {

	public ReadCourseUnitRecordHistoryRequest$$Info() {
		method = Const.Method.Get;
		path = "/songdu/end/sound/records";
		timeoutMills = 15000;
		retryTimes = 0;
		responseClass = ReadCourseUnitRecordHistory.class;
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
		if (request.planUnitId != null) urlParameters.put("planUnitId", request.planUnitId.toString());
		// dayNo and sectionNo are primitives with no null check, so both are always sent. An unset
		// request sends dayNo=0 and sectionNo=0, while day 3, section 2 becomes "3" and "2".
		urlParameters.put("dayNo", String.valueOf(request.dayNo));
		urlParameters.put("sectionNo", String.valueOf(request.sectionNo));
	}

}
