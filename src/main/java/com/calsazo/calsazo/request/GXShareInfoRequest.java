/*
 * Inputs for the share page call, answered as a raw Map: three headers (sign, timeStamp and token)
 * and one URL parameter, unitId.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

import java.util.Map;

@Request(path = "/core/guoxue/end/unit/memberlearn/share/page/get", responseClass = Map.class)
public class GXShareInfoRequest extends BaseRequest {
    @Header
    public String sign;
    @Header
    public String timeStamp;
    @Header
    public String token;
    @Parameter
    public String unitId;
}
