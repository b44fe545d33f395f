/*
 * Holds the input for the book detail GET: three header strings and a nullable bookId.
 * ClockinInfoRequest$$Info sends bookId as a URL parameter.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.ClockinInfo;

@Request(path = "/core/readPlan/bookDetail", responseClass = ClockinInfo.class)
public class ClockinInfoRequest extends BaseRequest {
    @Header
    public String timeStamp;
    @Header
    public String sign;
    @Header
    public String token;
    @Parameter
    public String bookId;
}
