/*
 * Inputs of a poem-read submission. The @Header strings travel as headers, and the four @Parameter
 * fields travel as POST body entries via PoemReadSubmitRequest$$Info.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.PoemReadBean;

@Request(method = Const.Method.Post, path = "/core/poem/read/submit", responseClass = PoemReadBean.class)
public class PoemReadSubmitRequest extends BaseRequest {
    @Header
    public String timeStamp;
    @Header
    public String sign;
    @Header
    public String token;

    @Parameter
    public String poemId;
    @Parameter
    public String audioUrl;
    /**
     * Primitive int, so it is always posted; 0 when left unset.
     */
    @Parameter
    public int audioLength;
    @Parameter
    public boolean published;
}
