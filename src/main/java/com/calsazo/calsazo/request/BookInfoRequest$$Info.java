/*
 * Builds a GET call to the book detail path ending in v4, with BookInfo as the response class. The
 * constructor fixes a 15000 ms timeout and zero retries. setParameters copies the header strings
 * and bookId from the request.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.BookInfo;

import java.util.HashMap;

public final class BookInfoRequest$$Info extends BaseRequestInfo<BookInfoRequest> {
    public BookInfoRequest$$Info() {
        method = Const.Method.Get;
        path = "/core/book/detail/get/v4";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters = new HashMap<String, String>();
        postParameters = new HashMap<String, String>();
        headerParameters= new HashMap<String, String>();
        responseClass = BookInfo.class;
    }
    @Override
    public void setParameters() {
        // Returns early with nothing put when no request is attached.
        if (null == request)
            return;
        
        if (((BookInfoRequest)request).sign != null) {
            headerParameters.put("sign", ((BookInfoRequest)request).sign.toString());
        }
        
        if (((BookInfoRequest)request).timeStamp != null) {
            headerParameters.put("timeStamp", ((BookInfoRequest)request).timeStamp.toString());
        }
        
        if (((BookInfoRequest)request).token != null) {
            headerParameters.put("token", ((BookInfoRequest)request).token.toString());
        }
        
        // bookId is the only URL parameter and is added only when non-null.
        if (((BookInfoRequest)request).bookId != null) {
            urlParameters.put("bookId", ((BookInfoRequest)request).bookId.toString());
        }
        
    }
}
