/*
 * Describes a GET to the audio list by course path that returns GXCourseReadAudioListBean. The
 * constructor fixes the call settings and empty maps. setParameters fills the headers and up to
 * four query values from the attached request.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.GXCourseReadAudioListBean;

import java.util.HashMap;

public final class GXCourseAllReadAudioListRequest$$Info extends BaseRequestInfo<GXCourseAllReadAudioListRequest> {


    @Override
    public void setParameters() {
        if (request == null) return;
        if (request.sign != null) {
            this.headerParameters.put("sign", request.sign.toString());
        }
        if (request.timeStamp != null) {
            this.headerParameters.put("timeStamp", request.timeStamp.toString());
        }
        if (request.token != null) {
            this.headerParameters.put("token", request.token.toString());
        }
        if (request.courseId != null) {
            this.urlParameters.put("courseId", request.courseId.toString());
        }
        // limit and offset are always added as text, while courseId and includeSelf are added only
        // when non-null. If only limit 10 is set, the URL map holds limit "10" and offset "0".
        this.urlParameters.put("limit", String.valueOf(request.limit));
        this.urlParameters.put("offset", String.valueOf(request.offset));
        // includeSelf is a String, so whatever text the caller set goes in unchanged, with no
        // check that it reads as a boolean.
        if (request.includeSelf != null) {
            this.urlParameters.put("includeSelf", request.includeSelf.toString());
        }
    }

    public GXCourseAllReadAudioListRequest$$Info() {
        this.method = Const.Method.Get;
        this.path = "/core/guoxue/end/unit/audio/list/byCourseId";
        this.timeoutMills = 15 * 1000;
        this.retryTimes = 0;
        this.urlParameters = new HashMap<>();
        this.postParameters = new HashMap<>();
        this.headerParameters = new HashMap<>();
        this.responseClass = GXCourseReadAudioListBean.class;
    }

}
