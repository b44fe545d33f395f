/*
 * Inputs for listing recording history. timeStamp, sign and token go in the headers, planUnitId
 * goes in the query when non-null, and the two ints go there always.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.ReadCourseUnitRecordHistory;

//答题历史记录
@Request(path = "/songdu/end/sound/records",responseClass = ReadCourseUnitRecordHistory.class)
public class ReadCourseUnitRecordHistoryRequest extends BaseRequest {

    @Header
    public String timeStamp;

    @Header
    public String sign;

    @Header
    public String token;

    @Parameter
    public String planUnitId;

    /**
     * As an int, dayNo defaults to 0 and is always sent, unlike the String fields, which are
     * skipped when null.
     */
    @Parameter
    public int dayNo;

    @Parameter
    public int sectionNo;
}
