/*
 * Holds the headers, the paging values and the optional dubId for the GET on
 * "/core/dub/record/list". DubRecordListRequest$$Info reads each one by name.
 */
package com.calsazo.calsazo.request.dub;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.dub.DubRecordListBean;
import com.calsazo.calsazo.request.BaseRequest;

/**
 * 配音记录列表
 */
@Request(path = "/core/dub/record/list", responseClass = DubRecordListBean.class)
public class DubRecordListRequest extends BaseRequest {
    @Header
    public String timeStamp;

    @Header
    public String sign;

    @Header
    public String token;

    @Parameter
    public int offset;

    @Parameter
    public int limit;

    /**
     * This is a String, so a null dubId keeps it out of the URL.
     */
    @Parameter
    public String dubId;
}
