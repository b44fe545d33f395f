/*
 * Inputs for listing comment replies: three header strings and three int query values. commentId,
 * offset and limit all default to 0, and they are sent even when never assigned.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.CommentsListBean;

@Request(path = "/core/book/comment/reply/list",responseClass = CommentsListBean.class)
public class ReplyCommentsDataRequest extends BaseRequest {
    @Header
    public String sign;
    @Header
    public String timeStamp;
    @Header
    public String token;
    @Parameter
    public int commentId;
    @Parameter
    public int offset;
    @Parameter
    public int limit;

}
