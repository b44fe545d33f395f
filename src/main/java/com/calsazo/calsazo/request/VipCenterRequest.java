/*
 * Carries only header values for "/core/app/vipPackage/get". VipCenterRequest$$Info reads these
 * three fields by name, so renaming one needs the same change there.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.VipCenterInfoBean;

@Request(path = "/core/app/vipPackage/get", responseClass = VipCenterInfoBean.class)
public class VipCenterRequest extends BaseRequest {
    @Header
    public String timeStamp;

    @Header
    public String sign;

    @Header
    public String token;

}
