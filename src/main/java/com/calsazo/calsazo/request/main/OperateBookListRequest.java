/*
 * Request fields for the /core/app/readpage/operate/book/list call, read by
 * OperateBookListRequest$$Info.setParameters.
 */
package com.calsazo.calsazo.request.main;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.PreBookListItemInfo;
import com.calsazo.calsazo.request.BaseRequest;

@Request(path = "/core/app/readpage/operate/book/list", responseClass = PreBookListItemInfo.class)
public class OperateBookListRequest extends BaseRequest {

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
     * Omitted from the URL parameters when null.
     */
    @Parameter
    public String operateGroupId;
    /**
     * Always copied, "0" if unset.
     */
    @Parameter
    public int offset;
    @Parameter
    public int limit;

}
