/*
 * Carries the word list inputs: GXFontCardRequest$$Info puts unitId in the URL and sign, timeStamp
 * and token in headers.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.gxcourse.GXFontCardBean;

@Request(path = "/core/guoxue/end/unit/word/list",responseClass = GXFontCardBean.class)
public class GXFontCardRequest extends BaseRequest {
    @Parameter
    public String unitId;

    @Header
    public String sign;

    @Header
    public String timeStamp;

    @Header
    public String token;
}
