/*
 * Describes a GET to the product purchased path that returns GXCourseBuyInfo. The constructor sets
 * the fixed call settings and empty maps. setParameters copies the three auth headers, plus
 * productId and category as query values, from the attached request.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.GXCourseBuyInfo;

import java.util.HashMap;

public final class GXCourseBuyInfoRequest$$Info extends BaseRequestInfo<GXCourseBuyInfoRequest> {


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
        // productId and category are checked separately, so either can be set alone. With only
        // productId set, the URL map holds just productId.
        if (request.productId != null) {
            this.urlParameters.put("productId", request.productId.toString());
        }
        if (request.category != null) {
            this.urlParameters.put("category", request.category.toString());
        }
    }

    public GXCourseBuyInfoRequest$$Info() {
        this.method = Const.Method.Get;
        this.path = "/core/guoxue/end/product/purchased";
        this.timeoutMills = 15 * 1000;
        this.retryTimes = 0;
        this.urlParameters = new HashMap<>();
        this.postParameters = new HashMap<>();
        this.headerParameters = new HashMap<>();
        this.responseClass = GXCourseBuyInfo.class;
    }

}
