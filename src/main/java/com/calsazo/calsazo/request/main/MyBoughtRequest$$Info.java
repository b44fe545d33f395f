/*
 * Sets up a GET of /core/study/guoxue/module/list that expects MyBoughtListBean. setParameters
 * adds only headers, so urlParameters and postParameters stay empty.
 */
package com.calsazo.calsazo.request.main;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.main.MyBoughtListBean;
import com.calsazo.calsazo.request.BaseRequestInfo;

import java.util.HashMap;

public final class MyBoughtRequest$$Info extends BaseRequestInfo<MyBoughtRequest> {
    public MyBoughtRequest$$Info() {
        method = Const.Method.Get;
        path = "/core/study/guoxue/module/list";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters = new HashMap<>();
        postParameters = new HashMap<>();
        headerParameters = new HashMap<>();
        responseClass = MyBoughtListBean.class;
    }
    @Override
    public void setParameters() {
        // With no request attached, the call goes out with no headers from this method.
        if (request == null) return ;
        // Each of timeStamp, sign and token is added only when non-null. A header set by an
        // earlier call stays because the map is not cleared.
        if (((MyBoughtRequest)request).timeStamp != null) {
            headerParameters.put("timeStamp", ((MyBoughtRequest)request).timeStamp.toString());
        }
        if (((MyBoughtRequest)request).sign != null) {
            headerParameters.put("sign", ((MyBoughtRequest)request).sign.toString());
        }
        if (((MyBoughtRequest)request).token != null) {
            headerParameters.put("token", ((MyBoughtRequest)request).token.toString());
        }
    }
}
