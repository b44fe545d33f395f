/*
 * Paints a fixed-size strip after each visible RecyclerView child. Each strip is drawn first with
 * the theme's list divider drawable and then with a solid color fill over the same bounds. The
 * constructor reads the drawable from the context's theme, checks the orientation and prepares the
 * fill paint. onDraw then routes to the pass for vertical strips or horizontal strips, and each
 * pass walks the current children.
 */
package com.calsazo.calsazo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ListDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * 水平方向
     */
    public static final int HORIZONTAL = 0;

    /**
     * 垂直方向
     */
    public static final int VERTICAL = 1;

    /**
     * One-entry attribute array, so obtainStyledAttributes resolves android:listDivider from the
     * theme. Index 0 in the constructor refers to this entry.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    /**
     * Null when the theme defines no listDivider. Both draw passes check for null and still paint
     * the color strip.
     */
    private Drawable divider;

    // 默认尺寸，即divider的未定义宽度
    private int dividerSize = 32;

    // 控制绘制图像的方向
    private int orientation;

    private Paint paint;

    public ListDividerDecoration(Context context, int orientation, int color) {
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        // A TypedArray must be recycled after reading. The drawable was taken out beforehand, so
        // it stays usable.
        a.recycle();
        setOrientation(orientation);

        // Anti-aliased fill in the caller's color. It is drawn after the drawable with identical
        // bounds, so an opaque color covers the drawable completely.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setOrientation(int orientation) {
        // Only 0 or 1 are accepted. Other values throw, both here and from the constructor.
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        final int childCount = parent.getChildCount();
        final int dividerCount = parent.getItemDecorationCount();

        // 直接绘制分割线
        for (int i = 0; i < childCount - 1; i++) {
            // HORIZONTAL lists get vertical strips, and VERTICAL lists get horizontal ones.
            if (orientation == HORIZONTAL) {
                drawVertical(c, parent);
            } else {
                drawHorizontal(c, parent);
            }

        }

    }


    public void drawVertical(Canvas c, RecyclerView parent) {
        // Here left and right hold the strip's top and bottom: from the top padding down to the
        // measured height minus the bottom padding.
        int left = parent.getPaddingTop();
        int right = parent.getMeasuredHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // 计算分割线的顶点x
            int left2 = child.getRight() + params.rightMargin;
            // Example: a child whose right edge plus margin is 300 gets a strip from x=300 to
            // x=332 with the default size of 32.
            int right2 = left2 + dividerSize;

            if (divider != null) {
                divider.setBounds(left2, left, right2, right);
                divider.draw(c);
            }

            if (paint != null) {
                // 绘制实线
                c.drawRect(left2, left, right2, right, paint);
            }
        }
    }


    public void drawHorizontal(Canvas c, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        // Each strip spans the measured width inside the horizontal padding.
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // 计算分割线的顶点y
            int top = child.getBottom() + params.bottomMargin;
            // Example: a child with bottom 400 and margin 0 gets a strip from y=400 to y=432.
            int bottom = top + dividerSize;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }

            if (paint != null) {
                // 绘制实线
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }

}
