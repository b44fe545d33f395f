/*
 * Holds the headers plus babyId and tagIds for the POST to /core/member/newusergift/get.
 * CreatePlanRequest$$Info places both @Parameter fields in the body map.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

import java.util.Map;

@Request(method = Const.Method.Post, path = "/core/member/newusergift/get", responseClass = Map.class)
public class CreatePlanRequest extends BaseRequest {

    @Header
    public String sign;

    @Header
    public String timeStamp;

    @Header
    public String token;

    @Parameter
    public String babyId;

    @Parameter
    public String tagIds;
}
