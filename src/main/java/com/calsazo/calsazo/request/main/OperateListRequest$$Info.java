/*
 * Turns an OperateListRequest into a GET of /core/app/readpage/operate/fence/list that expects
 * OperateGroupItem. Header strings and operateGroupId are added only when non-null, while offset
 * and limit are added whenever a request is set.
 */
package com.calsazo.calsazo.request.main;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.main.OperateGroupItem;
import com.calsazo.calsazo.request.BaseRequestInfo;

import java.util.HashMap;

public final class OperateListRequest$$Info extends BaseRequestInfo<OperateListRequest> {
    public OperateListRequest$$Info() {
        method = Const.Method.Get;
        path = "/core/app/readpage/operate/fence/list";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters = new HashMap<>();
        postParameters = new HashMap<>();
        headerParameters = new HashMap<>();
        responseClass = OperateGroupItem.class;
    }
    @Override
    public void setParameters() {
        // A null request leaves the maps untouched.
        if (request == null) return ;
        // Each header is skipped when its field is null, and the maps are not cleared between
        // calls.
        if (((OperateListRequest)request).timeStamp != null) {
            headerParameters.put("timeStamp", ((OperateListRequest)request).timeStamp.toString());
        }
        if (((OperateListRequest)request).sign != null) {
            headerParameters.put("sign", ((OperateListRequest)request).sign.toString());
        }
        if (((OperateListRequest)request).token != null) {
            headerParameters.put("token", ((OperateListRequest)request).token.toString());
        }
        // A null operateGroupId drops the parameter entirely rather than sending "null".
        if (((OperateListRequest)request).operateGroupId != null) {
            urlParameters.put("operateGroupId", ((OperateListRequest)request).operateGroupId.toString());
        }
        // The int values are copied unconditionally, so offset 0 and limit 30 give "0" and "30".
        urlParameters.put("offset", String.valueOf(((OperateListRequest)request).offset));
        urlParameters.put("limit", String.valueOf(((OperateListRequest)request).limit));
    }
}
