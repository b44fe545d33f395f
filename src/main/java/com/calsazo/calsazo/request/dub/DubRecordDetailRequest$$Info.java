/*
 * Describes a GET to "/core/dub/pre" whose reply is read as DubRecordEditorBean. setParameters
 * sends the non-null header values and always adds dubId as a URL parameter.
 */
package com.calsazo.calsazo.request.dub;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.dub.DubRecordEditorBean;
import com.calsazo.calsazo.request.BaseRequestInfo;

import java.util.HashMap;

public final class DubRecordDetailRequest$$Info extends BaseRequestInfo<DubRecordDetailRequest> {
  public DubRecordDetailRequest$$Info() {
    method = Const.Method.Get;
    path = "/core/dub/pre";
    timeoutMills = 15000;
    retryTimes = 0;
    urlParameters = new HashMap<>();
    postParameters = new HashMap<>();
    headerParameters = new HashMap<>();
    responseClass = DubRecordEditorBean.class;
  }

  @Override
  public void setParameters() {
    // No request means no headers and no dubId.
    if (request == null) {
      return;
    }
    if (((DubRecordDetailRequest) request).timeStamp != null) {
      headerParameters.put("timeStamp", ((DubRecordDetailRequest) request).timeStamp.toString());
    }
    if (((DubRecordDetailRequest) request).sign != null) {
      headerParameters.put("sign", ((DubRecordDetailRequest) request).sign.toString());
    }
    if (((DubRecordDetailRequest) request).token != null) {
      headerParameters.put("token", ((DubRecordDetailRequest) request).token.toString());
    }
    // dubId is an int, so there is no null check: an unset field is sent as "0", and 42 is sent as
    // "42".
    urlParameters.put("dubId", String.valueOf(((DubRecordDetailRequest) request).dubId));
  }
}
