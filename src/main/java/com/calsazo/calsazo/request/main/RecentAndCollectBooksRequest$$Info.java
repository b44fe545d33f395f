/*
 * Sets up a GET of /core/study/book/module/list that expects RecentlyAndCollectBooksBean.
 * setParameters supplies only headers, so both parameter maps stay empty.
 */
package com.calsazo.calsazo.request.main;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.main.RecentlyAndCollectBooksBean;
import com.calsazo.calsazo.request.BaseRequestInfo;

import java.util.HashMap;

public final class RecentAndCollectBooksRequest$$Info extends BaseRequestInfo<RecentAndCollectBooksRequest> {
  public RecentAndCollectBooksRequest$$Info() {
    method = Const.Method.Get;
    path = "/core/study/book/module/list";
    timeoutMills = 15000;
    retryTimes = 0;
    urlParameters = new HashMap<>();
    postParameters = new HashMap<>();
    headerParameters = new HashMap<>();
    responseClass = RecentlyAndCollectBooksBean.class;
  }

  @Override public void setParameters() {
    // A null request means no headers are added by this method.
    if (request == null) return ;
    // Each header is copied only when its field is non-null. Because the map is not cleared, a
    // value from an earlier call stays.
    if (((RecentAndCollectBooksRequest)request).timeStamp != null) {
      headerParameters.put("timeStamp", ((RecentAndCollectBooksRequest)request).timeStamp.toString());
    }
    if (((RecentAndCollectBooksRequest)request).sign != null) {
      headerParameters.put("sign", ((RecentAndCollectBooksRequest)request).sign.toString());
    }
    if (((RecentAndCollectBooksRequest)request).token != null) {
      headerParameters.put("token", ((RecentAndCollectBooksRequest)request).token.toString());
    }

  }
}
