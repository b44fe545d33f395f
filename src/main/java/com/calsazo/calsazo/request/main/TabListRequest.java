/*
 * Inputs of the tab list call: timeStamp, sign and token travel as headers and grade as a query
 * parameter, matching the keys TabListRequest$$Info writes.
 */
package com.calsazo.calsazo.request.main;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.main.TabListBean;
import com.calsazo.calsazo.request.BaseRequest;

@Request(path = "/core/app/readpage/tablist/get", responseClass = TabListBean.class)
public class TabListRequest extends BaseRequest {
    @Header
    public String timeStamp;
    @Header
    public String sign;
    @Header
    public String token;
    @Parameter
    public int grade;
}
