/*
 * Holds the os and version values sent as URL parameters for the version check, plus the sign,
 * timeStamp and token headers. The paired Info class uses GET.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.VersionInfo;

@Request(path = "/core/app/android/version/check", responseClass = VersionInfo.class)
public class VersionUpdateRequest extends BaseRequest {
    @Parameter
    public String os;
    @Parameter
    public String version;
    @Header
    public String sign;
    @Header
    public String timeStamp;
    @Header
    public String token;
}
