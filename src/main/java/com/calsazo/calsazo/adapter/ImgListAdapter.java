/*
 * Shows lesson cover banners, one per row, alternating between a left card for even positions and
 * a right card for odd ones. Each row's root is sized from the screen width at a fixed aspect
 * ratio. Clicking a row goes through ImgListClickListener, which reads presenter from here to call
 * showGridText with the lesson's speaker id.
 */
package com.calsazo.calsazo.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.LessonInfoBean;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ImgListAdapter extends RecyclerView.Adapter {

    /**
     * Package-private so ImgListClickListener can reach its context and showGridText.
     */
    DisplayController presenter;
    private List<LessonInfoBean> beans;

    public void setBeans(List<LessonInfoBean> list) {
        beans.clear();
        if (list != null) {
            beans.addAll(list);
        }
        notifyDataSetChanged();
    }

    public ImgListAdapter(DisplayController presenter) {
        this.presenter = presenter;
        beans = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindItem((ImgListViewHolder) holder, position);
    }

    public ImgListViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_imglist_img, parent, false);
        return new ImgListViewHolder(view);
    }

    public void bindItem(ImgListViewHolder holder, int position) {
        LessonInfoBean lesson = beans.get(position);
        // A null lesson or an empty cover URL returns before sizing, image loading or listener
        // setup.
        if (lesson == null) {
            return;
        }

        String img = lesson.getCoverImageUrl();
        // Even positions use the left card and odd ones the right: position 3 gives 3 % 2 = 1, so
        // cardView2 and imageRight are used.
        boolean isLeft = position % 2 == 0;

        if (StringUtils.isEmpty(img)) {
            return;
        }

        int screenWidth = ScreenUtils.getScreenWidth(presenter.getContext());
        int margin = ScreenUtils.dp2px(presenter.getContext(), 24f);

        int w = screenWidth - margin;
        // Width is the screen minus 24dp and height keeps a 332:153 ratio; e.g. 1080px at density
        // 3 gives w = 1008 and h = 1008 * 153 / 332 = 464 after integer division.
        int h = w * 153 / 332;

        ViewGroup.LayoutParams params = holder.root.getLayoutParams();
        params.width = w;
        params.height = h;

        if (isLeft) {
            Picasso.with(presenter.getContext())
                    .load(img)
                    .placeholder(R.drawable.icon_banner_holder)
                    .into(holder.imageLeft);
        } else {
            Picasso.with(presenter.getContext())
                    .load(img)
                    .placeholder(R.drawable.icon_banner_holder)
                    .into(holder.imageRight);
        }

        // Both cards are set on every bind so a recycled holder does not keep the other side
        // visible.
        holder.cardView1.setVisibility(isLeft ? View.VISIBLE : View.GONE);
        holder.cardView2.setVisibility(isLeft ? View.GONE : View.VISIBLE);
        // The listener carries the lesson itself rather than a position.
        holder.root.setOnClickListener(new ImgListClickListener(this, lesson));
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {

        return beans != null && !beans.isEmpty() ? beans.size() : 0;
    }


    class ImgListViewHolder extends RecyclerView.ViewHolder {

        ImageView imageLeft;
        ImageView imageRight;
        RelativeLayout root;
        CardView cardView1;
        CardView cardView2;
        TextView label1;
        TextView label2;

        public ImgListViewHolder(View itemView) {
            super(itemView);
            imageLeft = (ImageView) itemView.findViewById(R.id.img1);
            imageRight = (ImageView) itemView.findViewById(R.id.img2);
            root = (RelativeLayout) itemView.findViewById(R.id.root);
            cardView1 = (CardView) itemView.findViewById(R.id.cardView1);
            cardView2 = (CardView) itemView.findViewById(R.id.cardView2);
            label1 = (TextView) itemView.findViewById(R.id.tvLabel1);
            label2 = (TextView) itemView.findViewById(R.id.tvLabel2);
        }
    }
}
