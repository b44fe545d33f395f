/*
 * Inputs for the sequence-items question call. QSequenceInfoRequest$$Info sends the @Header
 * strings as headers and questionId as a URL query value.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.QSequenceQuestionInfo;

@Request(path = "/songdu/end/question/sequence/items", responseClass = QSequenceQuestionInfo.class)
public class QSequenceInfoRequest extends BaseRequest {
    @Header
    public String timeStamp;
    @Header
    public String sign;
    @Header
    public String token;

    @Parameter
    public String questionId;
}
