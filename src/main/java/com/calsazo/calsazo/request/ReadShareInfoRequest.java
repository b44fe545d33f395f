/*
 * Inputs for the share info call: timeStamp, sign and token go out as headers, and courseId and
 * shareType go out as query parameters.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

import java.util.Map;

@Request(path = "/songdu/end/order/share" , responseClass = Map.class)
public class ReadShareInfoRequest extends BaseRequest {
    @Header
    public String sign;
    @Header
    public String timeStamp;
    @Header
    public String token;
    @Parameter
    public String courseId;

    /**
     * If shareType is never assigned, it defaults to 0 and is still sent.
     */
    @Parameter
    public int shareType;
}
