/*
 * Inputs for the unit check call. Its @Header strings become headers, and unitId becomes a URL
 * query value in PrePlayCheckRequest$$Info.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

import java.util.Map;

@Request(path = "/core/guoxue/end/last/unit/auth/check", responseClass = Map.class)
public class PrePlayCheckRequest extends BaseRequest {
    @Header
    public String timeStamp;
    @Header
    public String sign;
    @Header
    public String token;

    @Parameter
    public String unitId;
}
