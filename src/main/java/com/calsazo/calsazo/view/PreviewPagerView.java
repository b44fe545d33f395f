package com.calsazo.calsazo.view;

import com.calsazo.calsazo.adapter.PhotoPagerAdapter;

/**
 * What PerviewViewPagerActivity shows; PerviewViewPagerPresenter drives it.
 */
public interface PreviewPagerView {
    /**
     * The adapter, size and position arrive in one call.
     */
    void showPager(PhotoPagerAdapter adapter, int size, int position);
}
