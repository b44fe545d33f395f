/*
 * Describes a GET to the course list path that returns GXCourseListBean. The constructor fixes the
 * method, the path, a 15000 ms timeout, zero retries and empty maps. setParameters fills the
 * headers and query values from the attached request.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.GXCourseListBean;

import java.util.HashMap;

public final class GXCourseListRequest$$Info extends BaseRequestInfo<GXCourseListRequest> {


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
        // limit and offset are put every time, even when left at 0, while column is added only
        // when non-null. For example, limit 10, offset 20 and no column give just limit "10" and
        // offset "20".
        this.urlParameters.put("limit", String.valueOf(request.limit));
        this.urlParameters.put("offset", String.valueOf(request.offset));
        if (request.column != null) {
            this.urlParameters.put("column", request.column.toString());
        }
    }

    public GXCourseListRequest$$Info() {
        this.method = Const.Method.Get;
        this.path = "/core/guoxue/end/course/list";
        this.timeoutMills = 15 * 1000;
        this.retryTimes = 0;
        this.urlParameters = new HashMap<>();
        this.postParameters = new HashMap<>();
        this.headerParameters = new HashMap<>();
        this.responseClass = GXCourseListBean.class;
    }

}
