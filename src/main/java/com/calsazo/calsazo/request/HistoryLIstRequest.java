/*
 * Inputs for the history list call: limit and offset are int URL parameters that default to 0, and
 * sign, timeStamp and token are headers.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.PreBookListItemInfo;

@Request(path = "/core/book/history/list/v2", responseClass = PreBookListItemInfo.class)
public class HistoryLIstRequest extends BaseRequest {
    @Parameter
    public int limit;
    @Parameter
    public int offset;
    @Header
    public String sign;
    @Header
    public String timeStamp;
    @Header
    public String token;
}
