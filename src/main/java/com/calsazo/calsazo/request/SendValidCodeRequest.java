/*
 * Declares the SMS-code POST, whose only body field is phone. timeStamp and sign travel as
 * headers, and no token header is declared.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

import java.util.Map;

@Request(path = "/core/utils/smscode/send", responseClass = Map.class, method = Const.Method.Post)
public class SendValidCodeRequest extends BaseRequest {

    @Header
    public String timeStamp;
    @Header
    public String sign;
    @Parameter
    public String phone;

}
