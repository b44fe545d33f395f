/*
 * Reserves and draws group headers above RecyclerView rows. getItemOffsets keeps a running height
 * per group. It gives a header-height top offset to each section row while the group total stays
 * within sectionLimit, and records those positions in stickyPositions. onDraw paints a header
 * above the first visible row and above any row whose key differs from the row before it.
 * updateItems rebuilds the running state when the list is replaced. The Builder collects sizes and
 * colours before construction.
 */
package com.calsazo.calsazo.widget.grid;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.calsazo.calsazo.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Recycler视图粘性组装饰器
 *
 */
public class SectionDecoration extends RecyclerView.ItemDecoration {

    /**
     * Held by reference, so clear and addItems change the caller's list.
     */
    private List<? extends GroupItem> items;
    /**
     * Positions already given a header offset. Checking this list first keeps their offset when
     * rows are laid out again.
     */
    private List<Integer> stickyPositions = new ArrayList<>();
    private Paint paint;
    /**
     * The largest running group height that still earns a header offset.
     */
    private int sectionLimit;
    /**
     * The current group's cumulative height, carried across getItemOffsets calls, so it relies on
     * rows arriving in ascending position order.
     */
    private int runningHeight;
    private int dividerColor;
    private boolean showDivider = false;
    private Context context;
    private int textColor;
    private int headerHeight;
    private Rect textBounds;
    private int textSize;



    private SectionDecoration(Params params, Context context) {
        this.context = context;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        // Converted with spToPx, so textSizeDp is treated as sp.
        textSize = DisplayUtil.spToPx(context, params.textSizeDp);
        textBounds = new Rect();
        applyParams(params);
    }


    private void applyParams(Params params) {
        items = params.items;
        sectionLimit = params.sectionLimit;
        dividerColor = params.dividerColor;
        textColor = params.textColor;
        headerHeight = DisplayUtil.dipToPx(context, (float) params.headerHeightDp);
        showDivider = params.showDivider;
    }


    /**
     * Appends in place without recomputing sticky positions; new rows are grouped as
     * getItemOffsets reaches them.
     */
    public void addItems(List items) {
        this.items.addAll(items);
    }

    public void setItems(List<? extends GroupItem> items) {
        updateItems(items, 0);
    }

    public void updateItems(List<? extends GroupItem> items, int start) {
        stickyPositions.clear();
        if (items == null || items.size() == 0) {
            clear();
            return;
        }
        // A start past the end is rejected rather than clamped.
        if (start >= items.size()) {
            throw new UnsupportedOperationException();
        }
        this.items = items;
        int height = this.items.get(0).getHeight();
        // Replays grouping for the rows before start so getItemOffsets resumes with the right
        // state. Example: limit 300, heights 100, keys A, A, B and start 3. Row 1 brings A to 200
        // and is recorded. Row 2 starts B at 100 and is recorded, leaving runningHeight at 100.
        for (int i = 1; i < start; i++) {
            GroupItem current = items.get(i);
            GroupItem previous = items.get(i-1);
            if (!current.getGroupKey().equals(previous.getGroupKey())) {
                height = current.getHeight();
                stickyPositions.add(i);
            } else {
                height += current.getHeight();
                if (height <= sectionLimit) {
                    stickyPositions.add(i);
                }
            }
        }
        runningHeight = height;
    }

    /**
     * Empties the list object currently held, which is the caller's list.
     */
    public void clear() {
        this.items.clear();
        stickyPositions.clear();
    }


    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = ((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition();
            // Indexes the items by layout position, so the list must stay in step with the
            // adapter.
            GroupItem item = items.get(position);

            if (item != null && item.isSection()) {
                //show first item for section
                if (i == 0) {
                    drawHeader(c, left, right, child, (RecyclerView.LayoutParams) child.getLayoutParams(), position);
                } else {
                    GroupItem previousItem = items.get(position - 1);
                    if (previousItem != null) {
                        // Below the first visible row, a header is drawn only where the key
                        // changes.
                        if (!(item.getGroupKey().equals(previousItem.getGroupKey()))) {
                            drawHeader(c, left, right, child, (RecyclerView.LayoutParams) child.getLayoutParams(), position);
                        }
                    }
                }
            }
        }
    }

    private void drawHeader(Canvas canvas, int left, int right, View firstVisibleChildView,
                            RecyclerView.LayoutParams params, int position) {
        if(showDivider) {
            paint.setColor(dividerColor);
            // The divider band fills the headerHeight of space above the child's top margin.
            canvas.drawRect(left, firstVisibleChildView.getTop() - params.topMargin - headerHeight, right, firstVisibleChildView.getTop()
                    - params.topMargin, paint);
        }
        String header = items.get(position).getGroupKey();
        // A row with an empty key gets only the divider, with no text.
        if(TextUtils.isEmpty(header)) {
            return;
        }
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.getTextBounds(header, 0, header.length(), textBounds);
        // The baseline sits (headerHeight - textHeight) / 2 above the child. For example, a 120 px
        // header and 40 px text put it 40 px up, centring the text in the band.
        canvas.drawText(header, DisplayUtil.dpToPx(20.0f), firstVisibleChildView.getTop() - params.topMargin - (headerHeight - textBounds.height()) / 2, paint);

    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // Rows being removed report NO_POSITION and get no offset.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        GroupItem item = items.get(position);
        if (item != null && item.isSection()) {
            // The first row always gets a header and restarts the running height.
            if (position == 0) {
                outRect.set(0, headerHeight, 0, 0);
                runningHeight = item.getHeight();
            } else {
                //positions already recorded keep their header offset
                if (stickyPositions.isEmpty() || !stickyPositions.contains(position)) {
                    //a new group restarts the running height, the same group adds to it
                    if (!(TextUtils.isEmpty(item.getGroupKey()) || item.getGroupKey().equals(items.get(position - 1).getGroupKey()))) {
                        runningHeight = item.getHeight();
                    } else {
                        // This branch is also taken when the key is empty, so keyless rows extend
                        // the current group.
                        runningHeight += item.getHeight();

                    }
                    // Example: with limit 300 and rows of 100 in one group, rows 0 to 2 reach at
                    // most 300 and get offsets. Row 3 reaches 400 and gets none.
                    if (runningHeight <= sectionLimit) {
                        outRect.set(0, headerHeight, 0, 0);
                        stickyPositions.add(position);
                    }
                } else {
                    outRect.set(0, headerHeight, 0, 0);
                }
            }
        }
    }

    public static class Builder {
        private Context context;
        private Params params = new Params();

        /**
         * height becomes the section limit.
         */
        public Builder(Context ctx, List<? extends GroupItem> items, int height) {
            context = ctx;
            params.items = items;
            params.sectionLimit = height;
        }

        public Builder setDividerColor(int dividerColor) {
            params.dividerColor = dividerColor;
            // Setting a colour is also what turns the divider on.
            params.showDivider = true;
            return this;
        }

        public Builder setTextColor(int textColor) {
            params.textColor = textColor;
            return this;
        }
        public Builder setHeaderHeight(int headerHeightDp) {
            params.headerHeightDp = headerHeightDp;
            return this;
        }

        public Builder setTextSize(int textSizeDp) {
            params.textSizeDp = textSizeDp;
            return this;
        }

        public SectionDecoration build() {
            return new SectionDecoration(params, context);
        }
    }

    static class Params {
        List<? extends GroupItem> items;
        int dividerColor;
        int sectionLimit;
        boolean showDivider = false;
        int textColor = Color.parseColor("#4e5864");
        int headerHeightDp = 40;
        int textSizeDp = 40;
    }
}
