/*
 * Maps a StorySpeakShareRequest onto a GET call to the story-tell share path. The constructor
 * fixes a 15000 ms timeout, zero retries, fresh empty parameter maps and ShareBean as the response
 * type, and setParameters then fills those maps from the request's fields.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.ShareBean;

import java.util.HashMap;

public final class StorySpeakShareRequest$$Info extends BaseRequestInfo<StorySpeakShareRequest> {


    public StorySpeakShareRequest$$Info() {
        this.method = Const.Method.Get;
        this.path = "/core/book/storytell/share";
        this.timeoutMills = 15000;
        this.retryTimes = 0;
        this.urlParameters = new HashMap<>();
        this.postParameters = new HashMap<>();
        this.headerParameters = new HashMap<>();
        this.responseClass = ShareBean.class;
    }

    @Override
    public void setParameters() {
        // With no request bound, nothing is added to any of the maps.
        if (request == null) {
            return;
        }
        if (request.sign != null) {
            headerParameters.put("sign", request.sign.toString());
        }
        if (request.timeStamp != null) {
            headerParameters.put("timeStamp", request.timeStamp.toString());
        }
        if (request.token != null) {
            headerParameters.put("token", request.token.toString());
        }
        // bookId goes into the URL parameters, matching the GET method; a null bookId is left out
        // rather than sent as an empty value.
        if (request.bookId != null) {
            urlParameters.put("bookId", request.bookId.toString());
        }
    }
}
