/*
 * Holds only the timeStamp, sign and token headers for the /core/study/book/module/list call,
 * copied by RecentAndCollectBooksRequest$$Info when non-null.
 */
package com.calsazo.calsazo.request.main;

import com.cn.annotation.Header;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.main.RecentlyAndCollectBooksBean;
import com.calsazo.calsazo.request.BaseRequest;

@Request(path = "/core/study/book/module/list", responseClass = RecentlyAndCollectBooksBean.class)
public class RecentAndCollectBooksRequest extends BaseRequest {
    @Header
    public String timeStamp;
    @Header
    public String sign;
    @Header
    public String token;
}
