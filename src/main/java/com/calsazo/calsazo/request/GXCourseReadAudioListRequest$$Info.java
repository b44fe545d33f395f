/*
 * Describes the GET call to /core/guoxue/end/unit/audio/list. The constructor fixes the method,
 * the path, a 15 * 1000 timeout, no retries, three empty maps and GXCourseReadAudioListBean as the
 * response type. setParameters then copies the held request's fields into the header and URL maps.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.GXCourseReadAudioListBean;

import java.util.HashMap;

public final class GXCourseReadAudioListRequest$$Info extends BaseRequestInfo<GXCourseReadAudioListRequest> {


    public GXCourseReadAudioListRequest$$Info() {
        method = Const.Method.Get;
        path = "/core/guoxue/end/unit/audio/list";
        timeoutMills = 15 * 1000;
        retryTimes = 0;
        urlParameters = new HashMap<>();
        postParameters = new HashMap<>();
        headerParameters = new HashMap<>();
        responseClass = com.calsazo.calsazo.model.bean.GXCourseReadAudioListBean.class;
    }

    /**
     * The maps are not cleared here, so calling this again after a field turns null keeps that
     * field's old value.
     */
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
		        urlParameters.put("unitId", request.unitId.toString());
		    }
		    // Ints are always sent: unset they go as "0", and limit 20 with offset 40 gives "20"
		    // and "40".
		    urlParameters.put("limit", String.valueOf(request.limit));
		    urlParameters.put("offset", String.valueOf(request.offset));
		    if (request.includeSelf != null) {
		        urlParameters.put("includeSelf", request.includeSelf.toString());
		    }
    }
}
