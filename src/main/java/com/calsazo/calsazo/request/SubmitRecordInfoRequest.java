/*
 * Holds an audio upload for one unit as a single params string, plus timeStamp, token and sign
 * headers. Null fields are not sent.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

import java.util.Map;

@Request(method = Const.Method.Post, path = "/core/guoxue/end/unit/uploadAudio", responseClass = Map.class)
public class SubmitRecordInfoRequest extends BaseRequest {
    @Parameter
    public String params;
    @Header
    public String timeStamp;
    @Header
    public String token;
    @Header
    public String sign;



}
