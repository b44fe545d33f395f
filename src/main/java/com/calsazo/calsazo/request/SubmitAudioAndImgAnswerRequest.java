/*
 * Field holder for one pocket-question answer that can mix audio, text and pictures. Every field
 * is a String, including audioLength and picUrls, so callers format those values before assigning
 * them.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

import java.util.Map;

@Request(method = Const.Method.Post,
        path = "/core/pocketQuestion/answer/submit",
        responseClass = Map.class)
public class SubmitAudioAndImgAnswerRequest extends BaseRequest {
    @Header
    public String sign;

    @Header
    public String timeStamp;

    @Header
    public String token;

    @Parameter
    public String questionId;

    @Parameter
    public String audioUrl;

    @Parameter
    public String audioLength;

    @Parameter
    public String text;

    @Parameter
    public String picUrls;
}
