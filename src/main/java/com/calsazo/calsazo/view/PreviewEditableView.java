package com.calsazo.calsazo.view;

/**
 * What PerviewViewPagerEditableActivity shows; PerviewViewPagerEditablePresenter drives it.
 */
public interface PreviewEditableView {
}
