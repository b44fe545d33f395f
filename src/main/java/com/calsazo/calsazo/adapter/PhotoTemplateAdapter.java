/*
 * RecyclerView adapter for photo templates grouped into named sections, with an optional footer
 * row at the end. Each section row shows its name over a background sized to that text. It also
 * holds a nested three-column grid, fed by a new PhotoItemAdapter with the section's templates.
 * getItemCount and getItemViewType put the footer (type -1) after the last section only when
 * showLoadMore is set and the list is not empty. setShowLoadMore only changes the flag, so the
 * change shows at the next refresh.
 */
package com.calsazo.calsazo.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.PhotoTemplate;
import com.calsazo.calsazo.widget.MyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class PhotoTemplateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<PhotoTemplate> templates;
    private com.calsazo.calsazo.presenter.display.DisplayController presenter;
    private boolean showLoadMore = false;

    public PhotoTemplateAdapter(com.calsazo.calsazo.presenter.display.DisplayController presenter) {
        this.presenter = presenter;
        templates = new ArrayList<>();
    }

    /**
     * Copies the sections into the adapter's own list; null just empties it.
     */
    public void setTemplates(List<PhotoTemplate> list) {
        templates.clear();
        if(list != null) {
            templates.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Does not notify the view; the footer appears or disappears at the next refresh.
     */
    public void setShowLoadMore(boolean showLoadMore) {
        this.showLoadMore = showLoadMore;
    }

    @Override
    public int getItemCount() {
        if(templates == null || templates.isEmpty()) {
            return 0;
        }
        // For example, 2 sections with showLoadMore on give 3 rows, and position 2 is the footer.
        return showLoadMore ? templates.size() + 1 : templates.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Goes through getItemCount, so an empty list never yields a footer position.
        if(getItemCount() != 0 && showLoadMore && position == getItemCount() - 1) {
            return -1;
        }

        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 gets a section row; any other type, here only -1, gets the footer layout.
        if(viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_myphoto, parent, false);

            return new PhotoTemplateViewHolder(view);
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nomore, parent, false);
        return new PhotoBottomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof PhotoTemplateViewHolder) {
            PhotoTemplateViewHolder photoTemplateViewHolder = (PhotoTemplateViewHolder) holder;
            // Footer positions get a PhotoBottomViewHolder, so position indexes templates
            // directly.
            PhotoTemplate template = templates.get(position);
            if(template != null) {
                photoTemplateViewHolder.titleView.setText(template.getName());
                ViewGroup.LayoutParams params = photoTemplateViewHolder.titleBackground.getLayoutParams();
                // The background's width is set to the name's pixel width as measured with the
                // title's paint, so it spans exactly the text.
                params.width = (int) photoTemplateViewHolder.titleView.getPaint().measureText(template.getName());
                photoTemplateViewHolder.titleBackground.setLayoutParams(params);

                // A new inner adapter and layout manager are made on every bind, so a recycled row
                // does not keep the previous section's grid.
                PhotoItemAdapter photoItemAdapter = new PhotoItemAdapter(presenter);

                MyGridLayoutManager layoutManager = new MyGridLayoutManager(presenter.getContext(), 3, GridLayoutManager.VERTICAL, false);
                photoTemplateViewHolder.templateList.setLayoutManager(layoutManager);
                // Turns off nested scrolling for the inner grid, so it does not take part in the
                // outer list's scrolling.
                photoTemplateViewHolder.templateList.setNestedScrollingEnabled(false);
                photoTemplateViewHolder.templateList.setAdapter(photoItemAdapter);
                // The items are set after the adapter is attached to the grid.
                photoItemAdapter.setItems(template.getTemplates());

                photoTemplateViewHolder.itemView.setTag(position);
            }

        } else if (holder instanceof PhotoBottomViewHolder) {
            ((PhotoBottomViewHolder) holder).bottomLayout.setVisibility(showLoadMore ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Looks up the section title, its background and the inner grid once, when the holder is
     * created.
     */
    protected class PhotoTemplateViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        View titleBackground;
        RecyclerView templateList;
        public PhotoTemplateViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tvTitle);
            titleBackground = itemView.findViewById(R.id.tvTitleBg);
            templateList = itemView.findViewById(R.id.mRecyclerView);
        }
    }

    /**
     * Holder for the footer row; its only view is the layout whose visibility follows
     * showLoadMore.
     */
    protected class PhotoBottomViewHolder extends RecyclerView.ViewHolder {

        LinearLayout bottomLayout;

        public PhotoBottomViewHolder(View itemView) {
            super(itemView);
            bottomLayout = (LinearLayout) itemView.findViewById(R.id.llItemBottom);
        }
    }
}
