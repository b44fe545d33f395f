/*
 * Holds an audio scoring request as one params string plus the three header values. The reply type
 * GxRecordScoreInfo matches the one set in the $$Info class.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.GxRecordScoreInfo;

@Request(method = Const.Method.Post, path = "/core/guoxue/end/unit/audio/score/process", responseClass = GxRecordScoreInfo.class)
public class SubmitRecordScoreInfoRequest extends BaseRequest {
    @Parameter
    public String params;
    @Header
    public String timeStamp;
    @Header
    public String token;
    @Header
    public String sign;



}
