package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.Map;

/**
 * Base of the generated {@code <Request>$$Info} classes: the method, path, timeout, retries and
 * response class of one request, and the maps its {@link #setParameters()} fills from the request
 * object's fields (query, form body and headers). The network manager reads these fields.
 *
 * @param <T> the request class
 */
public abstract class BaseRequestInfo<T> {
    public Const.Method method;
    public String path;
    public int timeoutMills;
    public int retryTimes;
    /**
     * setParameters fills the query, form-body and header maps from the request object's fields.
     */
    public Map<String, String> urlParameters;
    public Map<String, String> postParameters;
    public Map<String, String> headerParameters;
    public Class responseClass;
    /**
     * The request object whose fields setParameters copies into the maps.
     */
    public T request;

    /**
     * Copies the request object's fields into the parameter and header maps.
     */
    public abstract void setParameters();
}
