/*
 * Inputs for fetching one recording's detail through /songdu/end/sound/detail: three header
 * strings and the planUnitId query value, each sent only when non-null.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.ReadCourseUnitRecordDetail;

//答题详情
@Request(path = "/songdu/end/sound/detail", responseClass = ReadCourseUnitRecordDetail.class)
public class ReadCourseUnitRecordDetailRequest extends BaseRequest {
    @Header
    public String timeStamp;

    @Header
    public String sign;

    @Header
    public String token;

    @Parameter
    public String planUnitId;
}
