/*
 * Carries a bookId URL parameter and three header values; InteractVideoUrlRequest$$Info copies
 * each of them into the outgoing parameters only when it is non-null.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.interactvideo.AllInteractVideo;

@Request(path = "/core/book/interactive/video/get"
        , responseClass = AllInteractVideo.class)
public class InteractVideoUrlRequest extends BaseRequest{

    @Parameter
    public String bookId;

    @Header
    public String timeStamp;
    @Header
    public String sign;
    @Header
    public String token;
}
