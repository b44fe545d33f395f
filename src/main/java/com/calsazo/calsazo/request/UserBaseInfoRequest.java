/*
 * Carries just the sign, timeStamp and token headers for the account-page call. With no @Parameter
 * fields, nothing is put in the URL or post maps.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.AccountManagerBean;

@Request(path = "/core/app/account/manage/page/get", responseClass = AccountManagerBean.class)
public class UserBaseInfoRequest extends BaseRequest {
    @Header
    public String sign;
    @Header
    public String timeStamp;
    @Header
    public String token;
}
