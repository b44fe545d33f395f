/*
 * Carries the values for adding a baby record. The paired $$Info class sends the three @Header
 * fields as headers and the five @Parameter fields as POST body values.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

import java.util.Map;

/**
 * Any field left null is omitted from the call rather than sent empty.
 */
@Request(path = "/core/member/baby/add", method = Const.Method.Post, responseClass = Map.class)
public class AddBabyInfoRequest extends BaseRequest {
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
    public String number;
}
