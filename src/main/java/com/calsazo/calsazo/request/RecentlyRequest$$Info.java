/*
 * Describes a GET to the book list path for a RecentlyRequest, with the response parsed as
 * PreBookListItemInfo. setParameters copies timeStamp, sign and token into headers, but only when
 * they are non-null. It copies the three int fields into the URL map unconditionally.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.PreBookListItemInfo;

import java.util.HashMap;

public final class RecentlyRequest$$Info extends BaseRequestInfo<RecentlyRequest> {

    public RecentlyRequest$$Info() {
        method = Const.Method.Get;
        path = "/core/book/list";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters = new HashMap();
        postParameters = new HashMap();
        headerParameters = new HashMap();
        responseClass = PreBookListItemInfo.class;
    }

    public void setParameters() {

        // Returning early leaves every map empty.
        if (request == null){
            return;
        }

        {
            if(((RecentlyRequest) request).timeStamp != null) headerParameters.put("timeStamp", ((RecentlyRequest) request).timeStamp.toString());

        }
        {
            if(((RecentlyRequest) request).sign != null) headerParameters.put("sign", ((RecentlyRequest) request).sign.toString());

        }
        {
            if(((RecentlyRequest) request).token != null) headerParameters.put("token", ((RecentlyRequest) request).token.toString());

        }
        {
            // offset, limit and ageGrade are primitives, so all three are always added. For
            // example, offset 20 and limit 10 put offset=20 and limit=10 into the query, alongside
            // ageGrade, which becomes "0" if it is never set.
            urlParameters.put("offset", String.valueOf(((RecentlyRequest) request).offset));

        }
        {
            urlParameters.put("limit", String.valueOf(((RecentlyRequest) request).limit));

        }
        {
            urlParameters.put("ageGrade", String.valueOf(((RecentlyRequest) request).ageGrade));

        }
    }
}
