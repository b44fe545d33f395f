/*
 * Holds the header and query values for fetching answers to a question, a page at a time.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.AnswerListBean;

@Request(path = "/core/pocketQuestion/answer/list", responseClass = AnswerListBean.class)
public class AnswerDataRequest extends BaseRequest {
    @Header
    public String sign;
    @Header
    public String timeStamp;
    @Header
    public String token;
    @Parameter
    public String questionId;
    /**
     * limit and offset are primitives, so they default to 0 and are always sent, unlike the String
     * fields.
     */
    @Parameter
    public int limit;
    @Parameter
    public int offset;
}
