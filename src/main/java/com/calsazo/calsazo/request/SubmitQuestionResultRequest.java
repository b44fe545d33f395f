/*
 * Holds one question result, a planUnitId string and an int star count. The $$Info class always
 * sends the star count and drops planUnitId when it is null.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

import java.util.Map;

@Request(method = Const.Method.Post, path = "/songdu/end/question/result", responseClass = Map.class)
public class SubmitQuestionResultRequest extends BaseRequest {
    @Parameter
    public String planUnitId;
    @Parameter
    public int stars;
    @Header
    public String timeStamp;
    @Header
    public String token;
    @Header
    public String sign;



}
