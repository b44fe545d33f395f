/*
 * Holds the header values and the optional dubId for the GET on "/core/dub/recommend", which
 * DubRecommendListRequest$$Info copies.
 */
package com.calsazo.calsazo.request.dub;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.dub.DubRecommendListBean;
import com.calsazo.calsazo.request.BaseRequest;

/**
 * 配音推荐与相关配音
 */
@Request(path = "/core/dub/recommend", responseClass = DubRecommendListBean.class)
public class DubRecommendListRequest extends BaseRequest {
    @Header
    public String timeStamp;

    @Header
    public String sign;

    @Header
    public String token;

    /**
     * This is a String, so leaving it null keeps it out of the URL.
     */
    @Parameter
    public String dubId;
}
