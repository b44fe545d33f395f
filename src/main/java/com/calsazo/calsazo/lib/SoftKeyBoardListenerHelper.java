/*
 * Reports soft keyboard show and hide events for an activity by watching how the height of the
 * decor view's visible window frame changes on each global layout. The first measurement becomes
 * the baseline. Later changes of more than 200 px are reported as a show or a hide with the size
 * of the change, and the baseline then moves to the new height.
 */
package com.calsazo.calsazo.lib;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class SoftKeyBoardListenerHelper {

    int lastVisibleHeight;
    private View decorView;
    private SoftKeyBoardListener listener;


    public SoftKeyBoardListenerHelper(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);

                int visibleHeight = rect.height();

                // Changes of 200 px or less are ignored and leave the baseline unchanged.
                if (lastVisibleHeight == 0) {
                    lastVisibleHeight = visibleHeight;
                    return;
                } else if (lastVisibleHeight == visibleHeight) {
                    return;
                }
                // Shrinking from 1794 to 1000 px reports onKeyBoardShow(794).
                if (lastVisibleHeight - visibleHeight > 200) {
                    if (listener != null) {
                        listener.onKeyBoardShow(lastVisibleHeight - visibleHeight);
                    }
                    lastVisibleHeight = visibleHeight;
                    return;
                }
                if (visibleHeight - lastVisibleHeight > 200) {
                    if (listener != null) {
                        listener.onKeyBoardHide(visibleHeight - lastVisibleHeight);
                    }
                    lastVisibleHeight = visibleHeight;
                    return;
                }

            }
        });

    }

    private void setOnSoftKeyBoardChangeListener(SoftKeyBoardListener listener) {
        this.listener = listener;
    }

    public interface SoftKeyBoardListener {
        void onKeyBoardShow(int height);

        void onKeyBoardHide(int height);
    }

    /**
     * 增加View树的监听
     */
    public static void attach(Activity activity, SoftKeyBoardListener listener) {
        // The setter is private, so this is the only way to attach a listener. Layouts that run
        // while the listener is null still update the baseline.
        new SoftKeyBoardListenerHelper(activity).setOnSoftKeyBoardChangeListener(listener);
    }
}
