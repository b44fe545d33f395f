/*
 * Fixes the settings for the comment-creation call and copies a SendCommentsRequest's fields into
 * them. The constructor sets a POST to the comment path with a 15000 ms timeout, no retries, empty
 * URL, post and header maps, and CommentsBean as the response type. setParameters then reads the
 * request held by the base class, putting sign, timeStamp and token into the headers and
 * atCommentId, bookId and content into the post body.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.CommentsBean;

import java.util.HashMap;

public final class SendCommentsRequest$$Info extends BaseRequestInfo<SendCommentsRequest> {

    public SendCommentsRequest$$Info() {
        this.method        = Const.Method.Post;   //Request method
        this.path          = "/core/book/comment/create";   //Request path
        this.timeoutMills  = 15000;                                    //Request mills time out
        this.retryTimes    = 0;                                        //Request retry times while timeout
        this.urlParameters = new HashMap<>();                          //Url parameters
        this.postParameters = new HashMap<>();                         //Post parameters
        this.headerParameters = new HashMap<>();                       //Header parameters
        this.responseClass = CommentsBean.class;                        //Response class
    }

    /**
     * Only non-null fields are added, so an unset atCommentId leaves that key out of the body
     * instead of sending the text "null". A second call overwrites keys already present but never
     * removes one.
     */
    @Override
    public void setParameters() {
        //If request object is null, set parameters will be ignored
        if(request == null) return;

        if(request.sign != null){
            headerParameters.put("sign", request.sign.toString());
        }
        if(request.timeStamp != null){
            headerParameters.put("timeStamp", request.timeStamp.toString());
        }
        if(request.token != null){
            headerParameters.put("token", request.token.toString());
        }

        if(request.atCommentId != null){
            postParameters.put("atCommentId", request.atCommentId.toString());
        }
        if(request.bookId != null){
            postParameters.put("bookId", request.bookId.toString());
        }
        if(request.content != null){
            postParameters.put("content", request.content.toString());
        }
    }

}
