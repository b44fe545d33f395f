/*
 * Lists recommended guides in a RecyclerView, one row per guide with the book's cover thumbnail,
 * its name and a select button. setData copies the given guides, with null meaning an empty list,
 * and refreshes every row. A tap on a row's select text goes through GuideRecommendClickListener,
 * which reads clickListener from this adapter at tap time and reports the row position.
 */
package com.calsazo.calsazo.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.GuideTagListBean;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class GuideRecommendAdapter extends RecyclerView.Adapter <RecyclerView.ViewHolder> {

    /**
     * Package-visible so GuideRecommendClickListener can read it; while it is null, taps are
     * ignored.
     */
    OnItemClickListener clickListener = null;
    private List <GuideTagListBean.GuidesBean> guides = new ArrayList <>();

    private DisplayController presenter;

    public GuideRecommendAdapter(DisplayController presenter) {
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guide_recommend_item, parent, false);
        return new GuideRecommendViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        GuideRecommendViewHolder viewHolder = (GuideRecommendViewHolder) holder;
        GuideTagListBean.GuidesBean data = guides.get(position);

        // A null guide or book leaves a reused holder showing its earlier cover, title and click
        // listener, because nothing is reset.
        if (data != null && data.getBook() != null) {
            // With an empty thumbnail URL no load starts, so the cover keeps whatever a reused
            // holder last showed.
            if (!StringUtils.isEmpty(data.getBook()
                    .getFaceThumbUrl())) {
                // The placeholder drawable shows until the thumbnail arrives.
                Picasso.with(presenter.getContext())
                        .load(data.getBook()
                                .getFaceThumbUrl())
                        .placeholder(R.drawable.bookplaceholder)
                        .into(viewHolder.coverImage);
            }
            viewHolder.titleText.setText(data.getBook()
                    .getName());

            viewHolder.selectText.setOnClickListener(new GuideRecommendClickListener(this, position));
        }
    }

    public void setOnClickListener(OnItemClickListener onClickListener) {
        clickListener = onClickListener;
    }

    /**
     * Looks up the three child views once per inflated row, so binding does not search the layout
     * again.
     */
    protected class GuideRecommendViewHolder extends RecyclerView.ViewHolder {


        ImageView coverImage;
        TextView  titleText;
        TextView  selectText;


        public GuideRecommendViewHolder(View itemView) {
            super(itemView);

            coverImage = itemView.findViewById(R.id.iv_facethumb);
            titleText = itemView.findViewById(R.id.tv_title);
            selectText = itemView.findViewById(R.id.tv_select_me);
        }
    }

    public interface OnItemClickListener {

        void onItemClick(int position);
    }
}
