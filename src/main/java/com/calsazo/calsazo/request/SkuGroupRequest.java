/*
 * Inputs for the sale-pack detail GET: salepackId as a URL parameter, plus sign, timeStamp and
 * token as headers, with SkuGroupBean as the response type.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.gxcourse.SkuGroupBean;

@Request(path = "/core/guoxue/end/last/salepack/detail",responseClass =SkuGroupBean.class )
public class SkuGroupRequest extends BaseRequest {
 @Parameter
    public String salepackId;
 @Header
    public String sign;
 @Header
    public String timeStamp;
 @Header
    public String token;
}
