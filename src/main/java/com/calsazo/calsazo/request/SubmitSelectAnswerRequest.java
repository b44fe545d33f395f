/*
 * Holds one multiple-choice answer: the task, the question and the chosen option number, all as
 * strings. Header values sit alongside them, and each null field is omitted by the $$Info class.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.ResultBean;

@Request(method = Const.Method.Post, path = "/checkpoint/end/booktask/select/submit", responseClass = ResultBean.class)
public class SubmitSelectAnswerRequest extends BaseRequest {
    @Parameter
    public String taskId;
    @Parameter
    public String selectId;
    @Parameter
    public String optionNo;
    @Header
    public String timeStamp;
    @Header
    public String token;
    @Header
    public String sign;



}
