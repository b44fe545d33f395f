/*
 * Input for a topic's books: three header strings, offset and limit ints that are sent even when
 * 0, and a topicId string that is left out when null.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.TopicBooksBean;

@Request(path = "/core/parentpage/topliclist/book/list", responseClass = TopicBooksBean.class)
public class TopicBooksRequest extends BaseRequest {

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
    public String topicId;
}
