/*
 * Carries the three header values for the mypage GET call. It has no @Parameter fields.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.UserInfo;

@Request(path = "/core/app/mypage/get", responseClass = UserInfo.class)
public class UserInfoRequest extends BaseRequest {
    @Header
    public String sign;
    @Header
    public String timeStamp;
    @Header
    public String token;
}
