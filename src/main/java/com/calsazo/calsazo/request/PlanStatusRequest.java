/*
 * Holds the three header strings for the read plan status call; it has no parameters, so the URL
 * carries no query values.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.PlanStatusBean;

@Request(path="/core/readPlan/status",responseClass= PlanStatusBean.class)
public class PlanStatusRequest extends BaseRequest {
    @Header
    public String token;
    @Header
    public String sign;
    @Header
    public String timeStamp;
}
