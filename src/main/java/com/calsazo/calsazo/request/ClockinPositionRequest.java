/*
 * Holds the input for saving a read position by POST. The headers are nullable Strings, while
 * bookId, playPosition (int) and percentage (float) are primitives, so they default to 0 and are
 * always sent.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

import java.util.Map;

@Request(method = Const.Method.Post, path = "/core/readPlan/playPosition", responseClass = Map.class)
public class ClockinPositionRequest extends BaseRequest {
    @Header
    public String timeStamp;
    @Header
    public String sign;
    @Header
    public String token;
    @Parameter
    public int bookId;
    @Parameter
    public int playPosition;
    @Parameter
    public float percentage;
}
