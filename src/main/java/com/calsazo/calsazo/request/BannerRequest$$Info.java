/*
 * Builds a GET call to the index banner list path, with PreBannerBean as the response class.
 * setParameters copies only the three header strings, so urlParameters and postParameters always
 * stay empty.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.PreBannerBean;

import java.util.HashMap;

public final class BannerRequest$$Info extends BaseRequestInfo<BannerRequest> {
    public BannerRequest$$Info() {
        method = Const.Method.Get;
        path = "/core/app/index/banner/list";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters = new HashMap<String, String>();
        postParameters = new HashMap<String, String>();
        headerParameters= new HashMap<String, String>();
        responseClass = PreBannerBean.class;
    }
    @Override
    public void setParameters() {
        if (null == request)
            return;
        
        // Each header is added only when its field is non-null, so a request with no token sends
        // no token key.
        if (((BannerRequest)request).timeStamp != null) {
            headerParameters.put("timeStamp", ((BannerRequest)request).timeStamp.toString());
        }
        
        if (((BannerRequest)request).sign != null) {
            headerParameters.put("sign", ((BannerRequest)request).sign.toString());
        }
        
        if (((BannerRequest)request).token != null) {
            headerParameters.put("token", ((BannerRequest)request).token.toString());
        }
        
    }
}
