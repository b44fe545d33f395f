/*
 * Carries only the three auth header values for the parent page call; any left null is simply not
 * sent.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.ParentClassPageBean;

@Request(path = "/core/parentpage/index",responseClass= ParentClassPageBean.class)
public class ParentClassRequest extends BaseRequest {
    @Header
    public String token;
    @Header
    public String timeStamp;
    @Header
    public String sign;
}
