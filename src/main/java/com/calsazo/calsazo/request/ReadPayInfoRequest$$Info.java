/*
 * Describes the GET call to /songdu/end/order/pay/info, whose reply is read as ReadPayInfoBean.
 * setParameters copies the three header strings and courseId into the maps built by the
 * constructor.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.ReadPayInfoBean;

import java.util.HashMap;

public final class ReadPayInfoRequest$$Info extends BaseRequestInfo<ReadPayInfoRequest> {

	public ReadPayInfoRequest$$Info() {
		method = Const.Method.Get;
		path = "/songdu/end/order/pay/info";
		timeoutMills = 15000;
		retryTimes = 0;
		responseClass = ReadPayInfoBean.class;
		urlParameters = new HashMap<>();
		postParameters = new HashMap<>();
		headerParameters = new HashMap<>();
	}

	@Override
	public void setParameters() {
		if (request == null) return;
		if (request.timeStamp != null) headerParameters.put("timeStamp", request.timeStamp.toString());
		if (request.sign != null) headerParameters.put("sign", request.sign.toString());
		if (request.token != null) headerParameters.put("token", request.token.toString());
		// courseId goes into the query and, like the header values, is dropped when null.
		if (request.courseId != null) urlParameters.put("courseId", request.courseId.toString());
	}

}
