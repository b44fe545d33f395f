/*
 * Carries course and unit ids as URL parameters plus three header values; the @Request annotation
 * names the GET method explicitly, and both ids are optional because NewParentVideoRequest$$Info
 * skips nulls.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.NewParentVideoBean;

@Request(method = Const.Method.Get
        , path = "/core/guoxue/end/dushu365/explainVideo/get"
        , responseClass = NewParentVideoBean.class)
public class NewParentVideoRequest extends BaseRequest {

    @Parameter
    public String courseId;

    @Parameter
    public String unitId;

    @Header
    public String timeStamp;
    @Header
    public String sign;
    @Header
    public String token;

}
