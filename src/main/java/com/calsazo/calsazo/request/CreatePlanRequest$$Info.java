/*
 * Describes the POST call to /core/member/newusergift/get, with a 15000 ms timeout, no retries and
 * a plain Map as the response type. setParameters reads a CreatePlanRequest, puts sign, timeStamp
 * and token into headerParameters and puts babyId and tagIds into postParameters rather than the
 * URL map.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;
import java.util.Map;

/**
* !!Auto Generate Info Class
*/
final public class CreatePlanRequest$$Info extends BaseRequestInfo<CreatePlanRequest>{

    public CreatePlanRequest$$Info(){
    method = Const.Method.Post;
    path = "/core/member/newusergift/get";
    timeoutMills = 15000;
    retryTimes = 0;
    urlParameters = new HashMap<String, String>();
    postParameters = new HashMap<String, String>();
    headerParameters = new HashMap<String, String>();
    // The raw Map class is used because no bean class is named for this response.
    responseClass = Map.class;

    }

    public void setParameters() {
        if(request == null){ return; }
        if ( ((CreatePlanRequest)request).timeStamp != null ) {
            headerParameters.put("timeStamp", ((CreatePlanRequest)request).timeStamp.toString());
        }
        if ( ((CreatePlanRequest)request).sign != null ) {
            headerParameters.put("sign", ((CreatePlanRequest)request).sign.toString());
        }
        if ( ((CreatePlanRequest)request).token != null ) {
            headerParameters.put("token", ((CreatePlanRequest)request).token.toString());
        }
        if ( ((CreatePlanRequest)request).babyId != null ) {
            postParameters.put("babyId", ((CreatePlanRequest)request).babyId.toString());
        }
        // tagIds is passed on as the single string held in the field; it is not split or checked
        // here.
        if ( ((CreatePlanRequest)request).tagIds != null ) {
            postParameters.put("tagIds", ((CreatePlanRequest)request).tagIds.toString());
        }
    }

}
