/*
 * Carries a course id, paging ints, an includeSelf flag held as text, and auth headers for the
 * audio list call. GXCourseAllReadAudioListRequest$$Info copies each field under its own name.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.GXCourseReadAudioListBean;

@Request(path = "/core/guoxue/end/unit/audio/list/byCourseId", responseClass = GXCourseReadAudioListBean.class)
public class GXCourseAllReadAudioListRequest extends BaseRequest {
    @Parameter
    public String courseId;
    @Parameter
    public int limit;
    @Parameter
    public int offset;
    /**
     * Stays null unless set, and while it is null GXCourseAllReadAudioListRequest$$Info leaves
     * includeSelf out of the query.
     */
    @Parameter
    public String includeSelf; //是否含自由阅读单元
    @Header
    public String sign;
    @Header
    public String timeStamp;
    @Header
    public String token;

}
