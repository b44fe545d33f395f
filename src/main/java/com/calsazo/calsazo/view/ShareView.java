/*
 * Shows a share URL, toggles sharing, requests a share with path, resources and position, and sets
 * the share type from babyCount.
 */
package com.calsazo.calsazo.view;

/**
 * What BabyAddAndBabysActivity shows; BabyAddAndBabysPresenter drives it.
 */
public interface ShareView extends BaseView {
    void showShareUrl(String resources);

    void setShareEnabled(boolean enabled);

    void share(String path, String resources, int position);

    void setShareType(int babyCount);
}
