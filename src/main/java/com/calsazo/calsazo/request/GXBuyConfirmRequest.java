/*
 * Holds a courseId query value and the sign, timeStamp and token headers for the purchase confirm
 * call. GXBuyConfirmRequest$$Info reads each field into its maps.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.gxcourse.GXBuyConfirmBean;

@Request(path = "/core/guoxue/end/last/course/purchase/confirm", responseClass = GXBuyConfirmBean.class)
public class GXBuyConfirmRequest extends BaseRequest {
    @Parameter
    public String courseId;
    @Header
    public String sign;
    @Header
    public String timeStamp;
    @Header
    public String token;
}
