/*
 * Carries the header values and the int grade, offset and limit query values for the recommended
 * book list call. The annotation's path and response class match those set in
 * RecommendListRequest$$Info.
 */
package com.calsazo.calsazo.request.main;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.main.RecommendList;
import com.calsazo.calsazo.request.BaseRequest;

@Request(path = "/core/app/readpage/recommend/book/list", responseClass = RecommendList.class)
public class RecommendListRequest extends BaseRequest {
    @Header
    public String timeStamp;
    @Header
    public String sign;
    @Header
    public String token;
    @Parameter
    public int grade;
    @Parameter
    public int offset;
    @Parameter
    public int limit;
}
