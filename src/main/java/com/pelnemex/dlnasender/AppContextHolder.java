/*
 * Process-wide holder reached through SingletonHolder.INSTANCE, keeping the Context behind a weak
 * reference and the Application as a strong one; getContext needs contextRef set first and returns
 * null once that Context is collected.
 */
package com.pelnemex.dlnasender;

import android.app.Application;
import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * 上下文持有者
 *
 */
public final class AppContextHolder {

    public static final class SingletonHolder {
        public static final AppContextHolder INSTANCE = new AppContextHolder();
    }

    public WeakReference<Context> contextRef;
    public Application application;

    public final Context getContext() {
        return contextRef.get();
    }
}
