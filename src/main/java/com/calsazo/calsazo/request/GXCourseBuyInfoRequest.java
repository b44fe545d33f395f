/*
 * Carries the productId and category query values and the sign, timeStamp and token headers for
 * the product purchased call. GXCourseBuyInfoRequest$$Info maps each field by name.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.GXCourseBuyInfo;

@Request(path = "/core/guoxue/end/product/purchased", responseClass = GXCourseBuyInfo.class)
public class GXCourseBuyInfoRequest extends BaseRequest {
    @Parameter
    public String productId;
    @Parameter
    public String category;
    @Header
    public String sign;
    @Header
    public String timeStamp;
    @Header
    public String token;
}
