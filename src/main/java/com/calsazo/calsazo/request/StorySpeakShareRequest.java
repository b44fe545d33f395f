/*
 * Plain field holder for the story-tell share call; StorySpeakShareRequest$$Info copies its
 * @Header fields into headers and bookId into URL parameters.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.ShareBean;

@Request(path = "/core/book/storytell/share",
        responseClass = ShareBean.class)
public class StorySpeakShareRequest extends BaseRequest {
    @Header
    public String sign;

    @Header
    public String timeStamp;

    @Header
    public String token;

    @Parameter
    public String bookId;
}
