/*
 * Sets up a GET to the book question list endpoint for HorizontalQuestionRequest, answered as
 * QuestionsListBean. setParameters copies the three header fields and bookId into the maps made by
 * the constructor, skipping any that are null.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.QuestionsListBean;

import java.util.HashMap;

public final class HorizontalQuestionRequest$$Info extends BaseRequestInfo<HorizontalQuestionRequest> {
  public HorizontalQuestionRequest$$Info() {
    method = Const.Method.Get;
    path = "/core/book/question/list";
    timeoutMills = 15000;
    retryTimes = 0;
    urlParameters = new HashMap<String, String>();
    postParameters = new HashMap<String, String>();
    headerParameters = new HashMap<String, String>();
    responseClass = QuestionsListBean.class;
  }

  @Override
  public void setParameters() {
    if (request == null) return;
    if (request.timeStamp != null) 
    headerParameters.put("timeStamp", request.timeStamp.toString());
    if (request.sign != null) 
    headerParameters.put("sign", request.sign.toString());
    if (request.token != null) 
    headerParameters.put("token", request.token.toString());
    // bookId is the only URL parameter, so a null bookId sends the path with no URL parameters.
    if (request.bookId != null) 
    urlParameters.put("bookId", request.bookId.toString());
  }
}
