/*
 * Describes a GET for /core/dub/member/mine/list, parsed as MyDubListBean; setParameters copies
 * the non-null auth values to headers and adds the paging pair to the query.
 */
package com.calsazo.calsazo.request.dub;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.dub.MyDubListBean;
import com.calsazo.calsazo.request.BaseRequestInfo;

import java.util.HashMap;

public final class MyDubListRequest$$Info extends BaseRequestInfo<MyDubListRequest> {
  public MyDubListRequest$$Info() {
    method = Const.Method.Get;
    path = "/core/dub/member/mine/list";
    timeoutMills = 15000;
    retryTimes = 0;
    urlParameters = new HashMap<>();
    postParameters = new HashMap<>();
    headerParameters = new HashMap<>();
    responseClass = MyDubListBean.class;
  }

  @Override
  public void setParameters() {
    // A missing request leaves all maps empty.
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

    // offset and limit are ints and always sent; if both are left unset, the query carries
    // offset=0 and limit=0.
    urlParameters.put("offset", String.valueOf(request.offset));
    urlParameters.put("limit", String.valueOf(request.limit));
  }
}
