/*
 * Snaps the list so the nearest item sits centered, keeping LinearSnapHelper's choice of target.
 * It also passes the position a fling will settle on to an optional listener.
 */
package com.calsazo.calsazo.util;

import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;

/**
 * 说明：列表滑动停止时把最近的一行吸附到中央，并告诉监听者停在了哪一行.
 */
public class ItemSnapHelper extends LinearSnapHelper {

    /** Told the position a fling is going to settle on. */
    public interface OnItemFlingListener {

        void onItemFling(int currentPosition);
    }

    private OnItemFlingListener onItemFlingListener;

    public void setOnItemFlingListener(OnItemFlingListener listener) {
        this.onItemFlingListener = listener;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        int position = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
        // NO_POSITION means no target was found, so the listener hears only real positions; the
        // position is returned unchanged either way.
        if (position != RecyclerView.NO_POSITION && onItemFlingListener != null) {
            onItemFlingListener.onItemFling(position);
        }
        return position;
    }
}
