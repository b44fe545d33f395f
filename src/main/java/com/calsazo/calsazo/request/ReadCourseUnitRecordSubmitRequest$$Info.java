/*
 * Describes the POST to /songdu/end/sound/submit, whose reply is read as ResultWithIntBean. Unlike
 * the GET requests here, setParameters puts every non-header value into postParameters and leaves
 * urlParameters empty.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.ResultWithIntBean;

import java.util.HashMap;

public final class ReadCourseUnitRecordSubmitRequest$$Info extends BaseRequestInfo<ReadCourseUnitRecordSubmitRequest> {

	public ReadCourseUnitRecordSubmitRequest$$Info() {
		method = Const.Method.Post;
		path = "/songdu/end/sound/submit";
		timeoutMills = 15000;
		retryTimes = 0;
		responseClass = ResultWithIntBean.class;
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
		// planUnitId and audio are skipped when null. The four int fields are always written, so
		// an unset number goes out as "0" and an audioSeconds of 12 goes out as "12".
		if (request.planUnitId != null) postParameters.put("planUnitId", request.planUnitId.toString());
		postParameters.put("dayNo", String.valueOf(request.dayNo));
		postParameters.put("sectionNo", String.valueOf(request.sectionNo));
		postParameters.put("number", String.valueOf(request.number));
		// audio is posted as exactly the string the caller set, with no conversion here.
		if (request.audio != null) postParameters.put("audio", request.audio.toString());
		postParameters.put("audioSeconds", String.valueOf(request.audioSeconds));
	}

}
