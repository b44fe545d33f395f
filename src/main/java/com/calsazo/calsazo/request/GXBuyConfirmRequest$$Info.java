/*
 * Describes a GET to the course purchase confirm path that returns GXBuyConfirmBean. The
 * constructor sets the fixed call settings and empty maps. setParameters copies the three auth
 * headers and courseId from the attached request.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.gxcourse.GXBuyConfirmBean;

import java.util.HashMap;

public final class GXBuyConfirmRequest$$Info extends BaseRequestInfo<GXBuyConfirmRequest> {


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
        // courseId is the only query value. When it is null, no key is added and the URL map stays
        // empty.
        if (request.courseId != null) {
            this.urlParameters.put("courseId", request.courseId.toString());
        }
    }

    public GXBuyConfirmRequest$$Info() {
        this.method = Const.Method.Get;
        this.path = "/core/guoxue/end/last/course/purchase/confirm";
        this.timeoutMills = 15 * 1000;
        this.retryTimes = 0;
        this.urlParameters = new HashMap<>();
        this.postParameters = new HashMap<>();
        this.headerParameters = new HashMap<>();
        this.responseClass = GXBuyConfirmBean.class;
    }

}
