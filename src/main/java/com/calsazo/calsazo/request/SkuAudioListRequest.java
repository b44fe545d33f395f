/*
 * Request fields for the course audio playlist GET: courseId is the single URL parameter, and
 * sign, timeStamp and token are headers. The reply maps to CourseUnitSimplePlayList.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.CourseUnitSimplePlayList;

@Request(path = "/core/guoxue/end/last/audio/playlist",responseClass = CourseUnitSimplePlayList.class)
public class SkuAudioListRequest extends BaseRequest {

    @Parameter
    public String courseId;

    @Header
    public String sign;

    @Header
    public String timeStamp;

    @Header
    public String token;

}
