/*
 * Requests the reading-plan share link by GET. Because bookId is an int, it is always sent, so an
 * unset value goes out as "0".
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

import java.util.Map;

@Request(path = "/core/readPlan/shareLink", responseClass = Map.class)
public class ShareClockinRequest extends BaseRequest {

    @Parameter
    public int bookId;

    @Header
    public String timeStamp;
    @Header
    public String token;
    @Header
    public String sign;

}
