/*
 * Holds the inputs for one page of a book's comments. The @Header strings and @Parameter fields
 * match what CommentsDataRequest$$Info copies into its header and URL maps.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.CommentsListBean;

@Request(responseClass = CommentsListBean.class, path = "/core/book/comment/list")
public class CommentsDataRequest extends BaseRequest {
    @Header
    public String sign;

    @Header
    public String timeStamp;

    @Header
    public String token;

    @Parameter
    public String bookId;
    
    @Parameter
    public int offset;

    @Parameter
    public int limit;

}
