/*
 * Inputs for the paged storytell answer list: bookStorytellId, offset and limit go out as URL
 * parameters, and sign, timeStamp and token as headers. The reply is read as StorySpeakAudioBean.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.StorySpeakAudioBean;

@Request(path = "/core/book/storytell/answer/list",responseClass = StorySpeakAudioBean.class)
public class StorySpeakAudioListRequest extends BaseRequest {

   @Parameter
   public String bookStorytellId;

   @Parameter
   public int  offset;

   @Parameter
   public int limit;

   @Header
   public String sign;

   @Header
   public String timeStamp;

   @Header
   public String token;

}
