/*
 * Holds a play-mode save. The @Parameter fields courseId, currentPlaymode and params reach the
 * post body through the $$Info class only when they are non-null, and so do the three @Header
 * values.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

import java.util.Map;

@Request(method = Const.Method.Post, path = "/core/guoxue/end/course/leadaudio/playmodeSave", responseClass = Map.class)
public class SubmitPlayListModeRequest extends BaseRequest {
    @Parameter
    public String params;
    @Header
    public String timeStamp;
    @Header
    public String token;
    @Header
    public String sign;
    @Parameter
    public String courseId;
    @Parameter
    public String currentPlaymode;



}
