/*
 * Inputs for the invitation page call. There are only the three @Header strings, which
 * QrCodeListRequest$$Info sends as headers.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.QrCodeBean;

@Request(path = "/core/member/invitation/page/get", responseClass = QrCodeBean.class)
public class QrCodeListRequest extends BaseRequest {
    @Header
    public String timeStamp;
    @Header
    public String sign;
    @Header
    public String token;
}
