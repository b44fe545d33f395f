/*
 * Holds paging ints, an optional column and the three auth headers for the course list call.
 * Because ints default to 0, GXCourseListRequest$$Info still copies an unset limit or offset as
 * "0".
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.GXCourseListBean;

@Request(path = "/core/guoxue/end/course/list", responseClass = GXCourseListBean.class)
public class GXCourseListRequest extends BaseRequest {
    @Parameter
    public int limit;
    @Parameter
    public int offset;
    @Parameter
    public String column;
    @Header
    public String sign;
    @Header
    public String timeStamp;
    @Header
    public String token;
}
