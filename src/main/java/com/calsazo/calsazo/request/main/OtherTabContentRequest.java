/*
 * Fields for the /core/app/readpage/tab/get call, read by
 * OtherTabContentRequest$$Info.setParameters.
 */
package com.calsazo.calsazo.request.main;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.main.OtherTabContent;
import com.calsazo.calsazo.request.BaseRequest;

@Request(path = "/core/app/readpage/tab/get", responseClass = OtherTabContent.class)
public class OtherTabContentRequest extends BaseRequest {

    /**
     * Added as a header only when non-null.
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
    public String tabId;

    /**
     * Sent as "0" if never assigned.
     */
    @Parameter
    public int offset;

    @Parameter
    public int limit;

}
