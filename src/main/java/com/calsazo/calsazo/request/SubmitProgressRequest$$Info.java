/*
 * Describes the progress update at /core/guoxue/end/last/midea/progress/set as a GET, with a Map
 * response. setParameters puts the non-null header strings into headerParameters. It puts the
 * three int fields into urlParameters, so they travel in the query rather than a body.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;
import java.util.Map;

public final class SubmitProgressRequest$$Info extends BaseRequestInfo<SubmitProgressRequest> {
	public SubmitProgressRequest$$Info() {
		method = Const.Method.Get;
		path = "/core/guoxue/end/last/midea/progress/set";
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
		if (request.timeStamp != null) {
			headerParameters.put("timeStamp", request.timeStamp.toString());
		}
		if (request.sign != null) {
			headerParameters.put("sign", request.sign.toString());
		}
		if (request.token != null) {
			headerParameters.put("token", request.token.toString());
		}

        // An int cannot be null, so these three keys are always added. An unset field goes out as
        // its default; for example, quitPosition 0 becomes "0".
        urlParameters.put("unitId", String.valueOf(request.unitId));
        urlParameters.put("mideaType", String.valueOf(request.mideaType));
        urlParameters.put("quitPosition", String.valueOf(request.quitPosition));
	}
}
