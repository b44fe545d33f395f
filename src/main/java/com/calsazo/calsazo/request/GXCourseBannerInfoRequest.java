/*
 * Holds the salePackId query value and the three auth headers for the salepack get call.
 * GXCourseBannerInfoRequest$$Info copies only the fields that are non-null.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.GxCourseBannerInfo;

@Request(path = "/core/guoxue/end/course/salepack/get", responseClass = GxCourseBannerInfo.class)
public class GXCourseBannerInfoRequest extends BaseRequest {
    @Parameter
    public String salePackId;
    @Header
    public String sign;
    @Header
    public String timeStamp;
    @Header
    public String token;
}
