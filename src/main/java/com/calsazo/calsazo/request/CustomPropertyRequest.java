/*
 * A header-only request: sign, timeStamp and token are its whole input, and CustomPropertyBean is
 * the expected response.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.CustomPropertyBean;

@Request(responseClass = CustomPropertyBean.class, path = "/core/member/userInfo/collect")
public class CustomPropertyRequest extends BaseRequest {
    @Header
    public String sign;

    @Header
    public String timeStamp;

    @Header
    public String token;
}
