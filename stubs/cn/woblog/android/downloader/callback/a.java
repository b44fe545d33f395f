// Stand-in for the woblog Android downloader (cn.woblog.android.downloader.callback.a, the download callback base, under its shrunk name), which no
// registry serves.
package cn.woblog.android.downloader.callback;

import cn.woblog.android.downloader.exception.DownloadException;

import java.lang.ref.SoftReference;

/**
 * A download listener that holds a soft reference to its owner and hands each event to a short-named method:
 * b started, c waiting, a(progress, size) downloading, e paused, f finished, a(exception) failed, d removed.
 */
public abstract class a implements b {

    private SoftReference<Object> reference;

    public a() {
    }

    public a(SoftReference<Object> reference) {
        this.reference = reference;
    }

    public SoftReference<Object> getReference() {
        return reference;
    }

    @Override
    public void onStart() {
        b();
    }

    @Override
    public void onProgress(long progress, long size) {
        a(progress, size);
    }

    @Override
    public void onPause() {
        e();
    }

    @Override
    public void onComplete() {
        f();
    }

    @Override
    public void onError(DownloadException e) {
        a(e);
    }

    @Override
    public void onCancel() {
        d();
    }

    public abstract void b();

    public abstract void c();

    public abstract void a(long progress, long size);

    public abstract void e();

    public abstract void f();

    public abstract void a(DownloadException e);

    public abstract void d();
}
