/*
 * Carries the three credential headers and the courseId for creating a plan through a POST.
 * CreateReadCoursePlanRequest$$Info puts courseId in the body map.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.cn.annotation.Header;
import com.cn.annotation.Parameter;
import com.cn.annotation.Request;

import java.util.Map;

//"创建伴读课程 - 计划
@Request(method = Const.Method.Post, responseClass = Map.class, path = "/songdu/end/plan/create")
public class CreateReadCoursePlanRequest extends BaseRequest {
    @Header
    public String sign;

    @Header
    public String timeStamp;

    @Header
    public String token;

    @Parameter
    public String courseId;
}
