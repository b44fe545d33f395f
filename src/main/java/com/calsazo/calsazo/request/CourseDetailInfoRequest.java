package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.CourseDetailInfo;

/**
 * No method is given here, and the Info class below sets GET, so courseId goes in the query
 * string.
 */
@Request(responseClass = CourseDetailInfo.class, path = "/core/columnCourse/detail")
public class CourseDetailInfoRequest extends BaseRequest {
    @Header
    public String sign;

    @Header
    public String timeStamp;

    @Header
    public String token;

    /**
     * A null courseId is left out of the query entirely.
     */
    @Parameter
    public String courseId; //课程id

    // 名字   必须  类型 描述
    // sign     h   H   签名
    // timeStamp    h   H   时间戳
    // token    h   H   用户凭证
}
