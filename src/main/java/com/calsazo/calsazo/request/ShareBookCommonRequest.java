/*
 * Declares the GET for a book share image, answered as a ShareBean. ShareBookNewRequest uses the
 * same path but reads the reply as a Map.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.ShareBean;

@Request(path = "/core/book/share/image/get", responseClass = ShareBean.class)
public class ShareBookCommonRequest extends BaseRequest {

    @Parameter
    public String bookId;
    @Header
    public String timeStamp;
    @Header
    public String token;
    @Header
    public String sign;

}
