/*
 * Carries the last-unit audio inputs: GXCourseUnitInfoRequest$$Info puts unitId in the URL and
 * sign, timeStamp and token in headers.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.GXCourseUnitInfo;

@Request(path = "/core/guoxue/end/last/unit/audio",responseClass = com.calsazo.calsazo.model.bean.GXCourseUnitInfo.class)
public class GXCourseUnitInfoRequest extends BaseRequest {
    @Parameter
    public String unitId;

    @Header
    public String sign;

    @Header
    public String timeStamp;

    @Header
    public String token;
}
