/*
 * Holds just the three header strings for the /core/study/guoxue/module/list call, which
 * MyBoughtRequest$$Info copies when non-null.
 */
package com.calsazo.calsazo.request.main;

import com.cn.annotation.Header;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.main.MyBoughtListBean;
import com.calsazo.calsazo.request.BaseRequest;

@Request(path = "/core/study/guoxue/module/list", responseClass = MyBoughtListBean.class)
public class MyBoughtRequest extends BaseRequest {
    @Header
    public String timeStamp;
    @Header
    public String sign;
    @Header
    public String token;
}
