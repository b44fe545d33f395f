/*
 * Describes a GET to the unit summery list path that returns CourseUnitSimplePlayList. The
 * constructor fixes the call settings and empty maps. setParameters copies the auth headers and
 * the courseId query value from the attached request, skipping nulls.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.CourseUnitSimplePlayList;

import java.util.HashMap;

public final class GXCourseHarryPotterUnitPlayListRequest$$Info extends BaseRequestInfo<GXCourseHarryPotterUnitPlayListRequest> {


    @Override
    public void setParameters() {
        // Exits early when no request is attached, so all three maps stay empty instead of a field
        // read failing on null.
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
        if (request.courseId != null) {
            this.urlParameters.put("courseId", request.courseId.toString());
        }
    }

    public GXCourseHarryPotterUnitPlayListRequest$$Info() {
        this.method = Const.Method.Get;
        this.path = "/core/guoxue/end/unit/summery/list";
        this.timeoutMills = 15 * 1000;
        this.retryTimes = 0;
        this.urlParameters = new HashMap<>();
        this.postParameters = new HashMap<>();
        this.headerParameters = new HashMap<>();
        this.responseClass = CourseUnitSimplePlayList.class;
    }

}
