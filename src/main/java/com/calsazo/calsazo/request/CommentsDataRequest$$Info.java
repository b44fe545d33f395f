/*
 * Describes the GET call to /core/book/comment/list and turns a CommentsDataRequest into string
 * maps. The constructor sets a 15000 ms timeout, zero retries, CommentsListBean as the response
 * type and three empty HashMaps of its own. setParameters then copies sign, timeStamp and token
 * into headerParameters and bookId, offset and limit into urlParameters, so it only has an effect
 * once request is set.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.CommentsListBean;

import java.util.HashMap;

/**
* !!Auto Generate Info Class
*/
final public class CommentsDataRequest$$Info extends BaseRequestInfo<CommentsDataRequest>{

    public CommentsDataRequest$$Info(){
    method = Const.Method.Get;
    path = "/core/book/comment/list";
    timeoutMills = 15000;
    retryTimes = 0;
    urlParameters = new HashMap<String, String>();
    postParameters = new HashMap<String, String>();
    headerParameters = new HashMap<String, String>();
    responseClass = CommentsListBean.class;

    }

    public void setParameters() {
        // With no request attached, the maps keep whatever they already hold.
        if(request == null){ return; }
        if ( ((CommentsDataRequest)request).sign != null ) {
            headerParameters.put("sign", ((CommentsDataRequest)request).sign.toString());
        }
        if ( ((CommentsDataRequest)request).timeStamp != null ) {
            headerParameters.put("timeStamp", ((CommentsDataRequest)request).timeStamp.toString());
        }
        if ( ((CommentsDataRequest)request).token != null ) {
            headerParameters.put("token", ((CommentsDataRequest)request).token.toString());
        }
        if ( ((CommentsDataRequest)request).bookId != null ) {
            urlParameters.put("bookId", ((CommentsDataRequest)request).bookId.toString());
        }
        // offset and limit are ints, so both keys are always added: an unset field goes out as
        // "0", and offset 20 becomes "20".
        urlParameters.put("offset", String.valueOf(((CommentsDataRequest)request).offset));
        urlParameters.put("limit", String.valueOf(((CommentsDataRequest)request).limit));
    }

}
