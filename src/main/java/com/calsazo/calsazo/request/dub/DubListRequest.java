/*
 * Holds the headers and the paging and filter values for the GET on "/core/dub/index".
 * DubListRequest$$Info turns each one into a string.
 */
package com.calsazo.calsazo.request.dub;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.dub.DubListBean;
import com.calsazo.calsazo.request.BaseRequest;

/**
 * 配音列表
 */
@Request(path = "/core/dub/index", responseClass = DubListBean.class)
public class DubListRequest extends BaseRequest {
    @Header
    public String timeStamp;

    @Header
    public String sign;

    @Header
    public String token;

    /**
     * This is a primitive int, so it is always sent, as 0 when left unset.
     */
    @Parameter
    public int offset;

    @Parameter
    public int limit;

    @Parameter
    public Integer categoryId;

    @Parameter
    public String orderBy;
}
