/*
 * Carries the course detail inputs: GXDetailCommonRequest$$Info puts courseId in the URL and sign,
 * timeStamp and token in headers.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.GXDetailCommonBean;

@Request(path = "/core/guoxue/end/last/course/detail",responseClass = GXDetailCommonBean.class)
public class GXDetailCommonRequest extends BaseRequest {

    @Parameter
    public String courseId;

    @Header
    public String sign;

    @Header
    public String timeStamp;

    @Header
    public String token;

}
