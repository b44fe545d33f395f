/*
 * Describes a GET to "/core/dub/record/list" whose reply is read as DubRecordListBean.
 * setParameters sends the non-null header values and puts offset, limit and an optional dubId in
 * the URL map.
 */
package com.calsazo.calsazo.request.dub;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.dub.DubRecordListBean;
import com.calsazo.calsazo.request.BaseRequestInfo;

import java.util.HashMap;

public final class DubRecordListRequest$$Info extends BaseRequestInfo<DubRecordListRequest> {
  public DubRecordListRequest$$Info() {
    method = Const.Method.Get;
    path = "/core/dub/record/list";
    timeoutMills = 15000;
    retryTimes = 0;
    urlParameters = new HashMap<>();
    postParameters = new HashMap<>();
    headerParameters = new HashMap<>();
    responseClass = DubRecordListBean.class;
  }

  @Override
  public void setParameters() {
    // With no request attached, the URL map gets neither offset nor limit.
    if (request == null) {
      return;
    }
    if (((DubRecordListRequest) request).timeStamp != null) {
      headerParameters.put("timeStamp", ((DubRecordListRequest) request).timeStamp.toString());
    }
    if (((DubRecordListRequest) request).sign != null) {
      headerParameters.put("sign", ((DubRecordListRequest) request).sign.toString());
    }
    if (((DubRecordListRequest) request).token != null) {
      headerParameters.put("token", ((DubRecordListRequest) request).token.toString());
    }
    // offset and limit are always added since they are ints. With an offset of 20 and a limit of
    // 10, the URL map holds "20" and "10".
    urlParameters.put("offset", String.valueOf(((DubRecordListRequest) request).offset));
    urlParameters.put("limit", String.valueOf(((DubRecordListRequest) request).limit));
    // Unlike in DubRecordDetailRequest, dubId is a String here and is left out when null.
    if (((DubRecordListRequest) request).dubId != null) {
      urlParameters.put("dubId", ((DubRecordListRequest) request).dubId.toString());
    }
  }
}
