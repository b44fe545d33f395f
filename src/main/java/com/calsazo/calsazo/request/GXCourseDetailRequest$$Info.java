/*
 * Describes a GET to the course detail path that returns GXCourseCatalogInfo. The constructor
 * fixes the method, the path, a 15000 ms timeout, zero retries and fresh maps. setParameters fills
 * the headers and the courseId query value from the attached request.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.GXCourseCatalogInfo;

import java.util.HashMap;

public final class GXCourseDetailRequest$$Info extends BaseRequestInfo<GXCourseDetailRequest> {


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
        // A null courseId adds no key, so the URL map stays empty and only the non-null headers
        // are filled.
        if (request.courseId != null) {
            this.urlParameters.put("courseId", request.courseId.toString());
        }
    }

    public GXCourseDetailRequest$$Info() {
        this.method = Const.Method.Get;
        this.path = "/core/guoxue/end/course/detail";
        this.timeoutMills = 15 * 1000;
        this.retryTimes = 0;
        this.urlParameters = new HashMap<>();
        this.postParameters = new HashMap<>();
        this.headerParameters = new HashMap<>();
        this.responseClass = GXCourseCatalogInfo.class;
    }

}
