/*
 * Holds one picture-answer submission. Its $$Info class puts each non-null @Parameter field into
 * the post body and each non-null @Header field into the headers, and uses the same path and
 * response type as the annotation.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

import java.util.Map;

@Request(method = Const.Method.Post, path = "/core/pocketQuestion/answer/create", responseClass = Map.class)
public class SubmitPicAnswerRequest extends BaseRequest {
    @Parameter
    public String questionId;
    @Parameter
    public String answerText;
    @Parameter
    public String answerPicUrls;
    @Header
    public String timeStamp;
    @Header
    public String token;
    @Header
    public String sign;



}
