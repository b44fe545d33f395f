/*
 * Describes the opening-screen advertisement endpoint: a GET with a 15-second timeout and no
 * retries, with the response parsed into AdvertisemnentBean. setParameters copies only the
 * non-null sign, timeStamp and token values into headers.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.AdvertisemnentBean;

import java.util.HashMap;

public final class AdvertisementRequest$$Info extends BaseRequestInfo<AdvertisementRequest> {
    public AdvertisementRequest$$Info() {
        // GET is set here, and the request annotation names no method.
        this.method = Const.Method.Get;
        this.path = "/core/app/openscreen/get";
        this.timeoutMills = 15000;
        this.retryTimes = 0;
        this.urlParameters = new HashMap<>();
        this.postParameters = new HashMap<>();
        this.headerParameters = new HashMap<>();
        // The response body is mapped onto this bean class.
        this.responseClass = AdvertisemnentBean.class;
    }

    @Override
    public void setParameters() {
        // When no request is bound, no headers are set.
        if (request == null) {
            return;
        }
        // Each header is added only when its field is non-null.
        if (request.timeStamp != null) {
            headerParameters.put("timeStamp", request.timeStamp.toString());
        }
        if (request.sign != null) {
            headerParameters.put("sign", request.sign.toString());
        }
        if (request.token != null) {
            headerParameters.put("token", request.token.toString());
        }
    }
}
