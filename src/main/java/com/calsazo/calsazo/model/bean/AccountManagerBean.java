/*
 * Carries an account's phone string and the weChatBind flag through plain accessors, inheriting
 * Serializable and the delegated toString from BaseBean.
 */
package com.calsazo.calsazo.model.bean;

public class AccountManagerBean extends BaseBean {

    /**
     * weChatBind : false
     */
    private String phone;
    /**
     * Primitive flag, so it reads false until set.
     */
    private boolean weChatBind;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isWeChatBind() {
        return weChatBind;
    }

    public void setWeChatBind(boolean weChatBind) {
        this.weChatBind = weChatBind;
    }
}
