/*
 * Builds a paged GET call to the article list path, with ArticleInfoList as the response class.
 * The constructor fixes the method, the path, a 15000 ms timeout and zero retries. setParameters
 * copies the request's fields into the header and URL maps.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.ArticleInfoList;

import java.util.HashMap;

public final class ArticleInfoListRequest$$Info extends BaseRequestInfo<ArticleInfoListRequest> {
    public ArticleInfoListRequest$$Info() {
        method = Const.Method.Get;
        path = "/core/article/list";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters = new HashMap<String, String>();
        postParameters = new HashMap<String, String>();
        headerParameters= new HashMap<String, String>();
        responseClass = ArticleInfoList.class;
    }
    @Override
    public void setParameters() {
        if (null == request)
            return;
        
        if (((ArticleInfoListRequest)request).timeStamp != null) {
            headerParameters.put("timeStamp", ((ArticleInfoListRequest)request).timeStamp.toString());
        }
        
        if (((ArticleInfoListRequest)request).sign != null) {
            headerParameters.put("sign", ((ArticleInfoListRequest)request).sign.toString());
        }
        
        if (((ArticleInfoListRequest)request).token != null) {
            headerParameters.put("token", ((ArticleInfoListRequest)request).token.toString());
        }
        
        // The paging ints are put unconditionally; for example, offset 20 and limit 10 become the
        // strings "20" and "10".
        urlParameters.put("offset", String.valueOf(((ArticleInfoListRequest)request).offset));
        
        urlParameters.put("limit", String.valueOf(((ArticleInfoListRequest)request).limit));
        
        // columnId is optional: when it is null, the URL map holds only offset and limit.
        if (((ArticleInfoListRequest)request).columnId != null) {
            urlParameters.put("columnId", ((ArticleInfoListRequest)request).columnId.toString());
        }
        
    }
}
