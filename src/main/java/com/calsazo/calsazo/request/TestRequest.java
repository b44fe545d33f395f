/*
 * A request with no fields; its annotation gives only the path and a Map response type.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Request;

import java.util.Map;

@Request(path = "/book-service/api/book/way", responseClass = Map.class)
public class TestRequest extends BaseRequest {
}
