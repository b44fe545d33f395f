/*
 * Describes a GET to "/core/dub/index" whose reply is read as DubListBean. setParameters puts the
 * three header values in the header map and offset, limit, categoryId and orderBy in the URL map.
 */
package com.calsazo.calsazo.request.dub;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.dub.DubListBean;
import com.calsazo.calsazo.request.BaseRequestInfo;

import java.util.HashMap;

public final class DubListRequest$$Info extends BaseRequestInfo<DubListRequest> {
  public DubListRequest$$Info() {
    method = Const.Method.Get;
    path = "/core/dub/index";
    timeoutMills = 15000;
    retryTimes = 0;
    urlParameters = new HashMap<>();
    postParameters = new HashMap<>();
    headerParameters = new HashMap<>();
    responseClass = DubListBean.class;
  }

  @Override
  public void setParameters() {
    if (request == null) {
      return;
    }
    if (((DubListRequest) request).timeStamp != null) {
      headerParameters.put("timeStamp", ((DubListRequest) request).timeStamp.toString());
    }
    if (((DubListRequest) request).sign != null) {
      headerParameters.put("sign", ((DubListRequest) request).sign.toString());
    }
    if (((DubListRequest) request).token != null) {
      headerParameters.put("token", ((DubListRequest) request).token.toString());
    }
    // offset and limit are primitive ints, so they are always sent. An unset field goes out as
    // "0", and a limit of 0 is sent as it is.
    urlParameters.put("offset", String.valueOf(((DubListRequest) request).offset));
    urlParameters.put("limit", String.valueOf(((DubListRequest) request).limit));
    // categoryId is a boxed Integer, so it can be absent: null adds no key, while 7 becomes "7".
    if (((DubListRequest) request).categoryId != null) {
      urlParameters.put("categoryId", ((DubListRequest) request).categoryId.toString());
    }
    if (((DubListRequest) request).orderBy != null) {
      urlParameters.put("orderBy", ((DubListRequest) request).orderBy.toString());
    }
  }
}
