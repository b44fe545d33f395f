/*
 * Describes the GET call to /core/book/esoterica/getFileUrl, with no retries and a plain Map as
 * the response type. It carries the longer timeout given in the annotation. setParameters copies
 * the non-null sign, timeStamp and token of an EsotericaDownLoadResRequest into headerParameters,
 * and bookId into urlParameters.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;
import java.util.Map;

/**
* !!Auto Generate Info Class
*/
final public class EsotericaDownLoadResRequest$$Info extends BaseRequestInfo<EsotericaDownLoadResRequest>{

    public EsotericaDownLoadResRequest$$Info(){
    method = Const.Method.Get;
    path = "/core/book/esoterica/getFileUrl";
    // 45000 ms is the annotation's 45*1000, three times the 15000 ms used by the other calls
    // shown; the two values have to agree.
    timeoutMills = 45000;
    retryTimes = 0;
    urlParameters = new HashMap<String, String>();
    postParameters = new HashMap<String, String>();
    headerParameters = new HashMap<String, String>();
    responseClass = Map.class;

    }

    public void setParameters() {
        if(request == null){ return; }
        if ( ((EsotericaDownLoadResRequest)request).sign != null ) {
            headerParameters.put("sign", ((EsotericaDownLoadResRequest)request).sign.toString());
        }
        if ( ((EsotericaDownLoadResRequest)request).timeStamp != null ) {
            headerParameters.put("timeStamp", ((EsotericaDownLoadResRequest)request).timeStamp.toString());
        }
        if ( ((EsotericaDownLoadResRequest)request).token != null ) {
            headerParameters.put("token", ((EsotericaDownLoadResRequest)request).token.toString());
        }
        if ( ((EsotericaDownLoadResRequest)request).bookId != null ) {
            urlParameters.put("bookId", ((EsotericaDownLoadResRequest)request).bookId.toString());
        }
    }

}
