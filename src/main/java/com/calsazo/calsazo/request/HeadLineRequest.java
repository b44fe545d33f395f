/*
 * Inputs for the headlines call, answered as HeadLine; all three fields are headers, and none is
 * sent in the URL.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.HeadLine;

@Request(path = "/core/app/readpage/headlines", responseClass = HeadLine.class)
public class HeadLineRequest extends BaseRequest {
    @Header
    public String sign;
    @Header
    public String timeStamp;
    @Header
    public String token;
}
