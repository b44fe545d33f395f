/*
 * Describes the GET call to /core/app/android/version/check, with VersionInfo as its response
 * type. setParameters copies the three headers, then the os and version strings, into the URL map.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.VersionInfo;

import java.util.HashMap;

public final class VersionUpdateRequest$$Info extends BaseRequestInfo<VersionUpdateRequest>  {

    public VersionUpdateRequest$$Info() {

        //1.设置基础信息
        method = Const.Method.Get;
        path = "/core/app/android/version/check";
        timeoutMills = 15000;
        retryTimes = 0;

        //2.创建参数Map
        urlParameters = new HashMap<>();
        postParameters = new HashMap<>();
        headerParameters = new HashMap<>();


        //3.设置响应类型
        responseClass = VersionInfo.class;
    }

    @Override
    public void setParameters() {
        // A null request exits before any map is touched, leaving all three empty.
        if (request == null) {
            return;
        }

        //4.给所有header参数赋值
        if (request.timeStamp != null) {
            headerParameters.put("timeStamp", request.timeStamp.toString());
        }
        if (request.sign != null) {
            headerParameters.put("sign", request.sign.toString());
        }
        if (request.token != null) {
            headerParameters.put("token", request.token.toString());
        }

        //4.给所有url参数赋值
        if (request.os != null) {
            // os and version are each omitted when null, so a request with only version set
            // carries one URL value.
            urlParameters.put("os", request.os.toString());
        }
        if (request.version != null) {
            urlParameters.put("version", request.version.toString());
        }
    }
}
