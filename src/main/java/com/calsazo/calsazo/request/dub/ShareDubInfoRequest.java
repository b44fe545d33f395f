/*
 * Fields for the share call with a String dubMemberId, so the id can be absent, whereas the int in
 * DubShareRequest always sends a value.
 */
package com.calsazo.calsazo.request.dub;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.request.BaseRequest;

import java.util.Map;

@Request(path = "/core/dub/share", responseClass = Map.class)
public class ShareDubInfoRequest extends BaseRequest {
    @Header
    public String timeStamp;
    @Header
    public String sign;
    @Header
    public String token;
    @Parameter
    public String dubMemberId;

}
