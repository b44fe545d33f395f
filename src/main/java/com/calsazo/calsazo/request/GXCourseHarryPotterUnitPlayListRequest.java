/*
 * Carries courseId and the sign, timeStamp and token headers for the unit summery list call. Its
 * CourseUnitSimplePlayList response type is the same one set in
 * GXCourseHarryPotterUnitPlayListRequest$$Info.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.CourseUnitSimplePlayList;

@Request(path = "/core/guoxue/end/unit/summery/list", responseClass = CourseUnitSimplePlayList.class)
public class GXCourseHarryPotterUnitPlayListRequest extends BaseRequest {
    @Parameter
    public String courseId;
    @Header
    public String sign;
    @Header
    public String timeStamp;
    @Header
    public String token;
}
