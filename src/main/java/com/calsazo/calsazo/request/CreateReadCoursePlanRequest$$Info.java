/*
 * Describes the POST call to /songdu/end/plan/create, with a 15000 ms timeout, no retries and a
 * plain Map as the response type. setParameters reads a CreateReadCoursePlanRequest and copies its
 * non-null sign, timeStamp and token into headerParameters. Because the method is Post, courseId
 * goes into postParameters and urlParameters stays empty.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;
import java.util.Map;

/**
* !!Auto Generate Info Class
*/
final public class CreateReadCoursePlanRequest$$Info extends BaseRequestInfo<CreateReadCoursePlanRequest>{

    public CreateReadCoursePlanRequest$$Info(){
    method = Const.Method.Post;
    path = "/songdu/end/plan/create";
    timeoutMills = 15000;
    retryTimes = 0;
    urlParameters = new HashMap<String, String>();
    postParameters = new HashMap<String, String>();
    headerParameters = new HashMap<String, String>();
    responseClass = Map.class;

    }

    public void setParameters() {
        if(request == null){ return; }
        if ( ((CreateReadCoursePlanRequest)request).timeStamp != null ) {
            headerParameters.put("timeStamp", ((CreateReadCoursePlanRequest)request).timeStamp.toString());
        }
        if ( ((CreateReadCoursePlanRequest)request).sign != null ) {
            headerParameters.put("sign", ((CreateReadCoursePlanRequest)request).sign.toString());
        }
        if ( ((CreateReadCoursePlanRequest)request).token != null ) {
            headerParameters.put("token", ((CreateReadCoursePlanRequest)request).token.toString());
        }
        // A null courseId leaves the body map with no entries at all.
        if ( ((CreateReadCoursePlanRequest)request).courseId != null ) {
            postParameters.put("courseId", ((CreateReadCoursePlanRequest)request).courseId.toString());
        }
    }

}
