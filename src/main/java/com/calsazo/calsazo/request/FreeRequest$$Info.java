/*
 * Describes a GET to the free list path that returns PreBookListItemInfo. The constructor fixes
 * the method, the path, a 15000 ms timeout, no retries and fresh maps. setParameters then copies
 * the non-null headers and both paging ints from the attached request.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.PreBookListItemInfo;

import java.util.HashMap;

public final class FreeRequest$$Info extends BaseRequestInfo<FreeRequest> {


    @Override
    public void setParameters() {
        if (request == null) return;
        if (request.timeStamp != null) {
            this.headerParameters.put("timeStamp", request.timeStamp.toString());
        }
        if (request.sign != null) {
            this.headerParameters.put("sign", request.sign.toString());
        }
        if (request.token != null) {
            this.headerParameters.put("token", request.token.toString());
        }
        // Both ints are put without a check, so offset left at 0 still appears as "0" in the URL
        // map. The order of these puts does not fix the iteration order of the HashMap.
        this.urlParameters.put("offset", String.valueOf(request.offset));
        this.urlParameters.put("limit", String.valueOf(request.limit));
    }

    public FreeRequest$$Info() {
        this.method = Const.Method.Get;
        this.path = "/core/book/free/list";
        this.timeoutMills = 15 * 1000;
        this.retryTimes = 0;
        this.urlParameters = new HashMap<>();
        this.postParameters = new HashMap<>();
        this.headerParameters = new HashMap<>();
        this.responseClass = PreBookListItemInfo.class;
    }

}
