/*
 * Lays out a card stack. Each layout pass scraps every attached view and adds at most the last
 * three adapter items, with later items drawn above earlier ones. Each lower card is then shrunk
 * and shifted by its depth, so the last item is the top card.
 */
package com.calsazo.calsazo.widget.swper;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

public class SwipeCardLayoutManager extends RecyclerView.LayoutManager {
    Context context;
    int cardOffset;
    private  int distance=800;
    public SwipeCardLayoutManager(Context context,int distance) {
        // Ten dp in pixels, for example 30 px at density 3.
        this.cardOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
        this.distance=distance;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView
                .LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        // With 5 items, positions 2, 3 and 4 are laid out at levels 2, 1 and 0; with 2 items, both
        // are shown.
        int firstPosition = count < 3 ? 0 : count - 3;
        for (int i = firstPosition; i < count; i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);

            int width = this.getWidth();

            int widthSpace = width - getDecoratedMeasuredWidth(view);
            int heightSpace = this.getHeight() - getDecoratedMeasuredHeight(view);

            // Left and top are fixed at 10 px, while right and bottom are where a centred card of
            // the measured size would end.
            layoutDecorated(view,
                    10,
                    10,
                    widthSpace / 2 + getDecoratedMeasuredWidth(view),
                    heightSpace / 2 + getDecoratedMeasuredHeight(view));
            int level = count - i - 1;
            if (level > 0) {
                if(level<SwipeCardConfig.visibleCount){
                    // After SwipeCardConfig.init, level 1 is shifted right by one cardOffset and
                    // scaled to 0.92, and level 2 is shifted by two and scaled to 0.84.
                    view.setTranslationX(cardOffset * (level));
                    view.setScaleX(1 - SwipeCardConfig.scaleStep * level);
                    view.setScaleY(1 - SwipeCardConfig.scaleStep * level);
                }


            } else {
                //让最上面的一张卡片叠放在第二张的上方
                view.setScaleX(1 - SwipeCardConfig.scaleStep * (level - 1));
                // Level 0 gives a factor of 1 + scaleStep, so after init the top card is drawn at
                // 1.08 times its size.
                view.setScaleY(1 - SwipeCardConfig.scaleStep * (level - 1));
            }
        }
    }



}
