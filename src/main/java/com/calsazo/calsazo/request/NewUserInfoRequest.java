/*
 * Carries only the three header values for the member summary call; NewUserInfoRequest$$Info sends
 * no URL or body parameters.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.UserInfo;

@Request(path = "/core/member/summery/get", responseClass = UserInfo.class)
public class NewUserInfoRequest extends BaseRequest{

    @Header
    public String timeStamp;
    @Header
    public String sign;
    @Header
    public String token;

}
