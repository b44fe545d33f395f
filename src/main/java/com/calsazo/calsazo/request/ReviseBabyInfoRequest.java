/*
 * Inputs for updating baby info: three header strings and five string body values. Each value is
 * sent only when non-null, so no default such as 0 is ever posted.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

import java.util.Map;

@Request(path = "/core/member/baby/update", method = Const.Method.Post, responseClass = Map.class)
public class ReviseBabyInfoRequest extends BaseRequest {
    @Header
    public String sign;
    @Header
    public String timeStamp;
    @Header
    public String token;
    @Parameter
    public String avatar;
    @Parameter
    public String gender;
    @Parameter
    public String name;
    @Parameter
    public String birthday;
    @Parameter
    public String babyId;
}
