/*
 * Describes the GET call to /core/guoxue/end/unit/word/list with a 15 * 1000 timeout, no retries
 * and GXFontCardBean as the response type. setParameters copies non-null sign, timeStamp and token
 * into headers and unitId into the URL.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.gxcourse.GXFontCardBean;

import java.util.HashMap;

public final class GXFontCardRequest$$Info extends BaseRequestInfo<GXFontCardRequest> {


    public GXFontCardRequest$$Info() {
        method = Const.Method.Get;
        path = "/core/guoxue/end/unit/word/list";
        timeoutMills = 15 * 1000;
        retryTimes = 0;
        urlParameters = new HashMap<>();
        postParameters = new HashMap<>();
        headerParameters = new HashMap<>();
        responseClass = com.calsazo.calsazo.model.bean.gxcourse.GXFontCardBean.class;
    }

    @Override
    public void setParameters() {
        if (request == null) return;
		    if (request.sign != null) {
		        headerParameters.put("sign", request.sign.toString());
		    }
		    if (request.timeStamp != null) {
		        headerParameters.put("timeStamp", request.timeStamp.toString());
		    }
		    if (request.token != null) {
		        headerParameters.put("token", request.token.toString());
		    }
		    // unitId is the one URL value, so a null unitId leaves it out of the URL.
		    if (request.unitId != null) {
		        urlParameters.put("unitId", request.unitId.toString());
		    }
    }
}
