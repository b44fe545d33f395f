/*
 * Describes the GET call that fetches the read page recommended book list as a RecommendList, with
 * a 15 s timeout and no retries. setParameters turns a RecommendListRequest into header and URL
 * parameter maps.
 */
package com.calsazo.calsazo.request.main;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.main.RecommendList;
import com.calsazo.calsazo.request.BaseRequestInfo;

import java.util.HashMap;

public final class RecommendListRequest$$Info extends BaseRequestInfo<RecommendListRequest> {

    public RecommendListRequest$$Info() {
        method = Const.Method.Get;
        path = "/core/app/readpage/recommend/book/list";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters = new HashMap<>();
        postParameters = new HashMap<>();
        headerParameters = new HashMap<>();
        responseClass = RecommendList.class;
    }

    @Override
    public void setParameters() {
        // With no request attached, all three maps stay empty as the constructor built them.
        if (request == null) return;
                    if(request.timeStamp!=null)
                headerParameters.put("timeStamp",request.timeStamp.toString());
                    if(request.sign!=null)
                headerParameters.put("sign",request.sign.toString());
                    if(request.token!=null)
                headerParameters.put("token",request.token.toString());
                // grade, offset and limit are always sent; for example grade 3, offset 20 and
                // limit 10 become the strings "3", "20" and "10".
                urlParameters.put("grade",String.valueOf(request.grade));
                urlParameters.put("offset",String.valueOf(request.offset));
                urlParameters.put("limit",String.valueOf(request.limit));
            }
}
