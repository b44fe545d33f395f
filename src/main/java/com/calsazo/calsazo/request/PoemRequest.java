/*
 * Query inputs for the poem list. The annotation names no method, while PoemRequest$$Info sends it
 * as Get with the @Parameter fields in the URL.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.PrePoemBean;

@Request(path = "/core/poem/list", responseClass = PrePoemBean.class)
public class PoemRequest extends BaseRequest {
    @Header
    public String timeStamp;
    @Header
    public String sign;
    @Header
    public String token;

    /**
     * The ints here are always sent, with a value of 0 when unset.
     */
    @Parameter
    public int offset;
    @Parameter
    public int limit;
    @Parameter
    public int orderBy;
    @Parameter
    public String nameLike;
}
