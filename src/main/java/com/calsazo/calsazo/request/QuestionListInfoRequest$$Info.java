/*
 * Describes the GET call to /songdu/end/question/list, whose reply is read as QuestionListBean.
 * The constructor fixes the method, path and limits and creates the three maps. setParameters
 * later copies the request's non-null fields into the header and URL maps.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.QuestionListBean;

import java.util.HashMap;

public final class QuestionListInfoRequest$$Info extends BaseRequestInfo<QuestionListInfoRequest> {

	public QuestionListInfoRequest$$Info() {
		method = Const.Method.Get;
		path = "/songdu/end/question/list";
		timeoutMills = 15000;
		retryTimes = 0;
		responseClass = QuestionListBean.class;
		urlParameters = new HashMap<>();
		postParameters = new HashMap<>();
		headerParameters = new HashMap<>();
	}

	@Override
	public void setParameters() {
		// Nothing is copied until request is set. A null unitId is left out of the query rather
		// than sent blank.
		if (request == null) return;
		if (request.timeStamp != null) headerParameters.put("timeStamp", request.timeStamp.toString());
		if (request.sign != null) headerParameters.put("sign", request.sign.toString());
		if (request.token != null) headerParameters.put("token", request.token.toString());
		if (request.unitId != null) urlParameters.put("unitId", request.unitId.toString());
	}

}
