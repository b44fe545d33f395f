/*
 * Holds speakerId as the one URL parameter and sign, timeStamp and token as headers for the
 * speaker detail GET, whose response maps to SpeakerInfoBean.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.SpeakerInfoBean;

@Request(path = "/core/parentpage/parentlesson/get",responseClass = SpeakerInfoBean.class)
public class SpeakerInfoRequest extends BaseRequest {
    @Parameter
    public String speakerId;

    @Header
    public String sign;

    @Header
    public String timeStamp;

    @Header
    public String token;

}
