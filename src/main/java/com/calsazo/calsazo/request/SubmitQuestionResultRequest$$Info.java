/*
 * Describes the POST to /songdu/end/question/result, with a Map response. setParameters sends the
 * non-null header strings as headers and planUnitId in the body when it is set. It always sends
 * stars.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;
import java.util.Map;

public final class SubmitQuestionResultRequest$$Info extends BaseRequestInfo<SubmitQuestionResultRequest> {
	public SubmitQuestionResultRequest$$Info() {
		method = Const.Method.Post;
		path = "/songdu/end/question/result";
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
		if (request.planUnitId != null) {
			postParameters.put("planUnitId", request.planUnitId.toString());
		}

        // stars is an int and is never skipped. Left unset, it goes out as "0"; a value of 3 goes
        // out as "3".
        postParameters.put("stars", String.valueOf(request.stars));
	}
}
