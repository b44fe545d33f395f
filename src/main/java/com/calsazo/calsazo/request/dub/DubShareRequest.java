/*
 * Holds the headers and the single query value for the share call, which DubShareRequest$$Info
 * reads field by field.
 */
package com.calsazo.calsazo.request.dub;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

import java.util.Map;

@Request(path = "/core/dub/share", responseClass = Map.class)
public class DubShareRequest {
    @Header
    public String timeStamp;
    @Header
    public String sign;
    @Header
    public String token;
    @Parameter
    public int dubMemberId;

}
