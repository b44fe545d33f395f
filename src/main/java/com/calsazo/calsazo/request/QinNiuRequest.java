/*
 * Inputs for the avatar upload-token call. There are only the three @Header strings, which
 * QinNiuRequest$$Info sends as headers.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.UpLoadInfo;

@Request(path = "/core/member/avatar/upload/token/get", responseClass = UpLoadInfo.class)
public class QinNiuRequest extends BaseRequest {
    @Header
    public String timeStamp;
    @Header
    public String sign;
    @Header
    public String token;
}
