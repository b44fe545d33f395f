/*
 * Holds the three header values for the study variables call. It declares no query or body fields,
 * so VariableListRequest$$Info sends headers only.
 */
package com.calsazo.calsazo.request.main;

import com.cn.annotation.Header;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.main.VariablesBean;
import com.calsazo.calsazo.request.BaseRequest;

@Request(path = "/core/study/variables", responseClass = VariablesBean.class)
public class VariableListRequest extends BaseRequest {
    @Header
    public String timeStamp;
    @Header
    public String sign;
    @Header
    public String token;
}
