/*
 * Holds the three header strings and a deviceId for the bomb screen lookup; BombInfoRequest$$Info
 * skips whichever of them are null.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.BombBean;

@Request(path = "/core/app/bomb/screen/get",
        responseClass = BombBean.class)
public class BombInfoRequest extends BaseRequest {
    @Header
    public String sign;
    @Header
    public String timeStamp;
    @Header
    public String token;
    @Parameter
    public String deviceId;
}
