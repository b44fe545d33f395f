/*
 * Carries the credentials and the course and unit ids for the video lookup. Each field is read by
 * CommonVideoRequest$$Info, which sends the three @Header fields as headers and the two @Parameter
 * fields as URL parameters.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.NewParentVideoBean;

//公共视频
@Request(method = Const.Method.Get,responseClass = NewParentVideoBean.class, path = "/core/guoxue/end/dushu365/explainVideo/get")
public class CommonVideoRequest extends BaseRequest {
    @Header
    public String sign;

    @Header
    public String timeStamp;

    @Header
    public String token;

    @Parameter
    public String courseId;

    @Parameter
    public String unitId;
}
