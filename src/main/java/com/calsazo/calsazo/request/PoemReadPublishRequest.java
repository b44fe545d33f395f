/*
 * Carries the inputs of a publish call. Its header strings become HTTP headers in
 * PoemReadPublishRequest$$Info, and readId and published become POST body fields there.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

import java.util.Map;

@Request(method = Const.Method.Post, path = "/core/poem/read/publish", responseClass = Map.class)
public class PoemReadPublishRequest extends BaseRequest {
    @Header
    public String timeStamp;
    @Header
    public String sign;
    @Header
    public String token;
    @Parameter
    public String readId;

    /**
     * Cannot be null, so it is always posted.
     */
    @Parameter
    public boolean published;
}
