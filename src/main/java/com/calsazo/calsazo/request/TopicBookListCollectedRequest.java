/*
 * Paging input for collected topic lists: three header strings plus the offset and limit ints. The
 * ints default to 0 and are sent either way.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.TopicBookListCollectedBean;

@Request(path = "/core/booklist/collect/list", responseClass = TopicBookListCollectedBean.class)
public class TopicBookListCollectedRequest extends BaseRequest {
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
