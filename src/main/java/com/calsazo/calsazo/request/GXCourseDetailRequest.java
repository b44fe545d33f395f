/*
 * Holds courseId and the three auth headers for the course detail call. The @Request path and
 * response type match those set in GXCourseDetailRequest$$Info.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.GXCourseCatalogInfo;

@Request(path = "/core/guoxue/end/course/detail", responseClass = GXCourseCatalogInfo.class)
public class GXCourseDetailRequest extends BaseRequest {
    @Parameter
    public String courseId;
    @Header
    public String sign;
    @Header
    public String timeStamp;
    @Header
    public String token;
}
