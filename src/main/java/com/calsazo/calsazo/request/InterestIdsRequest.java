/*
 * Carries an age grade and three header values for the interest tag list call;
 * InterestIdsRequest$$Info reads these fields when it sets the parameters.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.InterestInfo;

@Request(path = "/core/book/interest/tag/list"
        , responseClass = InterestInfo.class)
public class InterestIdsRequest extends BaseRequest {

    @Parameter
    public int ageGrade;

    @Header
    public String timeStamp;

    @Header
    public String sign;

    @Header
    public String token;

}
