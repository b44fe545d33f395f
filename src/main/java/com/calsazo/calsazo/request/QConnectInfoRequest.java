/*
 * Inputs for the connect-items question call. QConnectInfoRequest$$Info sends the @Header strings
 * as headers and questionId as a URL query value.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.QConnectQuestionInfo;

@Request(path = "/songdu/end/question/connet/items", responseClass = QConnectQuestionInfo.class)
public class QConnectInfoRequest extends BaseRequest {
    @Header
    public String timeStamp;
    @Header
    public String sign;
    @Header
    public String token;

    @Parameter
    public String questionId;
}
