/*
 * Inputs for the POST to /songdu/end/sound/update. timeStamp, sign and token go as headers, and
 * recordId, audio and audioSeconds go as body values.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

import java.util.Map;

//更新答题录音
@Request(method = Const.Method.Post,path = "/songdu/end/sound/update",responseClass = Map.class)
public class ReadCourseUnitRecordUpdateRequest extends BaseRequest {

    @Header
    public String timeStamp;

    @Header
    public String sign;

    @Header
    public String token;

    @Parameter
    public String recordId;

    @Parameter
    public String audio;

    /**
     * An int has no null state, so this field is always posted and defaults to 0.
     */
    @Parameter
    public int audioSeconds;
}
