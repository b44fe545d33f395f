/*
 * Configures a GET call for a course's audio playlist, returning CourseUnitSimplePlayList, with a
 * 15-second timeout and no retries. setParameters does nothing if no request is set; otherwise it
 * copies non-null sign, timeStamp and token into headers and courseId into the URL parameters.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.CourseUnitSimplePlayList;

import java.util.HashMap;

public final class SkuAudioListRequest$$Info extends BaseRequestInfo<SkuAudioListRequest> {
  public SkuAudioListRequest$$Info() {
    method = Const.Method.Get;
    path = "/core/guoxue/end/last/audio/playlist";
    timeoutMills = 15*1000;
    retryTimes = 0;
    urlParameters = new HashMap<String, String>();
    postParameters = new HashMap<String, String>();
    headerParameters = new HashMap<String, String>();
    responseClass = CourseUnitSimplePlayList.class;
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

    // Without a courseId, the call goes out carrying only headers.
    if (request.courseId != null) {
        urlParameters.put("courseId", request.courseId.toString());
    }
   }
}
