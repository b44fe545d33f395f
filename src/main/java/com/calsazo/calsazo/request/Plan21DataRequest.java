/*
 * Carries only the token, sign and timeStamp header strings for the read plan calendar call; null
 * ones are not sent.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.Plan21DataBean;

@Request(path = "/core/readPlan/calendar",responseClass = Plan21DataBean.class)
public class Plan21DataRequest extends BaseRequest{
    @Header
    public String token;
    @Header
    public String sign;
    @Header
    public String timeStamp;
}
