/*
 * Holds the timeStamp, sign and token headers for the course-list call. It has no query or body
 * fields, so only headers are sent.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.ReadCourseListBean;

//我的课程列表
@Request(path = "/songdu/end/course/list",responseClass = ReadCourseListBean.class)
public class ReadCourseListRequest extends BaseRequest {
    @Header
    public String timeStamp;

    @Header
    public String sign;

    @Header
    public String token;
}
