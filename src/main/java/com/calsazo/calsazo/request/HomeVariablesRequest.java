/*
 * Inputs for the read page variables call, answered as HomeVariableInfo: ageGrade is a URL
 * parameter, and sign, timeStamp and token are headers.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.HomeVariableInfo;

@Request(path = "/core/app/readpage/variables", responseClass = HomeVariableInfo.class)
public class HomeVariablesRequest extends BaseRequest {
    @Parameter
    public String ageGrade;
    @Header
    public String sign;
    @Header
    public String timeStamp;
    @Header
    public String token;
}
