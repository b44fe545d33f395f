/*
 * Configures a paged GET of a speaker's book list returning SpeakerBooksBean, with a 15-second
 * timeout and no retries. setParameters adds the auth headers and always adds offset and limit. It
 * adds speakerId only when set.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.SpeakerBooksBean;

import java.util.HashMap;

public final class SpeakerBooksRequest$$Info extends BaseRequestInfo<SpeakerBooksRequest> {
  public SpeakerBooksRequest$$Info() {
    method = Const.Method.Get;
    path = "/core/parentpage/parentlesson/book/list";
    timeoutMills = 15*1000;
    retryTimes = 0;
    urlParameters = new HashMap<String, String>();
    postParameters = new HashMap<String, String>();
    headerParameters = new HashMap<String, String>();
    responseClass = SpeakerBooksBean.class;
  }

  @Override
  public void setParameters() {
    if (request == null) {
      return;
    }
    if (request.timeStamp != null) {
        headerParameters.put("timeStamp", request.timeStamp.toString());
    }
    if (request.sign != null) {
        headerParameters.put("sign", request.sign.toString());
    }
    if (request.token != null) {
        headerParameters.put("token", request.token.toString());
    } 
    // offset and limit are ints, so they are always present. Offset 20 with limit 10 becomes
    // offset "20" and limit "10"; unset fields both send "0".
    urlParameters.put("offset", String.valueOf(request.offset));
    urlParameters.put("limit", String.valueOf(request.limit));

    if (request.speakerId != null) {
        urlParameters.put("speakerId", request.speakerId.toString());
    }
   }
}
