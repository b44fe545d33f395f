/*
 * Holds the paging inputs for the daily poster list, next to the three credential headers. limit
 * and offset are primitives, so each defaults to 0 when unset.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.calendar.DailyPosterList;

@Request(responseClass = DailyPosterList.class, path = "/core/app/daily/poster/list")
public class DailyPosterListRequest extends BaseRequest {
    @Header
    public String sign;

    @Header
    public String timeStamp;

    @Header
    public String token;

    @Parameter
    public int limit;

    @Parameter
    public int offset;

}
