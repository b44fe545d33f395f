/*
 * Holds only the three header values for the opening-screen advertisement call, so the request
 * carries no URL or body parameters.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.AdvertisemnentBean;

@Request(path = "/core/app/openscreen/get", responseClass = AdvertisemnentBean.class)
public class AdvertisementRequest extends BaseRequest {
    @Header
    public String sign;
    @Header
    public String timeStamp;
    @Header
    public String token;
}
