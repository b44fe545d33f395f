/*
 * Configures a GET call for a speaker's details, parsed into SpeakerInfoBean, with a 15-second
 * timeout and no retries. setParameters returns at once when no request is set. Otherwise it
 * copies non-null sign, timeStamp and token into headers and speakerId into the URL parameters.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.SpeakerInfoBean;

import java.util.HashMap;

public final class SpeakerInfoRequest$$Info extends BaseRequestInfo<SpeakerInfoRequest> {
  public SpeakerInfoRequest$$Info() {
    method = Const.Method.Get;
    path = "/core/parentpage/parentlesson/get";
    timeoutMills = 15*1000;
    retryTimes = 0;
    urlParameters = new HashMap<String, String>();
    postParameters = new HashMap<String, String>();
    headerParameters = new HashMap<String, String>();
    responseClass = SpeakerInfoBean.class;
  }

  @Override
  public void setParameters() {
    if (request == null) {
      return;
    }
    // The order of these puts has no effect, because HashMap keeps no insertion order.
    if (request.timeStamp != null) {
        headerParameters.put("timeStamp", request.timeStamp.toString());
    }
    if (request.sign != null) {
        headerParameters.put("sign", request.sign.toString());
    }
    if (request.token != null) {
        headerParameters.put("token", request.token.toString());
    }

    if (request.speakerId != null) {
        urlParameters.put("speakerId", request.speakerId.toString());
    }
   }
}
