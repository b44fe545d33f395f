package com.calsazo.calsazo.view;

/**
 * What AccountActivity shows; AccountPresenter drives it.
 */
public interface AccountView {
    void setTitle(String title);

    void setPhone(String phone);

    /**
     * flag is true when a WeChat account is bound.
     */
    void setWeChatBound(boolean flag);
}
