/*
 * Holds a batch of question results as one string, results, plus the three header values. The
 * reply is read as QuestionStarsBean.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.QuestionStarsBean;

@Request(method = Const.Method.Post, path = "/core/book/question/answer/submit", responseClass = QuestionStarsBean.class)
public class SubmitQuestionResultListRequest extends BaseRequest {
    @Parameter
    public String results;
    @Header
    public String timeStamp;
    @Header
    public String token;
    @Header
    public String sign;



}
