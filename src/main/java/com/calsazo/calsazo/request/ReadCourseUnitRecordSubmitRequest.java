/*
 * Inputs for submitting an answer recording by POST. Three header strings go in the headers, and
 * planUnitId, dayNo, sectionNo, number, audio and audioSeconds go in the body.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.ResultWithIntBean;

//提交答题录音
@Request(method = Const.Method.Post,path = "/songdu/end/sound/submit",responseClass = ResultWithIntBean.class)
public class ReadCourseUnitRecordSubmitRequest extends BaseRequest {

    @Header
    public String timeStamp;

    @Header
    public String sign;

    @Header
    public String token;

    @Parameter
    public String planUnitId;

    @Parameter
    public int dayNo;

    @Parameter
    public int sectionNo;

    /**
     * Like dayNo, sectionNo and audioSeconds, number is an int, so it defaults to 0 and is always
     * posted.
     */
    @Parameter
    public int number;

    @Parameter
    public String audio;

    @Parameter
    public int audioSeconds;

}
