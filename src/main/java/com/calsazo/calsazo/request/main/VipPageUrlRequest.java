/*
 * Inputs of the renewal page URL call: only the sign, timeStamp and token headers. The annotation
 * also sets the 3 retries and the 2000 ms timeout.
 */
package com.calsazo.calsazo.request.main;

import com.cn.annotation.Header;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.main.VipPageUrlBean;
import com.calsazo.calsazo.request.BaseRequest;

@Request(path = "/core/app/mypage/renewalPageUrl/get", responseClass = VipPageUrlBean.class,retryTimes = 3,timeoutMills = 2000)
    public class VipPageUrlRequest extends BaseRequest {
        @Header public String sign;
        @Header public String timeStamp;
        @Header public String token;
    }
