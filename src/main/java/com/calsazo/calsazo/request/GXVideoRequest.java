/*
 * Inputs for the last-unit video call, answered as GXVideoBean: unitId is annotated as a URL
 * parameter, and sign, timeStamp and token as headers.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.GXVideoBean;

@Request(path = "/core/guoxue/end/last/unit/video", responseClass = GXVideoBean.class)
public class GXVideoRequest extends BaseRequest {
    @Header
    public String sign;
    @Header
    public String timeStamp;
    @Header
    public String token;
    @Parameter
    public String unitId;
}
