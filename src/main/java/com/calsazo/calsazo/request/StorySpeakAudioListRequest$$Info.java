/*
 * Configures a paged GET of storytell answer audio for one bookStorytellId, parsed into
 * StorySpeakAudioBean, with a 15-second timeout and no retries. setParameters copies non-null
 * sign, timeStamp and token into headers and bookStorytellId into the URL parameters, then always
 * adds limit and offset.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.StorySpeakAudioBean;

import java.util.HashMap;

public final class StorySpeakAudioListRequest$$Info extends BaseRequestInfo<StorySpeakAudioListRequest> {
  public StorySpeakAudioListRequest$$Info() {
    method = Const.Method.Get;
    path = "/core/book/storytell/answer/list";
    timeoutMills = 15*1000;
    retryTimes = 0;
    urlParameters = new HashMap<String, String>();
    postParameters = new HashMap<String, String>();
    headerParameters = new HashMap<String, String>();
    responseClass = StorySpeakAudioBean.class;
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
    if (request.bookStorytellId != null) {
        urlParameters.put("bookStorytellId", request.bookStorytellId.toString());
    }

    // Both values are primitive ints, so they are never skipped; with neither set, the URL gets
    // limit "0" and offset "0".
    urlParameters.put("limit", String.valueOf(request.limit));
    urlParameters.put("offset", String.valueOf(request.offset));

   }
}
