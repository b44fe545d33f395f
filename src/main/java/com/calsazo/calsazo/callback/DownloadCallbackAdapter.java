package com.calsazo.calsazo.callback;

import java.lang.ref.SoftReference;

/**
 * A download callback for a list row: it holds the row's view holder softly and sends every state change to
 * onDone.
 */
public abstract class DownloadCallbackAdapter extends SimpleDownloadCallback {

    public DownloadCallbackAdapter(SoftReference<Object> reference) {
        super(reference);
    }
}
