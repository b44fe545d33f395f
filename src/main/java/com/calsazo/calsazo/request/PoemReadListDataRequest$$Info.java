/*
 * Configures a GET to the poem read list endpoint, returning PoemReadListBean, with a 15-second
 * timeout and no retries. setParameters copies the non-null sign, timeStamp and token into
 * headers, then fills the URL map with poemId and the paging values.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.PoemReadListBean;

import java.util.HashMap;

public final class PoemReadListDataRequest$$Info extends BaseRequestInfo<PoemReadListDataRequest> {
  

    public PoemReadListDataRequest$$Info() {
        method = Const.Method.Get;
        path = "/core/poem/read/list";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters =new HashMap<String, String>();
        postParameters =new HashMap<String, String>();
        headerParameters =new HashMap<String, String>();
        responseClass = PoemReadListBean.class;
    }

    @Override
    public void setParameters() {
        if(request == null){
        return;
        }
     if (request.sign != null ) {
        headerParameters.put("sign",request.sign.toString());
     }
     if (request.timeStamp != null ) {
        headerParameters.put("timeStamp",request.timeStamp.toString());
     }
     if (request.token != null ) {
        headerParameters.put("token",request.token.toString());
     }
     // A null poemId is dropped, while limit and offset below are still sent.
     if (request.poemId != null ) {
        urlParameters.put("poemId",request.poemId.toString());
     }
     // limit and offset are ints and always present; for example limit 10 and offset 20 yield
     // limit=10 and offset=20, and unset values yield 0.
     urlParameters.put("limit",String.valueOf(request.limit));
     urlParameters.put("offset",String.valueOf(request.offset));
    }
}
