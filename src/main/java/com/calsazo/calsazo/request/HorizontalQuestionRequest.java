/*
 * Inputs for the book question list call, answered as QuestionsListBean: bookId is the one URL
 * parameter, and sign, timeStamp and token are headers.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.QuestionsListBean;

@Request(path = "/core/book/question/list", responseClass = QuestionsListBean.class)
public class HorizontalQuestionRequest extends BaseRequest {
    @Parameter
    public String bookId;
    @Header
    public String sign;
    @Header
    public String timeStamp;
    @Header
    public String token;
}
