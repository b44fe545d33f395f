/*
 * Describes the POST to /core/pocketQuestion/answer/create for a picture answer. The constructor
 * fixes the method, path, timeout, a retry count of 0 and three empty maps. setParameters then
 * copies the bound request's non-null fields into those maps: sign, timeStamp and token go to the
 * headers, and questionId, answerPicUrls and answerText go to the post body.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;
import java.util.Map;

public final class SubmitPicAnswerRequest$$Info extends BaseRequestInfo<SubmitPicAnswerRequest> {
	public SubmitPicAnswerRequest$$Info() {
		method = Const.Method.Post;
		path = "/core/pocketQuestion/answer/create";
		timeoutMills = 15000;
		retryTimes = 0;
		urlParameters = new HashMap<String, String>();
		postParameters = new HashMap<String, String>();
		headerParameters = new HashMap<String, String>();
		responseClass = Map.class;
	}

	@Override
	public void setParameters() {
		// With no request bound, the maps stay as the constructor left them.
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
		if (request.questionId != null) {
			postParameters.put("questionId", request.questionId.toString());
		}
		if (request.answerPicUrls != null) {
			postParameters.put("answerPicUrls", request.answerPicUrls.toString());
		}
		if (request.answerText != null) {
			postParameters.put("answerText", request.answerText.toString());
		}
	}
}
