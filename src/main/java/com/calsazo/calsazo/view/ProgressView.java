package com.calsazo.calsazo.view;

/**
 * What VipbuyPreviewActivity shows; VipbuyPreviewPresenter drives it.
 */
public interface ProgressView extends BaseView {
    void showText(String text);

    void showProgress(String typeName, double money, int type);

    void setLoading(boolean isWeixin);
}
