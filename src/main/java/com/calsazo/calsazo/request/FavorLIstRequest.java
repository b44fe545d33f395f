/*
 * Holds the paging and auth inputs for the favorite list call. FavorLIstRequest$$Info turns the
 * @Parameter ints into query values and the @Header strings into headers.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.PreBookListItemInfo;

@Request(path = "/core/book/favorite/list", responseClass = PreBookListItemInfo.class)
public class FavorLIstRequest extends BaseRequest {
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
