/*
 * Describes a POST call to the email send path for an EsotericaSendRequest. The constructor fixes
 * the method, the path, a 45000 ms timeout, zero retries and three empty maps. setParameters then
 * fills those maps from the request held by the BaseRequestInfo base.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;
import java.util.Map;

public final class EsotericaSendRequest$$Info extends BaseRequestInfo<EsotericaSendRequest> {


    @Override
    public void setParameters() {
        // With no request attached, all three maps stay empty.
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
        // bookId and email go into the post body map, not the URL map. A null field adds no key at
        // all rather than an empty value.
        if (request.bookId != null) {
            this.postParameters.put("bookId", request.bookId.toString());
        }
        if (request.email != null) {
            this.postParameters.put("email", request.email.toString());
        }
    }

    public EsotericaSendRequest$$Info() {
        this.method = Const.Method.Post;
        this.path = "/core/book/esoterica/file/email/send";
        // 45 * 1000 = 45000 ms, three times the 15000 ms the GET requests in this package use.
        this.timeoutMills = 45 * 1000;
        this.retryTimes = 0;
        this.urlParameters = new HashMap<>();
        this.postParameters = new HashMap<>();
        this.headerParameters = new HashMap<>();
        this.responseClass = Map.class;
    }

}
