/*
 * Inputs for the unit-detail call. The three @Header fields become request headers, and unitId,
 * marked @Parameter, becomes a URL query value in ReadCourseUnitDetailRequest$$Info.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.ReadCourseUnitDetail;

//单元详情
@Request(path = "/songdu/end/unit/detail", responseClass = ReadCourseUnitDetail.class)
public class ReadCourseUnitDetailRequest extends BaseRequest {

    @Header
    public String timeStamp;

    @Header
    public String sign;

    @Header
    public String token;

    @Parameter
    public String unitId;
}
