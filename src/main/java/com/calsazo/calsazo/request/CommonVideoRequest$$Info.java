/*
 * Describes the GET call to /core/guoxue/end/dushu365/explainVideo/get, with a 15000 ms timeout,
 * no retries and NewParentVideoBean as the response type. setParameters reads a CommonVideoRequest
 * and fills headerParameters with sign, timeStamp and token, and urlParameters with courseId and
 * unitId. postParameters is created but left empty.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.NewParentVideoBean;

import java.util.HashMap;

/**
* !!Auto Generate Info Class
*/
final public class CommonVideoRequest$$Info extends BaseRequestInfo<CommonVideoRequest>{

    public CommonVideoRequest$$Info(){
    method = Const.Method.Get;
    path = "/core/guoxue/end/dushu365/explainVideo/get";
    timeoutMills = 15000;
    retryTimes = 0;
    urlParameters = new HashMap<String, String>();
    postParameters = new HashMap<String, String>();
    headerParameters = new HashMap<String, String>();
    responseClass = NewParentVideoBean.class;

    }

    public void setParameters() {
        // A null request leaves all three maps untouched.
        if(request == null){ return; }
        if ( ((CommonVideoRequest)request).sign != null ) {
            headerParameters.put("sign", ((CommonVideoRequest)request).sign.toString());
        }
        if ( ((CommonVideoRequest)request).timeStamp != null ) {
            headerParameters.put("timeStamp", ((CommonVideoRequest)request).timeStamp.toString());
        }
        if ( ((CommonVideoRequest)request).token != null ) {
            headerParameters.put("token", ((CommonVideoRequest)request).token.toString());
        }
        // courseId and unitId are checked separately, so either one can be missing from the query
        // while the other is present.
        if ( ((CommonVideoRequest)request).courseId != null ) {
            urlParameters.put("courseId", ((CommonVideoRequest)request).courseId.toString());
        }
        if ( ((CommonVideoRequest)request).unitId != null ) {
            urlParameters.put("unitId", ((CommonVideoRequest)request).unitId.toString());
        }
    }

}
