/*
 * Holds the header values, the answer id and the praise flag for the praise endpoint.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

import java.util.Map;

@Request(path = "/core/pocketQuestion/answer/praise", method = Const.Method.Post, responseClass = Map.class)
public class AnswerPraiseRequest extends BaseRequest {
    @Header
    public String sign;
    @Header
    public String timeStamp;
    @Header
    public String token;
    @Parameter
    public String answerId;
    /**
     * This is a primitive, so it is never null and is always sent; it defaults to false.
     */
    @Parameter
    public boolean praise;
}
