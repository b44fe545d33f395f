/*
 * Describes the POST to /core/guoxue/end/unit/uploadAudio, with a Map response. The constructor
 * gives each instance its own empty maps. setParameters fills them from the bound request: the
 * three header fields go to the headers and params goes to the body.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;
import java.util.Map;

public final class SubmitRecordInfoRequest$$Info extends BaseRequestInfo<SubmitRecordInfoRequest> {
	public SubmitRecordInfoRequest$$Info() {
		method = Const.Method.Post;
		path = "/core/guoxue/end/unit/uploadAudio";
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
		// The header keys land in a HashMap, which keeps no insertion order, so the order of these
		// puts does not fix header order.
		if (request.sign != null) {
			headerParameters.put("sign", request.sign.toString());
		}
		if (request.timeStamp != null) {
			headerParameters.put("timeStamp", request.timeStamp.toString());
		}
		if (request.token != null) {
			headerParameters.put("token", request.token.toString());
		}
		if (request.params != null) {
			postParameters.put("params", request.params.toString());
		}
	}
}
