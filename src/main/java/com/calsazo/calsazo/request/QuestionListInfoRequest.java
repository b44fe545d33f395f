/*
 * Carries the inputs for the reading question list. The three @Header fields become request
 * headers and unitId becomes a URL query value, as QuestionListInfoRequest$$Info copies them.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.QuestionListBean;

//阅读答题列表信息
@Request(path = "/songdu/end/question/list",responseClass = QuestionListBean.class)
public class QuestionListInfoRequest extends BaseRequest {
    @Header
    public String timeStamp;

    @Header
    public String sign;

    @Header
    public String token;

    @Parameter
    public String unitId;
}
