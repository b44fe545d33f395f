/*
 * Describes the POST to /checkpoint/end/booktask/select/submit, with the reply read as ResultBean.
 * setParameters sends the non-null sign, timeStamp and token as headers. It sends taskId, selectId
 * and optionNo in the post body.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.ResultBean;

import java.util.HashMap;

public final class SubmitSelectAnswerRequest$$Info extends BaseRequestInfo<SubmitSelectAnswerRequest> {
	public SubmitSelectAnswerRequest$$Info() {
		method = Const.Method.Post;
		path = "/checkpoint/end/booktask/select/submit";
		timeoutMills = 15000;
		retryTimes = 0;
		urlParameters = new HashMap<String, String>();
		postParameters = new HashMap<String, String>();
		headerParameters = new HashMap<String, String>();
		responseClass = ResultBean.class;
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
		// Each of taskId, selectId and optionNo is put only when non-null. A partly filled request
		// therefore sends fewer body keys instead of raising an error.
		if (request.taskId != null) {
			postParameters.put("taskId", request.taskId.toString());
		}
		if (request.selectId != null) {
			postParameters.put("selectId", request.selectId.toString());
		}
		if (request.optionNo != null) {
			postParameters.put("optionNo", request.optionNo.toString());
		}
	}
}
