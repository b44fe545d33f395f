/*
 * Input for listing topics: three header strings, offset and limit ints that are sent even at 0,
 * and optional style and ageGrade strings that are left out when null.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.TopicBookListBean;

@Request(path = "/core/parentpage/topliclist/list", responseClass = TopicBookListBean.class)
public class TopicBookListRequest extends BaseRequest {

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

    @Parameter
    public String style;

    @Parameter
    public String ageGrade;
}
