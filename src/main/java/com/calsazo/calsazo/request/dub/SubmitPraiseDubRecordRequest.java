/*
 * Carries the fields for the praise POST: three header values and one params string.
 */
package com.calsazo.calsazo.request.dub;

import com.cn.annotation.Const;
import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.request.BaseRequest;

import java.util.Map;

@Request(path = "/core/dub/record/praise", method = Const.Method.Post , responseClass = Map.class)
public class SubmitPraiseDubRecordRequest extends BaseRequest {
    @Header
    public String timeStamp;
    @Header
    public String sign;
    @Header
    public String token;
    /**
     * The Info class copies it whole into the "params" body entry; a null value is left out.
     */
    @Parameter
    public String params;
}
