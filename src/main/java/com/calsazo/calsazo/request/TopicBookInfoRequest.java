/*
 * Input for a topic's book info. The annotation sets no method; the matching info class sends the
 * call as a GET with topicId in the URL.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.TopicBookListItemBean;

@Request(path = "/core/parentpage/topiclist/get", responseClass = TopicBookListItemBean.class)
public class TopicBookInfoRequest extends BaseRequest {

    @Header
    public String timeStamp;

    @Header
    public String sign;

    @Header
    public String token;

    @Parameter
    public String topicId;
}
