/*
 * Inputs for the book question guide call, answered as GuideTagListBean; it has only headers
 * (sign, timeStamp and token) and no URL parameters.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.GuideTagListBean;

@Request(path = "/core/book/question/guide", responseClass = GuideTagListBean.class)
public class GuideTagListRequest extends BaseRequest {
    @Header
    public String sign;
    @Header
    public String timeStamp;
    @Header
    public String token;
}
