/*
 * Holds a root view, either inflated from a layout id or set later, and looks up child views by id
 * through a cache of weak references, so repeated lookups skip findViewById. setText and
 * setOnClick go through findView and do nothing when no view has that id.
 */
package com.calsazo.calsazo.util;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class ViewHolder {

    private View rootView = null;
    /**
     * Weak references let cached views be garbage-collected; a cleared entry is looked up again on
     * the next findView.
     */
    private SparseArray<WeakReference<View>> viewCache = new SparseArray<>();

    public ViewHolder() {
    }

    public ViewHolder(Context context, int layoutId) {
        this();
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        rootView = layoutInflater.inflate(layoutId, null);
    }


    public void setRootView(View root) {
        this.rootView = root;
    }

    public void setText(int id, CharSequence text) {
        TextView view = findView(id);
        if (view != null) {
            view.setText(text);
        }
    }

    public void setOnClick(int id, View.OnClickListener listener) {
        View eventView = findView(id);
        if (eventView != null) {
            eventView.setOnClickListener(listener);
        }
    }

    public View getRootView(){
        return  rootView;
    }

    public <V extends View> V findView(int id) {
        WeakReference<View> viewWeakReference = viewCache.get(id);
        View cacheView = viewWeakReference != null ? viewWeakReference.get() : null;
        if (cacheView == null) {
            // Requires a root view, so with the no-arg constructor setRootView must be called
            // first. A missing id caches a reference to null and is searched again each time.
            cacheView = rootView.findViewById(id);
            viewCache.put(id, new WeakReference<>(cacheView));
        }
        // Unchecked cast: asking for the wrong view type fails with a ClassCastException at the
        // caller's assignment.
        return (V) cacheView;
    }
}
