/*
 * Holds an optional column query value and the sign, timeStamp and token headers for the salepack
 * list call. GXCourseBAnnerListRequest$$Info reads these fields.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.GxCourseBannerList;

@Request(path = "/core/guoxue/end/course/salepack/list", responseClass = GxCourseBannerList.class)
public class GXCourseBAnnerListRequest extends BaseRequest {
    @Parameter
    public String column;
    @Header
    public String sign;
    @Header
    public String timeStamp;
    @Header
    public String token;
}
