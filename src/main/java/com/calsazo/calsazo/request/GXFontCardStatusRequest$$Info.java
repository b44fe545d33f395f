/*
 * Describes the POST call to /core/guoxue/end/unit/word/learned with a 15 * 1000 timeout, no
 * retries and the reply read as a String. setParameters puts non-null sign, timeStamp and token
 * into headers and unitId, wordId and params into the post map.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;

public final class GXFontCardStatusRequest$$Info extends BaseRequestInfo<GXFontCardStatusRequest> {


    public GXFontCardStatusRequest$$Info() {
        method = Const.Method.Post;
        path = "/core/guoxue/end/unit/word/learned";
        timeoutMills = 15 * 1000;
        retryTimes = 0;
        urlParameters = new HashMap<>();
        postParameters = new HashMap<>();
        headerParameters = new HashMap<>();
        responseClass = java.lang.String.class;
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
		    if (request.unitId != null) {
		        postParameters.put("unitId", request.unitId.toString());
		    }
		    // wordId is an int, so it is always posted: as "0" when unset, and a wordId of 57 goes
		    // as "57".
		    postParameters.put("wordId", String.valueOf(request.wordId));
		    if (request.params != null) {
		        postParameters.put("params", request.params.toString());
		    }
    }
}
