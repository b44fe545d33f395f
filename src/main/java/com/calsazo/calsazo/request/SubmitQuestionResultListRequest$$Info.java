/*
 * Describes the POST to /core/book/question/answer/submit. Its reply is read as QuestionStarsBean,
 * not a plain Map. setParameters copies sign, timeStamp and token into the headers, and copies
 * results into the body, each only when non-null.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.QuestionStarsBean;

import java.util.HashMap;

public final class SubmitQuestionResultListRequest$$Info extends BaseRequestInfo<SubmitQuestionResultListRequest> {
	public SubmitQuestionResultListRequest$$Info() {
		method = Const.Method.Post;
		path = "/core/book/question/answer/submit";
		timeoutMills = 15000;
		retryTimes = 0;
		urlParameters = new HashMap<String, String>();
		postParameters = new HashMap<String, String>();
		headerParameters = new HashMap<String, String>();
		// This endpoint's reply type differs from the Map used by most of its neighbours.
		responseClass = QuestionStarsBean.class;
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
		if (request.results != null) {
			postParameters.put("results", request.results.toString());
		}
	}
}
