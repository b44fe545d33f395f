/*
 * Carries the topicId URL parameter and the sign, timeStamp and token headers for the shared
 * book-list page GET call, whose reply is read as a Map.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

import java.util.Map;

@Request(path = "/core/booklist/share/page/get",responseClass = Map.class)
public class ShareTopicRequest extends BaseRequest {

    @Parameter
    public String topicId;

    @Header
    public String sign;

    @Header
    public String timeStamp;

    @Header
    public String token;

}
