/*
 * Describes the GET call to "/core/member/invitation/page/get", whose response type is QrCodeBean.
 * The constructor fixes the method, the path, a timeoutMills of 15000, a retryTimes of 0 and empty
 * maps. setParameters copies only the non-null sign, timeStamp and token from the inherited
 * request into headers, leaving the URL and body maps empty on every call.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.QrCodeBean;

import java.util.HashMap;

public final class QrCodeListRequest$$Info extends BaseRequestInfo<QrCodeListRequest> {

    public QrCodeListRequest$$Info(){
        super();
        method = Const.Method.Get;
        path = "/core/member/invitation/page/get";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters = new HashMap<>();
        postParameters = new HashMap<>();
        headerParameters = new HashMap<>();
        responseClass = QrCodeBean.class;
    }

    @Override
    public void setParameters() {
        // No request leaves all maps empty.
        if(request == null){
            return;
        }
        if(((QrCodeListRequest)request).sign != null){
            headerParameters.put("sign",((QrCodeListRequest )request).sign.toString());
        }
        if(((QrCodeListRequest)request).timeStamp != null){
            headerParameters.put("timeStamp",((QrCodeListRequest )request).timeStamp.toString());
        }
        if(((QrCodeListRequest)request).token != null){
            headerParameters.put("token",((QrCodeListRequest )request).token.toString());
        }
    }
}
