/*
 * Carries the learned-word inputs. Because this call is a POST, GXFontCardStatusRequest$$Info
 * sends the @Parameter fields as post values, not URL values.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

/**
 * The method must stay Post to match the $$Info constructor.
 */
@Request(method = Const.Method.Post,
        path = "/core/guoxue/end/unit/word/learned",
        responseClass = String.class)
public class GXFontCardStatusRequest extends BaseRequest {
    @Parameter
    public String unitId;

    @Parameter
    public int wordId;

    @Parameter
    public String params;

    @Header
    public String sign;

    @Header
    public String timeStamp;

    @Header
    public String token;
}
