/*
 * Builds a GET to the favorite list path for a FavorLIstRequest. The constructor sets a 15000 ms
 * timeout, zero retries, empty maps and PreBookListItemInfo as the response type. setParameters
 * then fills the headers and query values from the attached request.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.PreBookListItemInfo;

import java.util.HashMap;

public final class FavorLIstRequest$$Info extends BaseRequestInfo<FavorLIstRequest> {


    @Override
    public void setParameters() {
        if (request == null) return;
        if (request.sign != null) {
            this.headerParameters.put("sign", request.sign.toString());
        }
        if (request.timeStamp != null) {
            this.headerParameters.put("timeStamp", request.timeStamp.toString());
        }
        if (request.token != null) {
            this.headerParameters.put("token", request.token.toString());
        }
        // limit and offset are ints, so they are always added. An unset field goes in as "0", and
        // limit 20 with offset 40 becomes "20" and "40".
        this.urlParameters.put("limit", String.valueOf(request.limit));
        this.urlParameters.put("offset", String.valueOf(request.offset));
    }

    public FavorLIstRequest$$Info() {
        this.method = Const.Method.Get;
        this.path = "/core/book/favorite/list";
        this.timeoutMills = 15 * 1000;
        this.retryTimes = 0;
        this.urlParameters = new HashMap<>();
        this.postParameters = new HashMap<>();
        this.headerParameters = new HashMap<>();
        this.responseClass = PreBookListItemInfo.class;
    }

}
