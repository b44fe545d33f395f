/*
 * Describes a GET to "/core/dub/category/list" whose reply is read as DubCategoryListBean, and
 * copies token, timeStamp and sign into headers. No URL or body values are set.
 */
package com.calsazo.calsazo.request.dub;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.dub.DubCategoryListBean;
import com.calsazo.calsazo.request.BaseRequestInfo;

import java.util.HashMap;

public final class DubCategoryListRequest$$Info extends BaseRequestInfo<DubCategoryListRequest> {
  public DubCategoryListRequest$$Info() {
    method = Const.Method.Get;
    path = "/core/dub/category/list";
    timeoutMills = 15000;
    retryTimes = 0;
    urlParameters = new HashMap<>();
    postParameters = new HashMap<>();
    headerParameters = new HashMap<>();
    responseClass = DubCategoryListBean.class;
  }

  @Override
  public void setParameters() {
    // A null request leaves the header map empty.
    if (request == null) {
      return;
    }
    // Headers are put in a different order from the sibling classes, which has no effect, since a
    // HashMap keeps no insertion order.
    if (((DubCategoryListRequest) request).token != null) {
      headerParameters.put("token", ((DubCategoryListRequest) request).token.toString());
    }
    if (((DubCategoryListRequest) request).timeStamp != null) {
      headerParameters.put("timeStamp", ((DubCategoryListRequest) request).timeStamp.toString());
    }
    if (((DubCategoryListRequest) request).sign != null) {
      headerParameters.put("sign", ((DubCategoryListRequest) request).sign.toString());
    }
  }
}
