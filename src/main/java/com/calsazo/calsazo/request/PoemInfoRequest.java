/*
 * Describes a poem detail lookup; its String poemId goes into the URL only when set, and the three
 * auth strings go into headers.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;
import com.calsazo.calsazo.model.bean.Poem;

@Request(path = "/core/poem/detail/get",responseClass = Poem.class)
public class PoemInfoRequest extends BaseRequest{
    @Header
    public String token;
    @Header
    public String timeStamp;
    @Header
    public String sign;
    @Parameter
    public String poemId;
}
