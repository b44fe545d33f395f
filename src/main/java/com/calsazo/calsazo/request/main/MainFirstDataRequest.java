/*
 * Values for the /core/app/readpage/variables/v40 call, read by
 * MainFirstDataRequest$$Info.setParameters.
 */
package com.calsazo.calsazo.request.main;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.main.MainFirstData;
import com.calsazo.calsazo.request.BaseRequest;

@Request(path = "/core/app/readpage/variables/v40", responseClass = MainFirstData.class)
public class MainFirstDataRequest extends BaseRequest {

    /**
     * Copied to the header map only when non-null.
     */
    @Header
    public String timeStamp;

    @Header
    public String sign;

    @Header
    public String token;

    /**
     * Sent as a URL parameter, "0" if never assigned.
     */
    @Parameter
    public int grade;

}
