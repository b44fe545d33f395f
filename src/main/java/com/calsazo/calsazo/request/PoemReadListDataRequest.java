/*
 * Describes a paged read list for one poem: poemId is an optional String URL parameter, and the
 * int limit and offset are always sent, next to three header strings.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.PoemReadListBean;

@Request(path="/core/poem/read/list",responseClass= PoemReadListBean.class)
public class PoemReadListDataRequest extends BaseRequest {
    @Header
    public String sign;
    @Header
    public String timeStamp;
    @Header
    public String token;
    @Parameter
    public String poemId;
    @Parameter
    public int limit;
    @Parameter
    public int offset;
}
