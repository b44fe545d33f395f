/*
 * Sends every hook it overrides from its parent class into the single abstract onDone, so a
 * subclass only has to implement one method.
 */
package com.calsazo.calsazo.callback;

import cn.woblog.android.downloader.exception.DownloadException;

import java.lang.ref.SoftReference;

/**
* 类描述: 下载回调，所有状态变化都转到 onDone<br>
*/
public abstract class SimpleDownloadCallback extends cn.woblog.android.downloader.callback.a {
    public SimpleDownloadCallback() {
    }

    public SimpleDownloadCallback(SoftReference<Object> context) {
        super(context);
    }

    @Override
    public void b() {
        onDone();
    }

    @Override
    public void c() {
        onDone();
    }

    @Override
    public void a(long finished, long total) {
        onDone();
    }

    @Override
    public void e() {
        onDone();
    }

    @Override
    public void f() {
        onDone();
    }

    @Override
    public void a(DownloadException dlException) {
        onDone();
    }

    @Override
    public void d() {
        onDone();
    }

    public abstract void onDone();
}
