/*
 * Describes a GET that searches books by keyword, expecting a SearchBookInfoListBean.
 * setParameters adds token, timeStamp and sign as headers when they are non-null. A non-null
 * keyword goes into the URL map, and offset and limit are always added there.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.SearchBookInfoListBean;

import java.util.HashMap;

public final class SearchRequest$$Info extends BaseRequestInfo<SearchRequest> {

    public SearchRequest$$Info() {
        method = Const.Method.Get;
        path = "/core/book/query/byKeywords";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters = new HashMap();
        postParameters = new HashMap();
        headerParameters = new HashMap();
        responseClass = SearchBookInfoListBean.class;
    }

    public void setParameters() {

        // An unbound request leaves every map empty.
        if (request == null){
            return;
        }

        {
            if(((SearchRequest) request).token != null) headerParameters.put("token", ((SearchRequest) request).token.toString());

        }
        {
            if(((SearchRequest) request).timeStamp != null) headerParameters.put("timeStamp", ((SearchRequest) request).timeStamp.toString());

        }
        {
            if(((SearchRequest) request).sign != null) headerParameters.put("sign", ((SearchRequest) request).sign.toString());

        }
        {
            // A null keyword drops the key entirely, so the query can carry only offset and limit.
            if(((SearchRequest) request).keyword != null) urlParameters.put("keyword", ((SearchRequest) request).keyword.toString());

        }
        {
            // offset and limit are ints and always appear; offset 0 with limit 20 gives "0" and
            // "20".
            urlParameters.put("offset", String.valueOf(((SearchRequest) request).offset));

        }
        {
            urlParameters.put("limit", String.valueOf(((SearchRequest) request).limit));

        }
    }
}
