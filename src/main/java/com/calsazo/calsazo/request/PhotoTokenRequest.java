/*
 * Holds just the three header strings for fetching an upload token; the call takes no URL or body
 * parameters.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.UpLoadInfo;

@Request(path = "/core/photo/upload/token/get",responseClass= UpLoadInfo.class)
public class PhotoTokenRequest extends BaseRequest {
    @Header
    public String sign;
    @Header
    public String timeStamp;
    @Header
    public String token;
}
