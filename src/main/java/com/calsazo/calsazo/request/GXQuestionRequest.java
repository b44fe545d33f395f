/*
 * Holds the inputs for the unit question list call: sign, timeStamp and token are annotated as
 * headers, unitId as a URL parameter, and the answer is read as GXQuestionBean.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.gxcourse.GXQuestionBean;

@Request(path = "/core/guoxue/end/unit/question/list", responseClass = GXQuestionBean.class)
public class GXQuestionRequest extends BaseRequest {
    @Header
    public String sign;
    @Header
    public String timeStamp;
    @Header
    public String token;
    @Parameter
    public String unitId;
}
