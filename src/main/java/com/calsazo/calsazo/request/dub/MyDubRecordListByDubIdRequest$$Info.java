/*
 * Describes a GET at /core/dub/record/mine/list parsed as MyDubRecordListBean; setParameters adds
 * the non-null auth headers, the two int paging values, and dubId only when it is present.
 */
package com.calsazo.calsazo.request.dub;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.dub.MyDubRecordListBean;
import com.calsazo.calsazo.request.BaseRequestInfo;

import java.util.HashMap;

public final class MyDubRecordListByDubIdRequest$$Info extends BaseRequestInfo<MyDubRecordListByDubIdRequest> {
  public MyDubRecordListByDubIdRequest$$Info() {
    method = Const.Method.Get;
    path = "/core/dub/record/mine/list";
    timeoutMills = 15000;
    retryTimes = 0;
    urlParameters = new HashMap<>();
    postParameters = new HashMap<>();
    headerParameters = new HashMap<>();
    responseClass = MyDubRecordListBean.class;
  }

  @Override
  public void setParameters() {
    // No request means no headers and no query values.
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

    // The paging values are always added, as "0" when unset.
    urlParameters.put("offset", String.valueOf(request.offset));
    urlParameters.put("limit", String.valueOf(request.limit));

    // Unlike the paging pair, dubId is a String, so a null leaves it out and the query holds only
    // offset and limit.
    if (request.dubId != null) {
      urlParameters.put("dubId", request.dubId.toString());
    }
  }
}
