/*
 * Describes the article column list endpoint: a GET with a 15-second timeout and no retries, with
 * the response parsed into ArticleColumnList. setParameters copies only the non-null sign,
 * timeStamp and token values into headers.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.ArticleColumnList;

import java.util.HashMap;

public final class ArticleColumnListRequest$$Info extends BaseRequestInfo<ArticleColumnListRequest> {
    public ArticleColumnListRequest$$Info() {
        this.method = Const.Method.Get;
        // The same path appears in the request class's annotation, and the two must agree.
        this.path = "/core/article/column/list";
        this.timeoutMills = 15000;
        this.retryTimes = 0;
        this.urlParameters = new HashMap<>();
        this.postParameters = new HashMap<>();
        this.headerParameters = new HashMap<>();
        this.responseClass = ArticleColumnList.class;
    }

    @Override
    public void setParameters() {
        // When no request is bound, the header map stays empty.
        if (request == null) {
            return;
        }
        // Each header is included only when its field is non-null.
        if (request.timeStamp != null) {
            headerParameters.put("timeStamp", request.timeStamp.toString());
        }
        if (request.sign != null) {
            headerParameters.put("sign", request.sign.toString());
        }
        if (request.token != null) {
            headerParameters.put("token", request.token.toString());
        }
    }
}
