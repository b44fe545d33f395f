/*
 * Describes a GET that lists replies under a comment, expecting a CommentsListBean. setParameters
 * adds sign, timeStamp and token as headers when they are non-null. It always puts commentId,
 * offset and limit into the URL map, converting each int with String.valueOf. The post map stays
 * empty.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.CommentsListBean;

import java.util.HashMap;

public final class ReplyCommentsDataRequest$$Info extends BaseRequestInfo<ReplyCommentsDataRequest> {

    public ReplyCommentsDataRequest$$Info() {
        method = Const.Method.Get;
        path = "/core/book/comment/reply/list";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters = new HashMap();
        postParameters = new HashMap();
        headerParameters = new HashMap();
        responseClass = CommentsListBean.class;
    }

    public void setParameters() {

        // With no bound request, nothing is copied.
        if (request == null){
            return;
        }

        {
            if(((ReplyCommentsDataRequest) request).sign != null) headerParameters.put("sign", ((ReplyCommentsDataRequest) request).sign.toString());

        }
        {
            if(((ReplyCommentsDataRequest) request).timeStamp != null) headerParameters.put("timeStamp", ((ReplyCommentsDataRequest) request).timeStamp.toString());

        }
        {
            if(((ReplyCommentsDataRequest) request).token != null) headerParameters.put("token", ((ReplyCommentsDataRequest) request).token.toString());

        }
        {
            // commentId is an int, so a request built without it still sends commentId=0 instead
            // of leaving the key out.
            urlParameters.put("commentId", String.valueOf(((ReplyCommentsDataRequest) request).commentId));

        }
        {
            // For example, offset 10 and limit 10 give the query values "10" and "10".
            urlParameters.put("offset", String.valueOf(((ReplyCommentsDataRequest) request).offset));

        }
        {
            urlParameters.put("limit", String.valueOf(((ReplyCommentsDataRequest) request).limit));

        }
    }
}
