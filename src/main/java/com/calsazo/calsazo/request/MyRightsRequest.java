/*
 * Carries three header values for the /core/app/myvip/get call, and it is the only request here
 * that overrides the timeout, setting it to 45 seconds.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.MyRightInfo;

@Request(path = "/core/app/myvip/get", responseClass = MyRightInfo.class, timeoutMills = 45 * 1000)
public class MyRightsRequest extends BaseRequest{

    @Header
    public String timeStamp;
    @Header
    public String sign;
    @Header
    public String token;
}
