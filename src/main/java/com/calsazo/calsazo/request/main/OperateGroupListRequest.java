/*
 * Fields for the /core/app/readpage/operate/group/list call, read by
 * OperateGroupListRequest$$Info.setParameters.
 */
package com.calsazo.calsazo.request.main;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.main.OperateListBean;
import com.calsazo.calsazo.request.BaseRequest;

@Request(path = "/core/app/readpage/operate/group/list", responseClass = OperateListBean.class)
public class OperateGroupListRequest extends BaseRequest {

    /**
     * Copied as a header only when non-null.
     */
    @Header
    public String timeStamp;

    @Header
    public String sign;

    @Header
    public String token;

    /**
     * Sent as "0" if never assigned.
     */
    @Parameter
    public int grade;

}
