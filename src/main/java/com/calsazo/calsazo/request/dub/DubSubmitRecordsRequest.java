/*
 * Carries the fields for the dub-record POST: three header values and one params string.
 */
package com.calsazo.calsazo.request.dub;

import com.cn.annotation.Const;
import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.dub.DubMemberIdBean;
import com.calsazo.calsazo.request.BaseRequest;

@Request(path = "/core/dub/add", method = Const.Method.Post , responseClass = DubMemberIdBean.class)
public class DubSubmitRecordsRequest extends BaseRequest {
    @Header
    public String timeStamp;
    @Header
    public String sign;
    @Header
    public String token;
    /**
     * Sent whole as the "params" body value; the Info class leaves it out when it is null.
     */
    @Parameter
    public String params;
}
