/*
 * Describes a GET to the salepack list path that returns GxCourseBannerList. The constructor sets
 * the method, the path, a 15000 ms timeout, zero retries and fresh maps. setParameters copies the
 * auth headers and an optional column query value from the attached request.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.GxCourseBannerList;

import java.util.HashMap;

public final class GXCourseBAnnerListRequest$$Info extends BaseRequestInfo<GXCourseBAnnerListRequest> {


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
        // column is the only query value, so a null column leaves the URL map empty.
        if (request.column != null) {
            this.urlParameters.put("column", request.column.toString());
        }
    }

    public GXCourseBAnnerListRequest$$Info() {
        this.method = Const.Method.Get;
        this.path = "/core/guoxue/end/course/salepack/list";
        this.timeoutMills = 15 * 1000;
        this.retryTimes = 0;
        this.urlParameters = new HashMap<>();
        this.postParameters = new HashMap<>();
        this.headerParameters = new HashMap<>();
        this.responseClass = GxCourseBannerList.class;
    }

}
