/*
 * Describes the POST to /core/guoxue/end/unit/audio/score/process, with the reply read as
 * GxRecordScoreInfo. setParameters puts the non-null sign, timeStamp and token into
 * headerParameters, and puts params into postParameters.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.GxRecordScoreInfo;

import java.util.HashMap;

public final class SubmitRecordScoreInfoRequest$$Info extends BaseRequestInfo<SubmitRecordScoreInfoRequest> {
	public SubmitRecordScoreInfoRequest$$Info() {
		method = Const.Method.Post;
		path = "/core/guoxue/end/unit/audio/score/process";
		timeoutMills = 15000;
		retryTimes = 0;
		urlParameters = new HashMap<String, String>();
		postParameters = new HashMap<String, String>();
		headerParameters = new HashMap<String, String>();
		// Callers of this endpoint get a typed score object rather than the generic Map.
		responseClass = GxRecordScoreInfo.class;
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
		if (request.params != null) {
			postParameters.put("params", request.params.toString());
		}
	}
}
