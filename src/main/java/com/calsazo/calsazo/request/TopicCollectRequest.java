/*
 * Input for collecting a topic list: three header strings, the topicId post parameter, and a
 * cancel flag that defaults to false and is always sent.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

import java.util.Map;

@Request(path = "/core/booklist/collect", responseClass = Map.class, method = Const.Method.Post)
public class TopicCollectRequest extends BaseRequest {

    @Header
    public String timeStamp;

    @Header
    public String sign;

    @Header
    public String token;

    @Parameter
    public String topicId;

    @Parameter
    public boolean cancel;
}
