/*
 * Holds the input for the favorite toggle GET: three header strings, a nullable bookId, and a
 * primitive isCancel flag. Because isCancel defaults to false, it is always present in the query.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.CollectResultBean;

@Request(path = "/core/book/favorite/toggle", responseClass = CollectResultBean.class)
public class CollectRequest extends BaseRequest {
    @Header
    public String timeStamp;
    @Header
    public String sign;
    @Header
    public String token;
    @Parameter
    public String bookId;
    @Parameter
    public boolean isCancel;
}
