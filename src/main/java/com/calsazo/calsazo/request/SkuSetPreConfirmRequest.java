/*
 * Holds saleId, sent as a URL parameter, and the sign, timeStamp and token headers for the
 * sale-pack purchase-confirm GET that returns SkuSetConfirmBean.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.SkuSetConfirmBean;

@Request(path = "/core/guoxue/end/last/salepack/purchase/confirm",responseClass = SkuSetConfirmBean.class)
public class SkuSetPreConfirmRequest extends BaseRequest {
   @Parameter
   public String saleId;
   @Header
   public String sign;
   @Header
   public String timeStamp;
   @Header
   public String token;
}
