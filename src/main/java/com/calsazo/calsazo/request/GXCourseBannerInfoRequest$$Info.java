/*
 * Describes a GET to the salepack get path that returns GxCourseBannerInfo. The constructor fixes
 * the call settings and empty maps. setParameters fills the headers and the salePackId query value
 * from the attached request, skipping any null field.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.GxCourseBannerInfo;

import java.util.HashMap;

public final class GXCourseBannerInfoRequest$$Info extends BaseRequestInfo<GXCourseBannerInfoRequest> {


    @Override
    public void setParameters() {
        if (request == null) return;
        if (request.sign != null) {
            this.headerParameters.put("sign", request.sign.toString());
        }
        if (request.timeStamp != null) {
            this.headerParameters.put("timeStamp", request.timeStamp.toString());
        }
        if (request.token != null) {
            this.headerParameters.put("token", request.token.toString());
        }
        // A null salePackId leaves the URL map empty, while any non-null headers are still added.
        if (request.salePackId != null) {
            this.urlParameters.put("salePackId", request.salePackId.toString());
        }
    }

    public GXCourseBannerInfoRequest$$Info() {
        this.method = Const.Method.Get;
        this.path = "/core/guoxue/end/course/salepack/get";
        this.timeoutMills = 15 * 1000;
        this.retryTimes = 0;
        this.urlParameters = new HashMap<>();
        this.postParameters = new HashMap<>();
        this.headerParameters = new HashMap<>();
        this.responseClass = GxCourseBannerInfo.class;
    }

}
