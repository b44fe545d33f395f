/*
 * Describes the GET call to /core/book/esoterica/get, with a 15000 ms timeout, no retries and a
 * plain Map as the response type. setParameters copies the non-null sign, timeStamp and token of
 * an EsotericUrlRequest into headerParameters, and bookId into urlParameters.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;
import java.util.Map;

/**
* !!Auto Generate Info Class
*/
final public class EsotericUrlRequest$$Info extends BaseRequestInfo<EsotericUrlRequest>{

    public EsotericUrlRequest$$Info(){
    method = Const.Method.Get;
    path = "/core/book/esoterica/get";
    timeoutMills = 15000;
    retryTimes = 0;
    urlParameters = new HashMap<String, String>();
    postParameters = new HashMap<String, String>();
    headerParameters = new HashMap<String, String>();
    responseClass = Map.class;

    }

    public void setParameters() {
        if(request == null){ return; }
        if ( ((EsotericUrlRequest)request).sign != null ) {
            headerParameters.put("sign", ((EsotericUrlRequest)request).sign.toString());
        }
        if ( ((EsotericUrlRequest)request).timeStamp != null ) {
            headerParameters.put("timeStamp", ((EsotericUrlRequest)request).timeStamp.toString());
        }
        if ( ((EsotericUrlRequest)request).token != null ) {
            headerParameters.put("token", ((EsotericUrlRequest)request).token.toString());
        }
        // bookId is the only query value, so a null id yields an empty urlParameters map.
        if ( ((EsotericUrlRequest)request).bookId != null ) {
            urlParameters.put("bookId", ((EsotericUrlRequest)request).bookId.toString());
        }
    }

}
