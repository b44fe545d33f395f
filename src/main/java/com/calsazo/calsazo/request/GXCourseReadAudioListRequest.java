/*
 * Carries the unit audio list inputs: GXCourseReadAudioListRequest$$Info puts the @Parameter
 * fields in the URL and the @Header fields in headers.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.GXCourseReadAudioListBean;

/**
 * The path and response class repeat those in the $$Info constructor, so change both together.
 */
@Request(path = "/core/guoxue/end/unit/audio/list",responseClass = GXCourseReadAudioListBean.class)
public class GXCourseReadAudioListRequest extends BaseRequest {

    @Parameter
    public String unitId;

    @Parameter
    public int limit;

    @Parameter
    public int offset;

    @Parameter
    public String includeSelf;

    @Header
    public String sign;

    @Header
    public String timeStamp;

    @Header
    public String token;

}
