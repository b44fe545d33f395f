/*
 * Feeds a RecyclerView with a banner header row followed by one row per lesson. setLessons copies
 * the list and refreshes, while setHeader only stores the banner values. Lesson rows map to list
 * indices by subtracting one for the header. Each lesson row gets a CourseLessonClickListener that
 * forwards the tap to the OnItemClickListener. The DisplayController supplies the Context for
 * screen width, images and strings.
 */
package com.calsazo.calsazo.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.RequestApi;
import com.calsazo.calsazo.model.bean.CourseLessonItem;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.LessonNumberFormatter;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.util.StringUtils;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

/**
 * 课程单元列表适配器 处理头部横幅及课程列表
 */

public class CourseLessonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Package-private so CourseLessonClickListener can read it when a row is tapped; while it is
     * null, taps do nothing.
     */
    OnItemClickListener onItemClickListener = null;
    private DisplayController presenter;
    private RequestApi model;
    private List<CourseLessonItem> lessons;
    /**
     * View type 0 is the header at position 0; type 1 is every lesson row.
     */
    private int headerViewType = 0, itemViewType = 1;
    private Formatter formatter;
    private StringBuilder stringBuilder;
    private String bannerUrl, bannerTitle, bannerSubtitle;

    public CourseLessonAdapter(DisplayController presenter) {
        super();
        this.presenter = presenter;
        model = new RequestApi();
        lessons = new ArrayList<>();
        stringBuilder = new StringBuilder();
        formatter = new Formatter(stringBuilder, Locale.getDefault());

    }

    /**
     * Only stores the values and does not notify, so call it before setLessons, or the values
     * appear only when the header next binds.
     */
    public void setHeader(String bannerUrl, String bannerTitle, String bannerSubtitle) {
        this.bannerUrl = bannerUrl;
        this.bannerTitle = bannerTitle;
        this.bannerSubtitle = bannerSubtitle;
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list don't
     * show; null just clears the list.
     */
    public void setLessons(List<CourseLessonItem> lessons) {
        this.lessons.clear();
        if (lessons != null) {
            this.lessons.addAll(lessons);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Adds one row for the header, but with no lessons returns 0, so the header is hidden too;
        // for example, 3 lessons give 4 rows.
        return (lessons != null && !lessons.isEmpty()) ? lessons.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? headerViewType : itemViewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == headerViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_lesson_list_header, parent, false);
            return new HeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_lesson_list_item, parent, false);
            return new ItemViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // Sizes the banner to the full screen width at a 375:150 ratio using integer division;
            // a 1080-pixel screen gives 1080 × 150 / 375 = 432 pixels of height.
            ViewGroup.LayoutParams params = headerViewHolder.bannerImage.getLayoutParams();
            params.width = ScreenUtils.getScreenWidth(presenter.getContext());
            params.height = (ScreenUtils.getScreenWidth(presenter.getContext()) * 150) / 375;
            headerViewHolder.bannerImage.setLayoutParams(params);

            // An empty value skips the update, leaving whatever the recycled view showed before.
            if (!StringUtils.isEmpty(bannerUrl)) {
                Picasso.with(presenter.getContext()).load(bannerUrl).placeholder(R.drawable.icon_banner_holder).into(headerViewHolder.bannerImage);
            }

            if (!StringUtils.isEmpty(bannerTitle)) {
                headerViewHolder.titleView.setText(bannerTitle);
            }
            if (!StringUtils.isEmpty(bannerSubtitle)) {
                headerViewHolder.subtitleView.setText(bannerSubtitle);
            }


        } else if (holder instanceof ItemViewHolder) {
            int realPos = position - 1;
            CourseLessonItem data = lessons.get(realPos);
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            if (data != null) {
                // The lesson number is converted by LessonNumberFormatter.toChinese and passed
                // with the title as the two arguments of the txt_course_no string.
                final String lessonTitle = presenter.getContext().getResources().getString(R.string.txt_course_no, LessonNumberFormatter.toChinese(data.getLessonNo()), data.getTitle());
                itemViewHolder.titleView.setText(lessonTitle);
                // The playing lesson is drawn in green and every other lesson in dark grey.
                itemViewHolder.titleView.setTextColor(Color.parseColor(data.isPlaying() ? "#A6D97C" : "#333333"));
                // getItemCount() - 2 is the index of the last lesson, so only its divider is
                // hidden; with 3 lessons the count is 4, and the row at realPos 2 loses its
                // divider.
                itemViewHolder.divider.setVisibility(getItemCount() - 2 == realPos ? View.INVISIBLE : View.VISIBLE);
                // A new listener on each bind captures the current lesson, its title and both
                // indices.
                itemViewHolder.itemView.setOnClickListener(new CourseLessonClickListener(this, data, lessonTitle, realPos, position));
            }
        }
    }

    public void setOnClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * realPos indexes the lesson list; position is the adapter position, which is one higher
         * because of the header.
         */
        void onItemClick(CourseLessonItem data, String lessonTitle, int realPos, int position);
    }

    protected static class HeaderViewHolder extends RecyclerView.ViewHolder {

        TextView titleView, subtitleView;
        ImageView bannerImage;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tvTitle);
            subtitleView = itemView.findViewById(R.id.tvSubTitle);
            bannerImage = itemView.findViewById(R.id.img);
        }
    }

    protected static class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        ImageView playIcon;
        View divider;

        public ItemViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tvTitle);
            titleView = itemView.findViewById(R.id.tvTitle);
            playIcon = itemView.findViewById(R.id.ivPlay);
            divider = itemView.findViewById(R.id.vDiv);

        }
    }
}
