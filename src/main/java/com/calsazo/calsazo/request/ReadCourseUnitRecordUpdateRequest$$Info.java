/*
 * Describes the POST to /songdu/end/sound/update. It sends recordId, audio and audioSeconds as
 * body values and the three strings as headers.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;
import java.util.Map;

public final class ReadCourseUnitRecordUpdateRequest$$Info extends BaseRequestInfo<ReadCourseUnitRecordUpdateRequest> {

	public ReadCourseUnitRecordUpdateRequest$$Info() {
		method = Const.Method.Post;
		path = "/songdu/end/sound/update";
		timeoutMills = 15000;
		retryTimes = 0;
		// The reply type here is the raw Map interface, not a bean class.
		responseClass = Map.class;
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
		if (request.recordId != null) postParameters.put("recordId", request.recordId.toString());
		if (request.audio != null) postParameters.put("audio", request.audio.toString());
		// audioSeconds is posted even when unset, as "0", while recordId and audio are left out
		// when null.
		postParameters.put("audioSeconds", String.valueOf(request.audioSeconds));
	}

}
