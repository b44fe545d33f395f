/*
 * Inputs for the POST recommend list call: three header strings, three int body values, and an
 * optional interestTags string. Ints that are never assigned are posted as 0, and a null
 * interestTags is not posted at all.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.PreBookListItemInfo;

@Request(path = "/core/book/recommend/list", method = Const.Method.Post, responseClass = PreBookListItemInfo.class)
public class RecommendWithAgeRequest extends BaseRequest {
    @Header
    public String timeStamp;
    @Header
    public String sign;
    @Header
    public String token;
    @Parameter
    public int offset;
    @Parameter
    public int limit;
    @Parameter
    public int ageGrade;
    @Parameter
    public String interestTags;
}
