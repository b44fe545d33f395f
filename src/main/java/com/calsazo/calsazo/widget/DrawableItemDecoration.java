/*
 * Draws a drawable divider between RecyclerView items and reserves a gap for it, for lists laid
 * out along either LinearLayoutManager axis. The constructors load the drawable and check the
 * orientation. onDraw then picks one of two drawing passes, and getItemOffsets picks the matching
 * gap. Both read the same orientation field, so a later setOrientation call changes the drawing
 * and the spacing together.
 */
package com.calsazo.calsazo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线
 */

public class DrawableItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;
    /**
     * Gap in pixels kept below each item in vertical lists. The four-argument constructor
     * overrides the default of 10 only after the shared constructor has run.
     */
    private int spacing = 10;

    /**
     * 控制绘制图像的方向
     */
    private int orientation;

    public DrawableItemDecoration(Context context, @DrawableRes int dividerResId, int orientation) {
        // Resources.getDrawable throws Resources.NotFoundException for an unknown id, so
        // construction fails instead of leaving divider null.
        divider = context.getResources().getDrawable(dividerResId);
        setOrientation(orientation);
    }

    public DrawableItemDecoration(Context context, @DrawableRes int dividerResId, int orientation, int spacing) {
        this(context, dividerResId, orientation);
        this.spacing = spacing;
    }

    public void setOrientation(int orientation) {
        // Only the two LinearLayoutManager constants, 0 and 1, pass. Any other value throws,
        // including when it is passed to a constructor.
        if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // A vertical list stacks its items, so its dividers are horizontal lines under each child.
        // A horizontal list gets vertical lines to the right of each child.
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        // Every line spans the parent's width inside its left and right padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView cc = new RecyclerView(parent.getContext());
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts just past the child's bottom margin. For example, a child ending at
            // y=200 with margin 8 gets a divider from 208 to 208 plus the drawable's intrinsic
            // height. The single Drawable is reused, so its bounds are reset before each draw.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        // Every line spans the parent's height inside its top and bottom padding, and starts just
        // past the child's right margin.
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // The vertical case reserves spacing pixels only at the bottom edge, while the drawn
            // line's height comes from the drawable. The horizontal case reserves the drawable's
            // intrinsic width at the right edge.
            outRect.set(0, 0, 0, spacing);
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }
}
