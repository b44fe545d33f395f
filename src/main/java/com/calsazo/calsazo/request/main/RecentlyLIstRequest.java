/*
 * Holds the inputs of the recent book history list call: three String header fields and the int
 * paging fields offset and limit. RecentlyLIstRequest$$Info.setParameters reads them under the
 * same names.
 */
package com.calsazo.calsazo.request.main;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.PreBookListItemInfo;
import com.calsazo.calsazo.request.BaseRequest;

@Request(path = "/core/study/book/history/list", responseClass = PreBookListItemInfo.class)
public class RecentlyLIstRequest extends BaseRequest {
    @Header public String timeStamp;
    @Header public String sign;
    @Header public String token;

    @Parameter public int offset;
    @Parameter public int limit;
}
