/*
 * Carries the songdu call's inputs, matching GXReadRequest$$Info: sign, timeStamp and token go to
 * headers, and unitId goes to the URL.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.gxcourse.GXReadBean;

@Request(path = "/core/guoxue/end/unit/songdu/get", responseClass = GXReadBean.class)
public class GXReadRequest extends BaseRequest {
    @Header
    public String sign;
    @Header
    public String timeStamp;
    @Header
    public String token;
    @Parameter
    public String unitId;
}
