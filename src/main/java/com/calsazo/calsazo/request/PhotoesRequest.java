/*
 * Describes a paged template set list call; its @Request raises the timeout to 45 seconds, and the
 * int offset and limit are always sent as URL parameters.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.PhotoesInfo;

@Request(path = "/core/photo/template/set/list",responseClass= PhotoesInfo.class,timeoutMills = 45 * 1000)
public class PhotoesRequest extends BaseRequest {
    @Header
    public String sign;
    @Header
    public String timeStamp;
    @Header
    public String token;
    @Parameter
    public int offset;
    @Parameter
    public int limit;
}
