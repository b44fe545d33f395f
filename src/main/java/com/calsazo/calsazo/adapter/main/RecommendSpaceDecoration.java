/*
 * Item decoration that spaces a three-per-row recommendation list using the R.dimen.dp_10 size.
 * Every item gets that gap on top and on its left, and items at position 2, 5, 8 and so on also
 * get it on the right.
 */
package com.calsazo.calsazo.adapter.main;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calsazo.calsazo.R;

public class RecommendSpaceDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int gap = (int) parent.getResources().getDimension(R.dimen.dp_10);
        // An item not in the adapter reports -1, and -1 % 3 is -1 in Java, so no branch matches
        // and only the top gap is set.
        if (parent.getChildAdapterPosition(view) % 3 == 0) {
            outRect.left = gap;
        } else if (parent.getChildAdapterPosition(view) % 3 == 1) {
            outRect.left = gap;
        } else if (parent.getChildAdapterPosition(view) % 3 == 2) {
            outRect.left = gap;
            outRect.right = gap;
        }
        outRect.top = gap;
    }
}
