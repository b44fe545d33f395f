// Stands in for the com.cn.refresh pull-to-refresh library (a repackaged BGARefreshLayout, not
// served by any registry): its refresh view holder under its unobfuscated name.
package com.cn.refresh.category;

import android.content.Context;

/** The refresh view holder of {@link a}, under the setter names some callers use. */
public class BGAMeiTuanRefreshViewHolder extends a {
    public BGAMeiTuanRefreshViewHolder(Context context, boolean loadingMoreEnabled) {
        super(context, loadingMoreEnabled);
    }

    public void setPullDownImageResource(int resId) {
        g(resId);
    }

    public void setChangeToReleaseRefreshAnimResId(int resId) {
        h(resId);
    }

    public void setRefreshingAnimResId(int resId) {
        i(resId);
    }
}
