/*
 * Describes one call to the official comment list: its three @Header strings are sent as headers
 * only when non-null, and its @Parameter ints limit and offset are always sent as URL parameters.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.OfficalReplyListItemInfo;

@Request(path = "/core/utils/official/comment/list",responseClass= OfficalReplyListItemInfo.class)
public class OfficalReplyLIstRequest extends BaseRequest {
    @Header
    public String sign;
    @Header
    public String timeStamp;
    @Header
    public String token;
    @Parameter
    public int limit;
    @Parameter
    public int offset;
}
