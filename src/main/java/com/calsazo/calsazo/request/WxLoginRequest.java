/*
 * Holds the two header values and four body fields for the POST to
 * "/core/member/app/wechat/login". WxLoginRequest$$Info reads these fields by name.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

import java.util.Map;

@Request(method = Const.Method.Post, path = "/core/member/app/wechat/login", responseClass = Map.class)
public class WxLoginRequest extends BaseRequest {
    @Header
    public String timeStamp;

    @Header
    public String sign;

    /**
     * Put into the post map under the key "code" when not null.
     */
    @Parameter
    public String code;

    @Parameter
    public String system;

    @Parameter
    public String equipment;

    @Parameter
    public String jregistrationID;
}
