/*
 * Prepares a GET to the pocket question detail endpoint, which returns
 * BookDetailQuestionInfoWithUser, with a 15-second timeout and no retries. setParameters copies
 * sign, timeStamp and token into the header map and bookId into the URL map.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.BookDetailQuestionInfoWithUser;

import java.util.HashMap;

public final class PocketQuestionRequest$$Info extends BaseRequestInfo<PocketQuestionRequest> {
  

    public PocketQuestionRequest$$Info() {
        method = Const.Method.Get;
        path = "/core/pocketQuestion/detail";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters =new HashMap<String, String>();
        postParameters =new HashMap<String, String>();
        headerParameters =new HashMap<String, String>();
        responseClass = BookDetailQuestionInfoWithUser.class;
    }

    @Override
    public void setParameters() {
        if(request == null){
        return;
        }
     if (request.sign != null ) {
        headerParameters.put("sign",request.sign.toString());
     }
     if (request.timeStamp != null ) {
        headerParameters.put("timeStamp",request.timeStamp.toString());
     }
     if (request.token != null ) {
        headerParameters.put("token",request.token.toString());
     }
     // bookId is a String, so unlike the int parameters elsewhere it can be absent; a null bookId
     // adds no URL parameter.
     if (request.bookId != null ) {
        urlParameters.put("bookId",request.bookId.toString());
     }
    }
}
