/*
 * Declares a bundle checkout contract: pack name and course count texts, and two course rows, each
 * with an image URL, two texts, a price and an isBuy flag. It also sets a view-all text, the price
 * breakdown, savings, pay button text and a payment-type flag.
 */
package com.calsazo.calsazo.view;

/**
 * What SkuSetConfirmActivity shows; SkuSetConfirmPresenter drives it.
 */
public interface ShareActionView extends BaseView {

    void setPackName(String courseName);

    void setCourseCount(String courseTitle);

    void setFirstCourse(String url, String text1, String text2, String price, boolean isBuy);

    void setSecondCourse(String url, String text3, String text4, String price, boolean isBuy);

    void setViewAllText(String more);

    void setPriceDetail(String classPrice, String classSavePrice, String payPrice);

    void setSaveMoney(String offText, String offSave);

    void setPayButtonText(String price);

    void setPayTypeWx(boolean isWeixin);
}
