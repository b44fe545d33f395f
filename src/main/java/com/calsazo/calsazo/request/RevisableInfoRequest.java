/*
 * Inputs for reading user info: only the three header strings, each sent when non-null.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.RevisableInfo;

@Request(path = "/core/member/userinfo/get", responseClass = RevisableInfo.class)
public class RevisableInfoRequest extends BaseRequest {
    @Header
    public String sign;
    @Header
    public String timeStamp;
    @Header
    public String token;
}
