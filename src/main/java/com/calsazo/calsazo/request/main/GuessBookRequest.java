/*
 * Fields for the /core/study/guess/book/list call, copied by GuessBookRequest$$Info.setParameters
 * into URL parameters and headers.
 */
package com.calsazo.calsazo.request.main;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.main.GuessBookBean;
import com.calsazo.calsazo.request.BaseRequest;

@Request(path = "/core/study/guess/book/list", responseClass = GuessBookBean.class)
public class GuessBookRequest extends BaseRequest {

    /**
     * Goes out as "0" when never assigned.
     */
    @Parameter
    public int limit;

    @Parameter
    public int offset;

    /**
     * Added as a header only when non-null.
     */
    @Header
    public String sign;

    @Header
    public String timeStamp;

    @Header
    public String token;

}
