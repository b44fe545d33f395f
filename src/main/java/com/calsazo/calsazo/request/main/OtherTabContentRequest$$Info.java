/*
 * Builds a GET of /core/app/readpage/tab/get that expects OtherTabContent from an
 * OtherTabContentRequest. The optional strings (three headers and the URL parameter tabId) are
 * copied only when non-null. offset and limit are copied whenever a request is set.
 */
package com.calsazo.calsazo.request.main;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.main.OtherTabContent;
import com.calsazo.calsazo.request.BaseRequestInfo;

import java.util.HashMap;

public final class OtherTabContentRequest$$Info extends BaseRequestInfo<OtherTabContentRequest> {
    public OtherTabContentRequest$$Info() {
        method = Const.Method.Get;
        path = "/core/app/readpage/tab/get";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters = new HashMap<>();
        postParameters = new HashMap<>();
        headerParameters = new HashMap<>();
        responseClass = OtherTabContent.class;
    }

    @Override
    public void setParameters() {
        // With no request attached, nothing is added to any map.
        if (request == null) return;
        // A null header field is omitted. Keys from an earlier call remain because the maps are
        // not cleared.
        if (((OtherTabContentRequest) request).timeStamp != null) {
            headerParameters.put("timeStamp", ((OtherTabContentRequest) request).timeStamp.toString());
        }
        if (((OtherTabContentRequest) request).sign != null) {
            headerParameters.put("sign", ((OtherTabContentRequest) request).sign.toString());
        }
        if (((OtherTabContentRequest) request).token != null) {
            headerParameters.put("token", ((OtherTabContentRequest) request).token.toString());
        }
        // When tabId is null the URL carries no tabId entry at all.
        if (((OtherTabContentRequest) request).tabId != null) {
            urlParameters.put("tabId", ((OtherTabContentRequest) request).tabId.toString());
        }
        // offset and limit go out even at 0, so offset 10 with limit 10 yields "10" and "10".
        urlParameters.put("offset", String.valueOf(((OtherTabContentRequest) request).offset));
        urlParameters.put("limit", String.valueOf(((OtherTabContentRequest) request).limit));
    }
}
