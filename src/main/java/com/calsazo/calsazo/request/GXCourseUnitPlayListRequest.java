/*
 * Carries the play list inputs: GXCourseUnitPlayListRequest$$Info puts courseId in the URL and
 * sign, timeStamp and token in headers.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.CourseUnitPlayList;

@Request(path = "/core/guoxue/end/course/leadaudio/list",responseClass = CourseUnitPlayList.class)
public class GXCourseUnitPlayListRequest extends BaseRequest {

    @Parameter
    public String courseId;

    @Header
    public String sign;

    @Header
    public String timeStamp;

    @Header
    public String token;
}
