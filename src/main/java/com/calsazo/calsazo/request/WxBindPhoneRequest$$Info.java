/*
 * Describes a POST to "/core/member/app/wechat/bind" whose reply is read as a raw Map.
 * setParameters splits the request's fields by annotation: sign and timeStamp go into the header
 * map, and the seven @Parameter fields go into the post map. The URL map is created but not filled
 * here, unlike in the GET classes, where @Parameter fields feed the URL map.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;
import java.util.Map;

public final class WxBindPhoneRequest$$Info extends BaseRequestInfo<WxBindPhoneRequest> {
  public WxBindPhoneRequest$$Info() {
    method = Const.Method.Post;
    path = "/core/member/app/wechat/bind";
    timeoutMills = 15000;
    retryTimes = 0;
    urlParameters = new HashMap<>();
    postParameters = new HashMap<>();
    headerParameters = new HashMap<>();
    // The reply type is the raw Map rather than a bean, which matches the annotation on
    // WxBindPhoneRequest.
    responseClass = Map.class;
  }

  @Override
  public void setParameters() {
    if (request == null) {
      return;
    }
    if (((WxBindPhoneRequest) request).sign != null) {
      headerParameters.put("sign", ((WxBindPhoneRequest) request).sign.toString());
    }
    if (((WxBindPhoneRequest) request).timeStamp != null) {
      headerParameters.put("timeStamp", ((WxBindPhoneRequest) request).timeStamp.toString());
    }
    // Each body field is added only when non-null, so a call without, say, an openId sends no
    // openId key at all.
    if (((WxBindPhoneRequest) request).phone != null) {
      postParameters.put("phone", ((WxBindPhoneRequest) request).phone.toString());
    }
    if (((WxBindPhoneRequest) request).smsCode != null) {
      postParameters.put("smsCode", ((WxBindPhoneRequest) request).smsCode.toString());
    }
    if (((WxBindPhoneRequest) request).wechatAccessToken != null) {
      postParameters.put("wechatAccessToken", ((WxBindPhoneRequest) request).wechatAccessToken.toString());
    }
    if (((WxBindPhoneRequest) request).system != null) {
      postParameters.put("system", ((WxBindPhoneRequest) request).system.toString());
    }
    if (((WxBindPhoneRequest) request).equipment != null) {
      postParameters.put("equipment", ((WxBindPhoneRequest) request).equipment.toString());
    }
    if (((WxBindPhoneRequest) request).openId != null) {
      postParameters.put("openId", ((WxBindPhoneRequest) request).openId.toString());
    }
    if (((WxBindPhoneRequest) request).jregistrationID != null) {
      postParameters.put("jregistrationID", ((WxBindPhoneRequest) request).jregistrationID.toString());
    }
  }
}
