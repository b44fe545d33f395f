/*
 * Maps a GuessBookRequest onto a GET of /core/study/guess/book/list that expects GuessBookBean.
 * The constructor fixes the call settings, and setParameters adds the non-null header strings plus
 * offset and limit as URL parameters.
 */
package com.calsazo.calsazo.request.main;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.main.GuessBookBean;
import com.calsazo.calsazo.request.BaseRequestInfo;

import java.util.HashMap;

public final class GuessBookRequest$$Info extends BaseRequestInfo<GuessBookRequest> {
  public GuessBookRequest$$Info() {
    method = Const.Method.Get;
    path = "/core/study/guess/book/list";
    timeoutMills = 15000;
    retryTimes = 0;
    urlParameters = new HashMap<>();
    postParameters = new HashMap<>();
    headerParameters = new HashMap<>();
    responseClass = GuessBookBean.class;
  }
  @Override
  public void setParameters() {
    // Without a request, no header or URL values are added.
    if (request == null) return ;
    // A null header field is left out rather than sent empty.
    if (((GuessBookRequest)request).timeStamp != null) {
      headerParameters.put("timeStamp", ((GuessBookRequest)request).timeStamp.toString());
    }
    if (((GuessBookRequest)request).sign != null) {
      headerParameters.put("sign", ((GuessBookRequest)request).sign.toString());
    }
    if (((GuessBookRequest)request).token != null) {
      headerParameters.put("token", ((GuessBookRequest)request).token.toString());
    }
    // offset and limit are copied even at their default 0, for example limit 15 becomes "15".
    urlParameters.put("offset", String.valueOf(((GuessBookRequest)request).offset));
    urlParameters.put("limit", String.valueOf(((GuessBookRequest)request).limit));
  }
}
