/*
 * Carries the unit list inputs: GXCourseUnitListRequest$$Info sends the @Parameter fields as URL
 * values and the @Header fields as headers.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.GXCourseUnitListBean;

@Request(path = "/core/guoxue/end/unit/list",responseClass = com.calsazo.calsazo.model.bean.GXCourseUnitListBean.class)
public class GXCourseUnitListRequest extends BaseRequest {

    /**
     * As primitives, limit, offset and free start at 0, 0 and false, and they are sent even when
     * never assigned.
     */
    @Parameter
    public int limit;

    @Parameter
    public int offset;

    @Parameter
    public String courseId;

    @Parameter
    public String categoryId;

    @Parameter
    public boolean free;

    @Parameter
    public String nameLike;

    @Header
    public String sign;

    @Header
    public String timeStamp;

    @Header
    public String token;
}
