/*
 * Describes the GET call to /core/book/esoterica/getPdfFile, with a 45000 ms timeout, no retries
 * and a plain Map as the response type. setParameters copies the non-null sign, timeStamp and
 * token of an EsotericaDownLoadUrlRequest into headerParameters, and the non-null bookId and email
 * into urlParameters.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;
import java.util.Map;

/**
* !!Auto Generate Info Class
*/
final public class EsotericaDownLoadUrlRequest$$Info extends BaseRequestInfo<EsotericaDownLoadUrlRequest>{

    public EsotericaDownLoadUrlRequest$$Info(){
    method = Const.Method.Get;
    // Even though this call takes an email, the method stays Get, so email travels in the query
    // string, not in postParameters.
    path = "/core/book/esoterica/getPdfFile";
    timeoutMills = 45000;
    retryTimes = 0;
    urlParameters = new HashMap<String, String>();
    postParameters = new HashMap<String, String>();
    headerParameters = new HashMap<String, String>();
    responseClass = Map.class;

    }

    public void setParameters() {
        if(request == null){ return; }
        if ( ((EsotericaDownLoadUrlRequest)request).sign != null ) {
            headerParameters.put("sign", ((EsotericaDownLoadUrlRequest)request).sign.toString());
        }
        if ( ((EsotericaDownLoadUrlRequest)request).timeStamp != null ) {
            headerParameters.put("timeStamp", ((EsotericaDownLoadUrlRequest)request).timeStamp.toString());
        }
        if ( ((EsotericaDownLoadUrlRequest)request).token != null ) {
            headerParameters.put("token", ((EsotericaDownLoadUrlRequest)request).token.toString());
        }
        if ( ((EsotericaDownLoadUrlRequest)request).bookId != null ) {
            urlParameters.put("bookId", ((EsotericaDownLoadUrlRequest)request).bookId.toString());
        }
        // email is added only when set; it is passed through as given, with no format check here.
        if ( ((EsotericaDownLoadUrlRequest)request).email != null ) {
            urlParameters.put("email", ((EsotericaDownLoadUrlRequest)request).email.toString());
        }
    }

}
