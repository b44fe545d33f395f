/*
 * Holds the inputs of a praise call. PoemReadPraiseRequest$$Info copies the three @Header strings
 * into HTTP headers and the two @Parameter fields into POST body entries.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

import java.util.Map;

@Request(method = Const.Method.Post, path = "/core/poem/read/praise", responseClass = Map.class)
public class PoemReadPraiseRequest extends BaseRequest {
    @Header
    public String timeStamp;
    @Header
    public String sign;
    @Header
    public String token;
    @Parameter
    public String readId;

    /**
     * Has no null state, so it is always sent; an unset value goes out as "false".
     */
    @Parameter
    public boolean praised;
}
