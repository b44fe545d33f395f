/*
 * Declares the reading-plan clock-in POST. Here bookId is a String sent in the body and omitted
 * when null, with timeStamp, sign and token as headers.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

import java.util.Map;

@Request(path = "/core/readPlan/clock", responseClass = Map.class, method = Const.Method.Post)
public class ShareClockinResultRequest extends BaseRequest {

    @Parameter
    public String bookId;

    @Header
    public String timeStamp;
    @Header
    public String token;
    @Header
    public String sign;

}
