/*
 * Holds caller-set values for the /core/study/book/favorite/list call, which
 * CollectLIstRequest$$Info.setParameters copies into URL parameters and headers.
 */
package com.calsazo.calsazo.request.main;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.PreBookListItemInfo;
import com.calsazo.calsazo.request.BaseRequest;

/**
 * 收藏列表
 */
@Request(path = "/core/study/book/favorite/list", responseClass = PreBookListItemInfo.class)
public class CollectLIstRequest extends BaseRequest {
    /**
     * Sent as "0" if never set, since ints are copied unconditionally.
     */
    @Parameter
    public int limit;
    @Parameter
    public int offset;

    /**
     * Each header field is added only when non-null.
     */
    @Header
    public String sign;
    @Header
    public String timeStamp;
    @Header
    public String token;


}
