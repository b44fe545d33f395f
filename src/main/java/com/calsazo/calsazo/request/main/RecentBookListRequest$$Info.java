/*
 * Converts a RecentBookListRequest into a GET of /core/app/readpage/recent/book/list that expects
 * PreBookListItemInfo. It adds the non-null header strings and grade, offset and limit as URL
 * parameters.
 */
package com.calsazo.calsazo.request.main;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.PreBookListItemInfo;
import com.calsazo.calsazo.request.BaseRequestInfo;

import java.util.HashMap;

public final class RecentBookListRequest$$Info extends BaseRequestInfo<RecentBookListRequest> {
    public RecentBookListRequest$$Info() {
        method = Const.Method.Get;
        path = "/core/app/readpage/recent/book/list";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters = new HashMap<>();
        postParameters = new HashMap<>();
        headerParameters = new HashMap<>();
        responseClass = PreBookListItemInfo.class;
    }

    @Override
    public void setParameters() {
        // Without a request, no header or URL values are set.
        if (request == null) return;
        // Headers are skipped when null. Existing keys are overwritten, never removed.
        if (((RecentBookListRequest) request).timeStamp != null) {
            headerParameters.put("timeStamp", ((RecentBookListRequest) request).timeStamp.toString());
        }
        if (((RecentBookListRequest) request).sign != null) {
            headerParameters.put("sign", ((RecentBookListRequest) request).sign.toString());
        }
        if (((RecentBookListRequest) request).token != null) {
            headerParameters.put("token", ((RecentBookListRequest) request).token.toString());
        }
        // The three ints are written even when unset, so grade 4, offset 0 and limit 20 become
        // "4", "0" and "20".
        urlParameters.put("grade", String.valueOf(((RecentBookListRequest) request).grade));
        urlParameters.put("offset", String.valueOf(((RecentBookListRequest) request).offset));
        urlParameters.put("limit", String.valueOf(((RecentBookListRequest) request).limit));
    }
}
