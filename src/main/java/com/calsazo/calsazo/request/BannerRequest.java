/*
 * Carries only the three header strings for the banner list call; with no @Parameter fields, no
 * URL parameters are added.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.PreBannerBean;

@Request(path = "/core/app/index/banner/list",
        responseClass = PreBannerBean.class)
public class BannerRequest extends BaseRequest {
    @Header
    public String sign;
    @Header
    public String timeStamp;
    @Header
    public String token;
}
