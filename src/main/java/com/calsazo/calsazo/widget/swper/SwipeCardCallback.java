/*
 * Handles swipes on the card stack: a finished swipe moves the top card to the bottom of the list
 * and rebinds the adapter. During a drag, the cards beneath move toward their next positions in
 * proportion to the drag distance, using SwipeCardConfig.
 */
package com.calsazo.calsazo.widget.swper;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.calsazo.calsazo.util.LogUtil;

import java.util.List;

public class SwipeCardCallback extends ItemTouchHelper.SimpleCallback {
    private SwipeCardAdapter adapter;
    private List<CardItem> items;
    private RecyclerView recyclerView;

    public SwipeCardCallback(List<CardItem> items, SwipeCardAdapter adapter, RecyclerView recyclerView) {
        super(0, 15);
        this.items = items;
        this.adapter = adapter;
        this.recyclerView = recyclerView;
    }


    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning false means dragging never reorders cards.
        return false;
    }

    public SwipeCardCallback(int dragDirs, int swipeDirs) {
        super(dragDirs, swipeDirs);
    }

    public SwipeCardCallback() {
        super(0, ItemTouchHelper.LEFT);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // the swiped card goes back to the bottom of the stack
        CardItem item = this.items.remove(viewHolder.getLayoutPosition());
        // The top card is the last list entry, so with [A, B, C] swiping C gives [C, A, B] and B
        // becomes the top card.
        items.add(0, item);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        double maxRotate = recyclerView.getWidth() * 1.0f * 0.5f;
        double temp = Math.sqrt(dX * dX);
        // Progress is the horizontal distance over half the view width, capped at 1; for a width
        // of 1000 and a dX of -250, progress is 250 / 500 = 0.5.
        double rotatePrecent = temp > maxRotate ? 1 : temp / maxRotate;
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = recyclerView.getChildAt(i);
            // The last child, at level 0, is the top card and is not adjusted.
            int level = childCount - i - 1;
            LogUtil.debug("----->calback==="+level);
            if (level > 0) {
                if(level<SwipeCardConfig.visibleCount-1){
                    // With visibleCount 3, only level 1 is adjusted; at progress 0.5 and scaleStep
                    // 0.08 its scale becomes 1 - 0.08 + 0.04 = 0.96, and its downward shift drops
                    // from offset to half of offset.
                    childAt.setTranslationY((float) (SwipeCardConfig.offset * level - SwipeCardConfig.offset * rotatePrecent));
                    childAt.setScaleX((float) (1 - SwipeCardConfig.scaleStep * level + SwipeCardConfig.scaleStep * rotatePrecent));
                    childAt.setScaleY((float) (1 - SwipeCardConfig.scaleStep * level + SwipeCardConfig.scaleStep * rotatePrecent));
                }
            }

        }

    }
}
