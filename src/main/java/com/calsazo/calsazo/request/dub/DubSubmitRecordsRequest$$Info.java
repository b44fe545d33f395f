/*
 * Describes a POST to /core/dub/add whose reply is parsed as DubMemberIdBean; setParameters moves
 * the three auth values into headers and the params string into the post body map.
 */
package com.calsazo.calsazo.request.dub;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.dub.DubMemberIdBean;
import com.calsazo.calsazo.request.BaseRequestInfo;

import java.util.HashMap;

public final class DubSubmitRecordsRequest$$Info extends BaseRequestInfo<DubSubmitRecordsRequest> {
  public DubSubmitRecordsRequest$$Info() {
    method = Const.Method.Post;
    path = "/core/dub/add";
    timeoutMills = 15000;
    retryTimes = 0;
    urlParameters = new HashMap<>();
    postParameters = new HashMap<>();
    headerParameters = new HashMap<>();
    responseClass = DubMemberIdBean.class;
  }

  @Override
  public void setParameters() {
    // Without a request nothing is added, so all three maps stay empty.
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
    // A null params adds no body entry at all, not even an empty one.
    if (request.params != null) {
      postParameters.put("params", request.params.toString());
    }
  }
}
