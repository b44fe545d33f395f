/*
 * Values for the /core/app/readpage/recent/book/list call, read field by field by
 * RecentBookListRequest$$Info.setParameters.
 */
package com.calsazo.calsazo.request.main;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.PreBookListItemInfo;
import com.calsazo.calsazo.request.BaseRequest;

@Request(path = "/core/app/readpage/recent/book/list", responseClass = PreBookListItemInfo.class)
public class RecentBookListRequest extends BaseRequest {

    /**
     * Sent as a header only when non-null.
     */
    @Header
    public String timeStamp;
    @Header
    public String sign;
    @Header
    public String token;

    /**
     * Copied to the URL parameters even when 0.
     */
    @Parameter
    public int grade;
    @Parameter
    public int offset;
    @Parameter
    public int limit;

}
