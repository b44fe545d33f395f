/*
 * Holds a media progress update. The annotation names no method, while the $$Info class sets Get.
 * The three int parameters always reach the query string, as 0 when unset.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

import java.util.Map;

@Request(path = "/core/guoxue/end/last/midea/progress/set", responseClass = Map.class)
public class SubmitProgressRequest extends BaseRequest {
    @Parameter
    public int unitId;
    @Parameter
    public int mideaType;
    @Parameter
    public int quitPosition;
    @Header
    public String timeStamp;
    @Header
    public String sign;
    @Header
    public String token;



}
