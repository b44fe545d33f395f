/*
 * Describes a POST to the recommend list path, expecting PreBookListItemInfo. Because the method
 * is POST, setParameters puts every non-header value into postParameters and leaves urlParameters
 * empty. Header strings are added only when non-null. The int fields are always posted, while
 * interestTags is posted only when present.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.PreBookListItemInfo;

import java.util.HashMap;

public final class RecommendWithAgeRequest$$Info extends BaseRequestInfo<RecommendWithAgeRequest> {

    public RecommendWithAgeRequest$$Info() {
        method = Const.Method.Post;
        path = "/core/book/recommend/list";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters = new HashMap();
        postParameters = new HashMap();
        headerParameters = new HashMap();
        responseClass = PreBookListItemInfo.class;
    }

    public void setParameters() {

        // An unbound request leaves all three maps empty.
        if (request == null){
            return;
        }

        {
            if(((RecommendWithAgeRequest) request).timeStamp != null) headerParameters.put("timeStamp", ((RecommendWithAgeRequest) request).timeStamp.toString());

        }
        {
            if(((RecommendWithAgeRequest) request).sign != null) headerParameters.put("sign", ((RecommendWithAgeRequest) request).sign.toString());

        }
        {
            if(((RecommendWithAgeRequest) request).token != null) headerParameters.put("token", ((RecommendWithAgeRequest) request).token.toString());

        }
        {
            // offset, limit and ageGrade go into the body, not the query. As ints they are always
            // present, for example offset "0" when never assigned.
            postParameters.put("offset", String.valueOf(((RecommendWithAgeRequest) request).offset));

        }
        {
            postParameters.put("limit", String.valueOf(((RecommendWithAgeRequest) request).limit));

        }
        {
            postParameters.put("ageGrade", String.valueOf(((RecommendWithAgeRequest) request).ageGrade));

        }
        {
            // interestTags is the only body value that can be omitted; a null value drops the key
            // entirely.
            if(((RecommendWithAgeRequest) request).interestTags != null) postParameters.put("interestTags", ((RecommendWithAgeRequest) request).interestTags.toString());

        }
    }
}
