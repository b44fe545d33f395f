/*
 * Holds only the timeStamp, sign and token headers for the baby-info call.
 * ReadBabyInfoRequest$$Info copies each non-null one into headerParameters.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.ReadBabyInfoBean;

//宝贝信息
@Request(path = "/songdu/end/baby/info", responseClass = ReadBabyInfoBean.class)
public class ReadBabyInfoRequest extends BaseRequest {
    @Header
    public String timeStamp;

    @Header
    public String sign;

    @Header
    public String token;
}
