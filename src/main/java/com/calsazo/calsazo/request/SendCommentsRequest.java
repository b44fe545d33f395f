/*
 * Declares the comment-creation POST. The three @Parameter fields go into the request body and the
 * three @Header fields into headers, each left out when null, as SendCommentsRequest$$Info copies
 * them.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.CommentsBean;

@Request(path = "/core/book/comment/create", responseClass = CommentsBean.class, method = Const.Method.Post)
public class SendCommentsRequest extends BaseRequest {

    @Parameter
    public String bookId;
    @Parameter
    public String atCommentId;
    @Parameter
    public String content;
    @Header
    public String timeStamp;
    @Header
    public String token;
    @Header
    public String sign;

}
