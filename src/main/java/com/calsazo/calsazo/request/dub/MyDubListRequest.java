/*
 * Holds the auth header fields and the paging pair for the dub list request.
 */
package com.calsazo.calsazo.request.dub;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.dub.MyDubListBean;
import com.calsazo.calsazo.request.BaseRequest;

@Request(path = "/core/dub/member/mine/list", responseClass = MyDubListBean.class)
public class MyDubListRequest extends BaseRequest {
    @Header
    public String timeStamp;
    @Header
    public String sign;
    @Header
    public String token;
    /**
     * Read by the Info class through String.valueOf, so 0 is sent as "0" and never skipped.
     */
    @Parameter
    public int offset;
    @Parameter
    public int limit;

}
