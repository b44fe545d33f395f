/*
 * Describes a GET to a fixed book-service path with a 15000 ms timeout, no retries and a Map
 * response. setParameters adds nothing because TestRequest declares no fields, so all three maps
 * stay empty.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;
import java.util.Map;

public final class TestRequest$$Info extends BaseRequestInfo<TestRequest> {

    public TestRequest$$Info() {
        super();
        method = Const.Method.Get;
        path = "/book-service/api/book/way";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters = new HashMap<>();
        postParameters = new HashMap<>();
        headerParameters = new HashMap<>();
        responseClass = Map.class;
    }

    @Override
    public void setParameters() {
        if (request == null) {
            return;
        }
    }
}
