/*
 * Describes the GET call to /core/app/daily/poster/list, with a 15000 ms timeout, no retries and
 * DailyPosterList as the response type. setParameters copies the non-null sign, timeStamp and
 * token of a DailyPosterListRequest into headerParameters, and limit and offset into
 * urlParameters.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.calendar.DailyPosterList;

import java.util.HashMap;

/**
* !!Auto Generate Info Class
*/
final public class DailyPosterListRequest$$Info extends BaseRequestInfo<DailyPosterListRequest>{

    public DailyPosterListRequest$$Info(){
    method = Const.Method.Get;
    path = "/core/app/daily/poster/list";
    timeoutMills = 15000;
    retryTimes = 0;
    urlParameters = new HashMap<String, String>();
    postParameters = new HashMap<String, String>();
    headerParameters = new HashMap<String, String>();
    responseClass = DailyPosterList.class;

    }

    public void setParameters() {
        if(request == null){ return; }
        if ( ((DailyPosterListRequest)request).sign != null ) {
            headerParameters.put("sign", ((DailyPosterListRequest)request).sign.toString());
        }
        if ( ((DailyPosterListRequest)request).timeStamp != null ) {
            headerParameters.put("timeStamp", ((DailyPosterListRequest)request).timeStamp.toString());
        }
        if ( ((DailyPosterListRequest)request).token != null ) {
            headerParameters.put("token", ((DailyPosterListRequest)request).token.toString());
        }
        // Both ints are always written, with no null check: for limit 10 and offset 0 the query
        // carries "10" and "0".
        urlParameters.put("limit", String.valueOf(((DailyPosterListRequest)request).limit));
        urlParameters.put("offset", String.valueOf(((DailyPosterListRequest)request).offset));
    }

}
