/*
 * Carries the share page inputs: productId and category become URL values and sign, timeStamp and
 * token become headers, each left out when null.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

import java.util.Map;

@Request(path = "/core/guoxue/end/course/share/page/get",responseClass = Map.class)
public class GXCourseShareInfoRequest extends BaseRequest{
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
