/*
 * Lists guide questions as selectable tags in a RecyclerView. Each row shows a guide's question,
 * styled by that bean's isSelected flag, and a tap anywhere on the row's container goes through
 * GuideTagClickListener to the adapter's OnTagClickListener with the row position. The adapter
 * keeps no selection state of its own, so a row's look changes only when its bean's flag changes
 * and the row is bound again.
 */
package com.calsazo.calsazo.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.GuideTagListBean;
import com.calsazo.calsazo.presenter.display.DisplayController;

import java.util.ArrayList;
import java.util.List;

public class GuideTagListAdapter extends RecyclerView.Adapter <RecyclerView.ViewHolder> {

    /**
     * Package-visible so GuideTagClickListener can read it; while it is null, taps are ignored.
     */
    OnTagClickListener clickListener = null;
    private List <GuideTagListBean.GuidesBean> guides = new ArrayList <>();

    private DisplayController presenter;

    public GuideTagListAdapter(DisplayController presenter) {
        this.presenter = presenter;
    }

    /**
     * Copies the entries instead of keeping the caller's list; a null argument leaves the list
     * empty.
     */
    public void setData(List <GuideTagListBean.GuidesBean> datas) {
        guides.clear();
        if (datas != null) {
            guides.addAll(datas);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return guides.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guide_tag_item, parent, false);
        return new GuideTagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        GuideTagViewHolder viewHolder = (GuideTagViewHolder) holder;
        GuideTagListBean.GuidesBean data = guides.get(position);

        // A null guide leaves a reused holder showing its earlier text, style and click listener.
        if (data != null) {
            viewHolder.tagText.setText(data.getQuestion());

            // Both branches set the text color and the background, so a reused holder never keeps
            // the other state's look.
            if(data.isSelected()){
                viewHolder.tagText.setTextColor(Color.parseColor("#6A4D47"));
                viewHolder.container.setBackgroundResource(R.drawable.bg_rectangle_guide_tag_sel);
            }
            else{
                viewHolder.tagText.setTextColor(Color.parseColor("#333333"));
                viewHolder.container.setBackgroundResource(R.drawable.bg_rectangle_guide_tag_nor);
            }

            // The listener is attached to the whole container, with the position captured at bind
            // time.
            viewHolder.container.setOnClickListener(new GuideTagClickListener(this, position));
        }
    }

    public void setOnClickListener(OnTagClickListener onClickListener) {
        clickListener = onClickListener;
    }

    protected class GuideTagViewHolder extends RecyclerView.ViewHolder {


        LinearLayout container;
        TextView tagText;

        public GuideTagViewHolder(View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.ll_content);
            tagText = itemView.findViewById(R.id.tv_content);
        }
    }

    public interface OnTagClickListener {

        void onTagClick(int position);
    }
}
