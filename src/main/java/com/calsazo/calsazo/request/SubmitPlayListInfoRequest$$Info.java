/*
 * Describes the POST to /core/guoxue/end/course/leadaudio/listSave, with a Map response. The
 * constructor creates fresh, empty parameter maps, and setParameters fills them from the bound
 * request: the three header fields go to headerParameters and params goes to postParameters.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;
import java.util.Map;

public final class SubmitPlayListInfoRequest$$Info extends BaseRequestInfo<SubmitPlayListInfoRequest> {
	public SubmitPlayListInfoRequest$$Info() {
		method = Const.Method.Post;
		path = "/core/guoxue/end/course/leadaudio/listSave";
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
		// params is the only body field, so when it is null the request carries headers only.
		if (request.params != null) {
			postParameters.put("params", request.params.toString());
		}
	}
}
