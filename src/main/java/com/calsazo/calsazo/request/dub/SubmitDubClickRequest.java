/*
 * Holds the auth headers and the int member id for the click-event GET; unlike most request
 * classes here, it does not extend BaseRequest.
 */
package com.calsazo.calsazo.request.dub;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

import java.util.Map;

@Request(path = "/core/dub/member/click/event/send", responseClass = Map.class)
public class SubmitDubClickRequest {
    @Header
    public String timeStamp;
    @Header
    public String sign;
    @Header
    public String token;
    @Parameter
    public int dubMemberId;

}
