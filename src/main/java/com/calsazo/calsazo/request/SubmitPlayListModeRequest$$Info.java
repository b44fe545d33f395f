/*
 * Describes the POST to /core/guoxue/end/course/leadaudio/playmodeSave, with a Map response.
 * setParameters reads the bound request and sends sign, timeStamp and token as headers. It sends
 * courseId, currentPlaymode and params in the post body.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;
import java.util.Map;

public final class SubmitPlayListModeRequest$$Info extends BaseRequestInfo<SubmitPlayListModeRequest> {
	public SubmitPlayListModeRequest$$Info() {
		method = Const.Method.Post;
		path = "/core/guoxue/end/course/leadaudio/playmodeSave";
		timeoutMills = 15000;
		retryTimes = 0;
		urlParameters = new HashMap<String, String>();
		postParameters = new HashMap<String, String>();
		headerParameters = new HashMap<String, String>();
		responseClass = Map.class;
	}

	@Override
	public void setParameters() {
		if (request == null) {
			return;
		}
		if (request.sign != null) {
			headerParameters.put("sign", request.sign.toString());
		}
		if (request.timeStamp != null) {
			headerParameters.put("timeStamp", request.timeStamp.toString());
		}
		if (request.token != null) {
			headerParameters.put("token", request.token.toString());
		}
		// Each of the three body fields is optional here. A null field is left out of the map
		// rather than sent as an empty value.
		if (request.courseId != null) {
			postParameters.put("courseId", request.courseId.toString());
		}
		if (request.currentPlaymode != null) {
			postParameters.put("currentPlaymode", request.currentPlaymode.toString());
		}
		if (request.params != null) {
			postParameters.put("params", request.params.toString());
		}
	}
}
