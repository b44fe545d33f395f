// Stands in for the com.cn.refresh pull-to-refresh library (a repackaged BGARefreshLayout, not
// served by any registry): its refresh view holder, obfuscated as category.a.
package com.cn.refresh.category;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Makes the refresh header: the pull-down image while pulling, the release animation once the
 * pull is far enough, and the refreshing animation while refreshing.
 */
public class a {
    private final Context context;
    private final boolean loadingMoreEnabled;
    private int pullDownImageResId;
    private int releaseAnimResId;
    private int refreshingAnimResId;
    private float pullDistanceScale = 1.0f;
    private ImageView headerView;

    public a(Context context, boolean loadingMoreEnabled) {
        this.context = context;
        this.loadingMoreEnabled = loadingMoreEnabled;
    }

    /** Sets the image shown while the user pulls down. */
    public void g(int resId) {
        pullDownImageResId = resId;
    }

    /** Sets the animation shown once releasing would refresh. */
    public void h(int resId) {
        releaseAnimResId = resId;
    }

    /** Sets the animation shown while refreshing. */
    public void i(int resId) {
        refreshingAnimResId = resId;
    }

    /** Sets how many pixels of finger movement pull the header down by one pixel. */
    public void b(float scale) {
        pullDistanceScale = scale;
    }

    public boolean isLoadingMoreEnabled() {
        return loadingMoreEnabled;
    }

    public float getPullDistanceScale() {
        return pullDistanceScale;
    }

    /** The header view, made on first use. */
    public ImageView getRefreshHeaderView() {
        if (headerView == null) {
            headerView = new ImageView(context);
            headerView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            showImage(pullDownImageResId);
        }
        return headerView;
    }

    /** Shows the pull-down image, or the release animation when the pull would refresh. */
    public void showPull(boolean releaseToRefresh) {
        showImage(releaseToRefresh ? releaseAnimResId : pullDownImageResId);
    }

    /** Shows the refreshing animation. */
    public void showRefreshing() {
        showImage(refreshingAnimResId);
    }

    private void showImage(int resId) {
        if (headerView == null || resId == 0) {
            return;
        }
        headerView.setImageResource(resId);
        Drawable drawable = headerView.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }
}
