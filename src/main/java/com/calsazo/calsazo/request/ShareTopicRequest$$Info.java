/*
 * Configures the GET call that fetches a shared book-list page, with a 15-second timeout, no
 * retries and a Map response. setParameters copies sign, timeStamp and token into headers and
 * topicId into the URL parameters.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;
import java.util.Map;

public final class ShareTopicRequest$$Info extends BaseRequestInfo<ShareTopicRequest> {
  public ShareTopicRequest$$Info() {
    method = Const.Method.Get;
    path = "/core/booklist/share/page/get";
    timeoutMills = 15*1000;
    retryTimes = 0;
    urlParameters = new HashMap<String, String>();
    postParameters = new HashMap<String, String>();
    headerParameters = new HashMap<String, String>();
    responseClass = Map.class;
  }

  @Override
  public void setParameters() {
    if (request == null) {
      return;
    }
    if (request.sign != null) {
        headerParameters.put("sign", request.sign.toString());
    }
    if (request.timeStamp != null) {
        headerParameters.put("timeStamp", request.timeStamp.toString());
    }
    if (request.token != null) {
        headerParameters.put("token", request.token.toString());
    }
    // Each field is skipped when null, so an unset topicId sends no topicId key at all rather than
    // an empty value.
    if (request.topicId != null) {
        urlParameters.put("topicId", request.topicId.toString());
    }
   }
}
