/*
 * Describes the GET call to "/core/book/pushBook/list", whose response is parsed as a
 * BookListBean. The constructor fixes the method, the path, a timeoutMills of 15000, a retryTimes
 * of 0 and empty maps. setParameters reads the inherited request, puts the non-null sign,
 * timeStamp and token strings into headers, and adds bookId to the URL query when it is set.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.BookListBean;

import java.util.HashMap;

public final class PushBooksRequest$$Info extends BaseRequestInfo<PushBooksRequest> {

    public PushBooksRequest$$Info(){
        super();
        method = Const.Method.Get;
        path = "/core/book/pushBook/list";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters = new HashMap<>();
        postParameters = new HashMap<>();
        headerParameters = new HashMap<>();
        responseClass = BookListBean.class;
    }

    @Override
    public void setParameters() {
        // Without a request, nothing is added.
        if(request == null){
            return;
        }
        if(((PushBooksRequest)request).sign != null){
            headerParameters.put("sign",((PushBooksRequest )request).sign.toString());
        }
        if(((PushBooksRequest)request).timeStamp != null){
            headerParameters.put("timeStamp",((PushBooksRequest )request).timeStamp.toString());
        }
        if(((PushBooksRequest)request).token != null){
            headerParameters.put("token",((PushBooksRequest )request).token.toString());
        }
        // If bookId is null, the query carries no bookId key at all.
        if(((PushBooksRequest)request).bookId != null){
            urlParameters.put("bookId",((PushBooksRequest )request).bookId.toString());
        }
    }
}
