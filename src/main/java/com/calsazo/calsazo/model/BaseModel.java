/*
 * Base for models: holds a tag and the ResultCallback that reports one success or two kinds of
 * failure.
 */
package com.calsazo.calsazo.model;

import com.calsazo.calsazo.network.NetworkMgr;

public abstract class BaseModel {

    protected final String tag;

    public BaseModel() {
        tag = "";
    }

    public interface ResultCallback<T> {
        void onSuccess(T result);

        void onFailure(int code, String msg);

        void onFailure(final NetworkMgr.ErrorInfo errorInfo);
    }
}
