/*
 * Describes the GET call to /songdu/end/baby/info, whose reply is read as ReadBabyInfoBean. It
 * fills no query or body values, only the three header values.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.ReadBabyInfoBean;

import java.util.HashMap;

public final class ReadBabyInfoRequest$$Info extends BaseRequestInfo<ReadBabyInfoRequest> {

	public ReadBabyInfoRequest$$Info() {
		method = Const.Method.Get;
		path = "/songdu/end/baby/info";
		timeoutMills = 15000;
		retryTimes = 0;
		responseClass = ReadBabyInfoBean.class;
		urlParameters = new HashMap<>();
		postParameters = new HashMap<>();
		headerParameters = new HashMap<>();
	}

	@Override
	public void setParameters() {
		// When no request is attached, all three maps stay empty. Each null header field is
		// skipped rather than sent blank.
		if (request == null) return;
		if (request.timeStamp != null) headerParameters.put("timeStamp", request.timeStamp.toString());
		if (request.sign != null) headerParameters.put("sign", request.sign.toString());
		if (request.token != null) headerParameters.put("token", request.token.toString());
	}

}
