package com.calsazo.calsazo.view;

/**
 * Callback with confirm, cancel and a toggle carrying the new on or off state.
 */
public interface ActionCallback2 {
    void onConfirm();
    void onCancel();
    void onToggle(boolean on);
}
