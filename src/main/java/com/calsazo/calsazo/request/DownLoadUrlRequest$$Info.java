/*
 * Describes the GET call to /core/book/audiovideo/downloadurl/get, with a 15000 ms timeout, no
 * retries and a plain Map as the response type. setParameters copies the non-null sign, timeStamp
 * and token of a DownLoadUrlRequest into headerParameters, and audioVideoId and isVideo into
 * urlParameters.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;
import java.util.Map;

/**
* !!Auto Generate Info Class
*/
final public class DownLoadUrlRequest$$Info extends BaseRequestInfo<DownLoadUrlRequest>{

    public DownLoadUrlRequest$$Info(){
    method = Const.Method.Get;
    path = "/core/book/audiovideo/downloadurl/get";
    timeoutMills = 15000;
    retryTimes = 0;
    urlParameters = new HashMap<String, String>();
    postParameters = new HashMap<String, String>();
    headerParameters = new HashMap<String, String>();
    responseClass = Map.class;

    }

    public void setParameters() {
        if(request == null){ return; }
        if ( ((DownLoadUrlRequest)request).sign != null ) {
            headerParameters.put("sign", ((DownLoadUrlRequest)request).sign.toString());
        }
        if ( ((DownLoadUrlRequest)request).timeStamp != null ) {
            headerParameters.put("timeStamp", ((DownLoadUrlRequest)request).timeStamp.toString());
        }
        if ( ((DownLoadUrlRequest)request).token != null ) {
            headerParameters.put("token", ((DownLoadUrlRequest)request).token.toString());
        }
        if ( ((DownLoadUrlRequest)request).audioVideoId != null ) {
            urlParameters.put("audioVideoId", ((DownLoadUrlRequest)request).audioVideoId.toString());
        }
        // isVideo is a primitive boolean, so this key is always present, as "true" or "false"; an
        // unset field sends "false".
        urlParameters.put("isVideo", String.valueOf(((DownLoadUrlRequest)request).isVideo));
    }

}
