/*
 * Declares a toggle contract: flip, show, hide, or set on directly.
 */
package com.calsazo.calsazo.view;

public interface ToggleView extends BaseView {

    void toggle();

    void show();

    void hide();

    void setOn(boolean on);
}
