/*
 * Field holder for an audio-only pocket-question answer. Unlike the String fields,
 * answerAudioLength is an int, which defaults to 0 and is therefore always present in the POST
 * body.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

import java.util.Map;

@Request(method = Const.Method.Post,
        path = "/core/pocketQuestion/answer/create",
        responseClass = Map.class)
public class SubmitAudioAnswerRequest extends BaseRequest {
    @Header
    public String sign;

    @Header
    public String timeStamp;

    @Header
    public String token;

    @Parameter
    public String questionId;

    @Parameter
    public String answerAudioUrl;

    @Parameter
    public int answerAudioLength;
}
