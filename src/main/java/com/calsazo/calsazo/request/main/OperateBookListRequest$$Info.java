/*
 * Converts an OperateBookListRequest into a GET of /core/app/readpage/operate/book/list that
 * expects PreBookListItemInfo. The string fields, including the URL parameter operateGroupId, are
 * sent only when non-null. The int paging fields are sent whenever a request is set.
 */
package com.calsazo.calsazo.request.main;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.PreBookListItemInfo;
import com.calsazo.calsazo.request.BaseRequestInfo;

import java.util.HashMap;

public final class OperateBookListRequest$$Info extends BaseRequestInfo<OperateBookListRequest> {
    public OperateBookListRequest$$Info() {
        method = Const.Method.Get;
        path = "/core/app/readpage/operate/book/list";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters = new HashMap<>();
        postParameters = new HashMap<>();
        headerParameters = new HashMap<>();
        responseClass = PreBookListItemInfo.class;
    }
    @Override
    public void setParameters() {
        // A null request adds nothing to any map.
        if (request == null) return ;
        // Header fields that are null are omitted. Earlier keys stay because the maps are not
        // cleared.
        if (((OperateBookListRequest)request).timeStamp != null) {
            headerParameters.put("timeStamp", ((OperateBookListRequest)request).timeStamp.toString());
        }
        if (((OperateBookListRequest)request).sign != null) {
            headerParameters.put("sign", ((OperateBookListRequest)request).sign.toString());
        }
        if (((OperateBookListRequest)request).token != null) {
            headerParameters.put("token", ((OperateBookListRequest)request).token.toString());
        }
        // operateGroupId differs from the ints: when it is null the URL parameter is simply
        // absent, not "null".
        if (((OperateBookListRequest)request).operateGroupId != null) {
            urlParameters.put("operateGroupId", ((OperateBookListRequest)request).operateGroupId.toString());
        }
        // offset and limit are written even at 0, so offset 20 with limit 10 gives "20" and "10".
        urlParameters.put("offset", String.valueOf(((OperateBookListRequest)request).offset));
        urlParameters.put("limit", String.valueOf(((OperateBookListRequest)request).limit));
    }
}
