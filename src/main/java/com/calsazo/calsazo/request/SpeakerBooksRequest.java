/*
 * Inputs for a speaker's paged book list: speakerId, offset and limit are URL parameters, and
 * sign, timeStamp and token are headers. offset and limit are 0 when not assigned.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.SpeakerBooksBean;

@Request(path = "/core/parentpage/parentlesson/book/list",responseClass = SpeakerBooksBean.class)
public class SpeakerBooksRequest extends BaseRequest {
   @Parameter
   public String speakerId;

    @Parameter
    public int offset;

    @Parameter
    public int limit;

    @Header
    public String sign;

    @Header
    public String timeStamp;

    @Header
    public String token;
}
