/*
 * Carries the unit detail inputs: unitId goes into the URL and sign, timeStamp and token into
 * headers, each skipped when null.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.GXCourseTrainingListInfo;

@Request(path = "/core/guoxue/end/unit/get",responseClass = GXCourseTrainingListInfo.class)
public class GXCourseUnitTrainingInfoRequest extends BaseRequest {
    @Parameter
    public String unitId;

    @Header
    public String sign;

    @Header
    public String timeStamp;

    @Header
    public String token;
}
