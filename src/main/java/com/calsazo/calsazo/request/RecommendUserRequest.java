/*
 * Inputs for the member push list: timeStamp, sign and token as headers, and offset and limit as
 * query values. Int fields that are never assigned go out as 0.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.PreBookListItemInfo;

@Request(path = "/core/book/member/push/list" , responseClass = PreBookListItemInfo.class)
public class RecommendUserRequest extends BaseRequest {
    @Header
    public String timeStamp;
    @Header
    public String sign;
    @Header
    public String token;
    @Parameter
    public int offset;
    @Parameter
    public int limit;
}
