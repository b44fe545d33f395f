/*
 * Inputs for the index page call, answered as PreHomeBean; it carries only the three header fields
 * sign, timeStamp and token.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.PreHomeBean;

@Request(path = "/core/app/indexpage/get/v2", responseClass = PreHomeBean.class)
public class HomeRequest extends BaseRequest {
    @Header
    public String sign;
    @Header
    public String timeStamp;
    @Header
    public String token;
}
