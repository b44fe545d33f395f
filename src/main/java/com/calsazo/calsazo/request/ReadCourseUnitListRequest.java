/*
 * Inputs for the call to /songdu/end/plan/detail. timeStamp, sign and token travel as headers, and
 * courseId, the only @Parameter field, travels in the URL query.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.ReadCourseDetail;

//单元列表
@Request(path = "/songdu/end/plan/detail",responseClass = ReadCourseDetail.class)
public class ReadCourseUnitListRequest extends BaseRequest {
    @Header
    public String timeStamp;

    @Header
    public String sign;

    @Header
    public String token;

    @Parameter
    public String courseId;
}
