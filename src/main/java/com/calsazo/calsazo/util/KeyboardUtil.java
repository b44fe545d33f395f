package com.calsazo.calsazo.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 说明：收起软键盘.
 */
public class KeyboardUtil {

    /** Hides the soft keyboard that view is typing into. */
    public static void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Hides the soft keyboard of the activity's focused view. */
    public static void hideKeyboard(Activity activity) {
        View focused = activity.getCurrentFocus();
        // With no focused view, the decor view's window token still belongs to the activity's
        // window, so the keyboard can be hidden through it.
        hideKeyboard(focused != null ? focused : activity.getWindow().getDecorView());
    }
}
