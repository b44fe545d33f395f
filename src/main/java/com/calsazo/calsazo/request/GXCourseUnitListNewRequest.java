/*
 * Carries the last unit list inputs. Unlike GXCourseUnitListRequest it has no limit, offset or
 * free fields, so no paging values are sent.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.GXUnitListNewBean;

/**
 * The path and response class must match GXCourseUnitListNewRequest$$Info.
 */
@Request(path = "/core/guoxue/end/last/unit/list",responseClass = GXUnitListNewBean.class)
public class GXCourseUnitListNewRequest extends BaseRequest {

    @Parameter
    public String courseId;

    @Parameter
    public String categoryId;

    @Parameter
    public String nameLike;

    @Header
    public String sign;

    @Header
    public String timeStamp;

    @Header
    public String token;

}
