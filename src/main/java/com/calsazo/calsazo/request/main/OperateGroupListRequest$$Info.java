/*
 * Maps an OperateGroupListRequest onto a GET of /core/app/readpage/operate/group/list that expects
 * OperateListBean. It adds the non-null header strings and a single grade URL parameter.
 */
package com.calsazo.calsazo.request.main;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.main.OperateListBean;
import com.calsazo.calsazo.request.BaseRequestInfo;

import java.util.HashMap;

public final class OperateGroupListRequest$$Info extends BaseRequestInfo<OperateGroupListRequest> {
  public OperateGroupListRequest$$Info() {
    method = Const.Method.Get;
    path = "/core/app/readpage/operate/group/list";
    timeoutMills = 15000;
    retryTimes = 0;
    urlParameters = new HashMap<>();
    postParameters = new HashMap<>();
    headerParameters = new HashMap<>();
    responseClass = OperateListBean.class;
  }
  @Override
  public void setParameters() {
    // Without a request, no values are added.
    if (request == null) return ;
    // Null header strings are skipped. Existing keys are overwritten, never removed.
    if (((OperateGroupListRequest)request).timeStamp != null) {
      headerParameters.put("timeStamp", ((OperateGroupListRequest)request).timeStamp.toString());
    }
    if (((OperateGroupListRequest)request).sign != null) {
      headerParameters.put("sign", ((OperateGroupListRequest)request).sign.toString());
    }
    if (((OperateGroupListRequest)request).token != null) {
      headerParameters.put("token", ((OperateGroupListRequest)request).token.toString());
    }
    // grade is written even at its default, so an unset grade sends "0" and grade 2 sends "2".
    urlParameters.put("grade", String.valueOf(((OperateGroupListRequest)request).grade));
  }
}
