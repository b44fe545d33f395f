/*
 * Describes a poster lookup for one photo: photoId is a String sent as a URL parameter only when
 * non-null, alongside the three usual header strings.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.PhotoShareInfo;

@Request(path = "/core/photo/poster/get",responseClass= PhotoShareInfo.class)
public class PhotoShareInfoRequest extends BaseRequest {
    @Header
    public String sign;
    @Header
    public String timeStamp;
    @Header
    public String token;
    @Parameter
    public String photoId;
}
