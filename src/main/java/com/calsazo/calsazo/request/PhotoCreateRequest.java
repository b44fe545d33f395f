/*
 * Describes a photo create call; method=Post in @Request sets it apart from the GET requests, and
 * its two @Parameter strings, photoUrl and templateId, travel in the POST body beside three header
 * strings.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.PhotoCreate;

@Request(method=Const.Method.Post,path = "/core/photo/create",responseClass= PhotoCreate.class)
public class PhotoCreateRequest extends BaseRequest {
    @Header
    public String sign;
    @Header
    public String timeStamp;
    @Header
    public String token;
    @Parameter
    public String photoUrl;
    @Parameter
    public String templateId;
}
