/*
 * Field holder for one preview-video click event. Its @Request annotation has no method attribute,
 * while the paired Info class sends the call as GET.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

import java.util.Map;

@Request(path = "/core/book/puton/preview/click/event/send",
        responseClass = Map.class)
public class SubmitClickPreVideoRequest extends BaseRequest {
    @Header
    public String sign;

    @Header
    public String timeStamp;

    @Header
    public String token;

    @Parameter
    public String bookId;
}
