/*
 * Fields for listing dub records: auth headers, two paging ints and an optional dubId string.
 */
package com.calsazo.calsazo.request.dub;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.dub.MyDubRecordListBean;
import com.calsazo.calsazo.request.BaseRequest;

@Request(path = "/core/dub/record/mine/list", responseClass = MyDubRecordListBean.class)
public class MyDubRecordListByDubIdRequest extends BaseRequest {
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
    /**
     * When it is null, it is left out of the query, while the two ints are always sent.
     */
    @Parameter
    public String dubId;

}
