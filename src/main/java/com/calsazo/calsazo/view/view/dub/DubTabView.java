package com.calsazo.calsazo.view.view.dub;

import android.support.v4.app.FragmentPagerAdapter;
import android.widget.TextView;

import com.calsazo.calsazo.view.BaseView;

/**
 * Contract for a tabbed dub screen built on a fragment pager.
 */
public interface DubTabView extends BaseView {
    void setupPager(FragmentPagerAdapter adapter);

    void setLoading(boolean isLoading);

    void setTabVisible(boolean isVisible);

    void setTitle(String title);

    /**
     * Exposes the "my dub" button, below which the first-time guide is shown.
     */
    TextView getMyDubView();
}
