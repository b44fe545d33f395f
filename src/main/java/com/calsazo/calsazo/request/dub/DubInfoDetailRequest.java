/*
 * Holds the header values and the dubId for the GET on "/core/dub/detail".
 * DubInfoDetailRequest$$Info reads each field by name.
 */
package com.calsazo.calsazo.request.dub;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.dub.DubInfoDetailBean;
import com.calsazo.calsazo.request.BaseRequest;

/**
 * 配音详情
 */
@Request(path = "/core/dub/detail", responseClass = DubInfoDetailBean.class)
public class DubInfoDetailRequest extends BaseRequest {
    @Header
    public String timeStamp;

    @Header
    public String sign;

    @Header
    public String token;

    /**
     * Goes into the URL map only when not null.
     */
    @Parameter
    public String dubId;
}
