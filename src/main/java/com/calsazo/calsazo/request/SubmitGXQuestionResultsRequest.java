/*
 * Field holder for submitting unit question answers. The only body field is params, so callers
 * pack all answers into that one String before the call.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

import java.util.Map;

@Request(method = Const.Method.Post,
        path = "/core/guoxue/end/unit/question/answerSave",
        responseClass = Map.class)
public class SubmitGXQuestionResultsRequest extends BaseRequest {
    @Header
    public String sign;

    @Header
    public String timeStamp;

    @Header
    public String token;

    @Parameter
    public String params;
}
