/*
 * Requests the daily poster share by GET. dailyPosterId is sent only when non-null, while the
 * boolean showDate is always sent as "true" or "false".
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

import java.util.Map;

@Request(path = "/core/app/daily/poster/share", responseClass = Map.class)
public class SharePosterRequest extends BaseRequest {

    @Parameter
    public String dailyPosterId;
    @Parameter
    public boolean showDate;

    @Header
    public String timeStamp;
    @Header
    public String token;
    @Header
    public String sign;

}
