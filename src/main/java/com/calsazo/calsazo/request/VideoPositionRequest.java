/*
 * Holds the event fields for the /core/app/event/send POST call: type, bookId and videoOrAudio as
 * Strings, and videoType and quitPosition as ints. It also holds the sign, timeStamp and token
 * headers.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

import java.util.Map;

@Request(path = "/core/app/event/send", method = Const.Method.Post,responseClass = Map.class)
public class VideoPositionRequest extends BaseRequest{
    @Parameter
    public String type;
    @Parameter
    public String bookId;
    @Parameter
    public int videoType;
    @Parameter
    public int quitPosition;
    @Parameter
    public String videoOrAudio;
    @Header
    public String sign;
    @Header
    public String timeStamp;
    @Header
    public String token;
}
