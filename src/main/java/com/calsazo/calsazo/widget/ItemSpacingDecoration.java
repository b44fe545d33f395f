/*
 * Adds per-view-type gaps around RecyclerView items and splits each gap evenly across grid
 * columns. Builder hands out one ItemTypeBuilder per view type. Each ItemTypeBuilder fills a
 * SpacingConfig, and register() stores it in the Builder's SparseArray, which build() passes by
 * reference to the decoration. For each child, getItemOffsets looks up the config for its view
 * type and reads span position and orientation from the layout manager. It then decides whether
 * the item starts or ends a block of its type and sets the four offsets.
 */
package com.calsazo.calsazo.widget;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.SparseArray;
import android.view.View;

public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    /**
     * Keyed by adapter view type; it is the same array the Builder filled, so later register()
     * calls on that Builder still reach this decoration.
     */
    private SparseArray<SpacingConfig> spacingTypes;
    /**
     * Spacings are the pixel amounts written into the offset Rect; the edge flags decide whether
     * the outer border of a block also gets spacing.
     */
    public static class SpacingConfig {
        private int horizontalSpacing;
        private int verticalSpacing;
        private boolean verticalEdgeEnabled;
        private boolean horizontalEdgeEnabled;

        /**
         * Leaves both spacings at 0 and both edge flags off until the builder's setters run.
         */
        SpacingConfig() {

        }

        /**
         * Takes vertical values before horizontal ones, the reverse of the order
         * ItemTypeBuilder.configure uses.
         */
        public SpacingConfig(int verticalSpacing, int horizontalSpacing, boolean verticalEdgeEnabled, boolean horizontalEdgeEnabled) {
            this.horizontalSpacing = horizontalSpacing;
            this.verticalSpacing = verticalSpacing;
            this.verticalEdgeEnabled = verticalEdgeEnabled;
            this.horizontalEdgeEnabled = horizontalEdgeEnabled;
        }

        int getVerticalSpacing() {
            return verticalSpacing;
        }

        int getHorizontalSpacing() {
            return horizontalSpacing;
        }

        boolean isVerticalEdgeEnabled() {
            return verticalEdgeEnabled;
        }

        boolean isHorizontalEdgeEnabled() {
            return horizontalEdgeEnabled;
        }

        void setHorizontalSpacing(int horizontalSpacing) {
            this.horizontalSpacing = horizontalSpacing;
        }

        void setVerticalSpacing(int verticalSpacing) {
            this.verticalSpacing = verticalSpacing;
        }

        void setHorizontalEdgeEnabled(boolean horizontalEdgeEnabled) {
            this.horizontalEdgeEnabled = horizontalEdgeEnabled;
        }

        void setVerticalEdgeEnabled(boolean verticalEdgeEnabled) {
            this.verticalEdgeEnabled = verticalEdgeEnabled;
        }
    }

    public static class Builder {

        private SparseArray<SpacingConfig> spacingTypes = new SparseArray<>();

        SparseArray<SpacingConfig> getSpacingTypes() {
            return spacingTypes;
        }

        /**
         * Returns a fresh ItemTypeBuilder on each call; nothing is stored until its register()
         * runs, and a second register for the same type replaces the first.
         */
        public ItemTypeBuilder forViewType(int viewType) {
            return new ItemTypeBuilder(viewType, this);
        }

        public ItemSpacingDecoration build() {
            return new ItemSpacingDecoration(spacingTypes);
        }
    }

    public static class ItemTypeBuilder {

        private SpacingConfig spacing;
        private int viewType;
        private Builder parent;

        ItemTypeBuilder(int viewType, Builder parent) {
            this.spacing = new SpacingConfig();
            this.viewType = viewType;
            this.parent = parent;
        }

        /**
         * Argument order is horizontal before vertical, for both the spacings and the edge flags.
         */
        public ItemTypeBuilder configure(int horizontalSpacing, int verticalSpacing, boolean horizontalEdgeEnabled, boolean verticalEdgeEnabled) {
            spacing.setHorizontalSpacing(horizontalSpacing);
            spacing.setVerticalSpacing(verticalSpacing);
            spacing.setHorizontalEdgeEnabled(horizontalEdgeEnabled);
            spacing.setVerticalEdgeEnabled(verticalEdgeEnabled);
            return this;
        }

        public ItemTypeBuilder setHorizontalSpacing(int horizontalSpacing) {
            spacing.setHorizontalSpacing(horizontalSpacing);
            return this;
        }

        public ItemTypeBuilder setVerticalSpacing(int verticalSpacing) {
            spacing.setVerticalSpacing(verticalSpacing);
            return this;
        }

        public ItemTypeBuilder setHorizontalEdgeEnabled(boolean horizontalEdgeEnabled) {
            spacing.setHorizontalEdgeEnabled(horizontalEdgeEnabled);
            return this;
        }

        public ItemTypeBuilder setVerticalEdgeEnabled(boolean verticalEdgeEnabled) {
            spacing.setVerticalEdgeEnabled(verticalEdgeEnabled);
            return this;
        }

        /**
         * Stores the config object itself, so setters called on this builder after register still
         * change the stored spacing.
         */
        public Builder register() {
            parent.getSpacingTypes().put(viewType, spacing);
            return parent;
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    ItemSpacingDecoration(SparseArray<SpacingConfig> spacingTypes) {
        this.spacingTypes = spacingTypes;
    }

    SparseArray<SpacingConfig> getSpacingTypes() {
        return spacingTypes;
    }

    /**
     * Runs for each child at layout. It returns early and leaves outRect unchanged when there is
     * no adapter, the view has no adapter position, or its type has no registered config.
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Calculate the absolute position of the current Item, from 0
        int index = parent.getChildAdapterPosition(view);

        RecyclerView.Adapter adapter = parent.getAdapter();

        // The position is read before the adapter check, and NO_POSITION (-1) is filtered
        // together with it before it is used as an index.
        if (adapter == null || index == RecyclerView.NO_POSITION) return;

        // Retrieve the view type of the current item
        int itemViewType = adapter.getItemViewType(index);

        if (spacingTypes != null) {
            SpacingConfig spacingConfig = spacingTypes.get(itemViewType);
            if (spacingConfig == null) {
                return;
            }

            // Defaults for layout managers without spans
            int orientation = LinearLayoutManager.VERTICAL;
            int columnIndex = 0; // The index of the column
            int columnSpan = 1;  // Number of columns occupied
            int columnCount = 1; // Number of columns in total

            if (parent.getLayoutManager() instanceof GridLayoutManager) {
                // Get the layout information of the GridLayoutManager
                GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                // Span index is the item's column; span size is how many columns it covers.
                columnIndex = params.getSpanIndex();
                columnSpan = params.getSpanSize();

                GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
                columnCount = layoutManager.getSpanCount();

                orientation = layoutManager.getOrientation();

            } else if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                // Get the layout information of StaggeredGridLayoutManager
                StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                columnIndex = params.getSpanIndex();

                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) parent.getLayoutManager();
                columnCount = layoutManager.getSpanCount();
                // A staggered item covers either all columns or exactly one.
                columnSpan = params.isFullSpan() ? columnCount : 1;

                orientation = layoutManager.getOrientation();

            }

            // Absolute positions of the previous and next items, the last item of the
            // row above and the first item of the row below
            int prevIndex = index > 0 ? index - 1 : -1;
            int nextIndex = index < adapter.getItemCount() - 1 ? index + 1 : -1;
            // With 3 columns, item 7 in column 1 gives 7 - 2 = 5, the item just before its row's
            // first item 6; items in the first row get -1.
            int topIndex = index > columnIndex ? index - (columnIndex + 1) : -1;

            // With 3 columns and 9 items, item 4 in column 1 gives 4 + 2 - 1 + 1 = 6, the first
            // item of the next row; an index not below 9 - 2 = 7 means no row below.
            int bottomIndex = index < adapter.getItemCount() - (columnCount - columnIndex) ? index + (columnCount - columnIndex) - columnSpan + 1 : -1;

            // True when the item opens a block of its view type: there is nothing before it, there
            // is no row above, or a different type sits right before it or at the end of the row
            // above.
            boolean bodyEdge = (index == 0 || prevIndex == -1 || itemViewType != adapter.getItemViewType(prevIndex) || topIndex == -1 || itemViewType != adapter.getItemViewType(topIndex));

            // True when the item closes its block: it is last in the adapter, there is no row
            // below, or a different type comes next or at the start of the row below.
            boolean footEdge = (index == adapter.getItemCount() - 1 || nextIndex == -1 || itemViewType != adapter.getItemViewType(nextIndex) || bottomIndex == -1 || itemViewType != adapter.getItemViewType(bottomIndex));

            int left = 0, right = 0, top = 0, bottom = 0;

            if (orientation == LinearLayoutManager.VERTICAL) {
                if (spacingConfig.isHorizontalEdgeEnabled()) {
                    // Edge on, spacing 30 over 3 columns: column 0 gets left 30 and right 10,
                    // column 1 gets 20 and 20, column 2 gets 10 and 30, so every gap and both
                    // borders are 30.
                    left = spacingConfig.getHorizontalSpacing() * (columnCount - columnIndex) / columnCount;
                    right = spacingConfig.getHorizontalSpacing() * (columnIndex + (columnSpan - 1) + 1) / columnCount;
                } else {
                    // Edge off, same numbers: the columns get (0, 20), (10, 10) and (20, 0), so
                    // inner gaps stay 30 and the borders are 0.
                    left = spacingConfig.getHorizontalSpacing() * columnIndex / columnCount;
                    right = spacingConfig.getHorizontalSpacing() * (columnCount - (columnIndex + columnSpan - 1) - 1) / columnCount;
                }

                // Only the first row of a block can get top spacing, and only when the vertical
                // edge is on.
                top = bodyEdge ? (spacingConfig.isVerticalEdgeEnabled() ? spacingConfig.getVerticalSpacing() : 0) : 0;

                // Spacing between rows comes from the upper item's bottom offset; the last row of
                // a block gets it only when the edge is on.
                bottom = footEdge ? (spacingConfig.isVerticalEdgeEnabled() ? spacingConfig.getVerticalSpacing() : 0) : spacingConfig.getVerticalSpacing();

            } else {
                // Horizontal scrolling swaps the axes: spans stack vertically, so the vertical
                // spacing is split across them with the same formulas.
                if (spacingConfig.isVerticalEdgeEnabled()) {
                    top = spacingConfig.getVerticalSpacing() * (columnCount - columnIndex) / columnCount;
                    bottom = spacingConfig.getVerticalSpacing() * (columnIndex + (columnSpan - 1) + 1) / columnCount;
                } else {
                    top = spacingConfig.getVerticalSpacing() * columnIndex / columnCount;
                    bottom = spacingConfig.getVerticalSpacing() * (columnCount - (columnIndex + columnSpan - 1) - 1) / columnCount;
                }

                // Along the scroll axis, a block's first item gets left spacing only when the
                // horizontal edge is on, and the gap to the next item comes from the right offset.
                left = bodyEdge ? (spacingConfig.isHorizontalEdgeEnabled() ? spacingConfig.getHorizontalSpacing() : 0) : 0;

                right = footEdge ? (spacingConfig.isHorizontalEdgeEnabled() ? spacingConfig.getHorizontalSpacing() : 0) : spacingConfig.getHorizontalSpacing();
            }

            outRect.set(left, top, right, bottom);
        }
    }
}
