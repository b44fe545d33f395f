/*
 * Inputs for the task select list: sign, timeStamp and token as headers, and taskId as an optional
 * query value.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.SelectListBean;

@Request(path = "/checkpoint/end/booktask/select/list", responseClass = SelectListBean.class)
public class SelectListRequest extends BaseRequest {
    @Header
    public String sign;
    @Header
    public String timeStamp;
    @Header
    public String token;
    @Parameter
    public String taskId;
}
