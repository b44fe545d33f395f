package com.calsazo.calsazo.model;

import com.calsazo.calsazo.network.NetworkMgr;

public abstract class BaseModel {

    protected final String tag;

    public BaseModel() {
        tag = "";
    }

    public interface ResultCallback<T> {
        void onSuccess(T result);

        default void onFailure(int code, String msg) {
        }

        default void onFailure(final NetworkMgr.ErrorInfo errorInfo) {
            onFailure(errorInfo.code, errorInfo.message);
        }
    }
}
