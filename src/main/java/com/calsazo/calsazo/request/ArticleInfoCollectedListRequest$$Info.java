/*
 * Builds a paged GET call to the collected article list path, with ArticleInfoList as the response
 * class. The constructor sets the fixed shape, and setParameters copies the header strings and the
 * paging ints from the request.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.ArticleInfoList;

import java.util.HashMap;

public final class ArticleInfoCollectedListRequest$$Info extends BaseRequestInfo<ArticleInfoCollectedListRequest> {
    public ArticleInfoCollectedListRequest$$Info() {
        method = Const.Method.Get;
        path = "/core/article/collect/list";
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
        
        // Headers are put in a different order than in some other $$Info classes, which has no
        // effect because HashMap keeps no insertion order.
        if (((ArticleInfoCollectedListRequest)request).timeStamp != null) {
            headerParameters.put("timeStamp", ((ArticleInfoCollectedListRequest)request).timeStamp.toString());
        }
        
        if (((ArticleInfoCollectedListRequest)request).sign != null) {
            headerParameters.put("sign", ((ArticleInfoCollectedListRequest)request).sign.toString());
        }
        
        if (((ArticleInfoCollectedListRequest)request).token != null) {
            headerParameters.put("token", ((ArticleInfoCollectedListRequest)request).token.toString());
        }
        
        // There are no String parameters here, so offset and limit are put even with no other
        // input; a fresh request sends offset "0" and limit "0".
        urlParameters.put("offset", String.valueOf(((ArticleInfoCollectedListRequest)request).offset));
        
        urlParameters.put("limit", String.valueOf(((ArticleInfoCollectedListRequest)request).limit));
        
    }
}
