/*
 * RecyclerView adapter listing courses from its own copy of MyCoursesBean.CoursesBean items. Each
 * row shows a cover, title, subtitle and expiry line. setCourses replaces the items and refreshes
 * the view, and the create and bind overrides delegate to createCourseViewHolder and
 * bindCourseViewHolder. When an item-click callback is set, each bound row gets a
 * CourseItemClickListener carrying its position, which reports that position back through the
 * callback.
 */
package com.calsazo.calsazo.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.MyCoursesBean;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.widget.SelectableRoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class MyCoursesAdapter extends RecyclerView.Adapter {
    /**
     * Supplies the context for Picasso image loading.
     */
    private com.calsazo.calsazo.presenter.display.DisplayController presenter;
    List<MyCoursesBean.CoursesBean> courses;
    /**
     * Package-visible so CourseItemClickListener can call it when a row is clicked.
     */
    CourseItemClickListener2 onItemClickListener;

    public MyCoursesAdapter(com.calsazo.calsazo.presenter.display.DisplayController presenter) {
        this.presenter = presenter;
        courses = new ArrayList<>();
    }

    public void setCourses(List<MyCoursesBean.CoursesBean> lists) {
        courses.clear();
        // Null and empty input both leave the list empty before the refresh.
        if(lists != null && lists.size() != 0) {
            courses.addAll(lists);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createCourseViewHolder(viewGroup, viewType);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because createCourseViewHolder is the only place holders are made, and it
        // always returns a CourseViewHolder.
        bindCourseViewHolder((CourseViewHolder)viewHolder, position);
    }

    @SuppressLint("SetTextI18n")
    public void bindCourseViewHolder(CourseViewHolder courseViewHolder, int position) {
        MyCoursesBean.CoursesBean bean = courses.get(position);
        if(bean != null) {
            // Skips Picasso when the bean has no cover URL.
            if(!StringUtils.isEmpty(bean.getCoverSubImage())) {
                Picasso.with(presenter.getContext()).load(bean.getCoverSubImage()).into(courseViewHolder.coverImage);
            }

            courseViewHolder.titleView.setText(bean.getTitle());
            courseViewHolder.briefView.setText(bean.getSubtitle());
            // The expiry line appears only with a non-empty expire time; INVISIBLE still keeps its
            // space in the layout.
            if(!StringUtils.isEmpty(bean.getExpireTime())) {
                courseViewHolder.leftTextView.setVisibility(View.VISIBLE);
                courseViewHolder.leftTextView.setText("有效期：" + bean.getExpireTime());
            } else {
                courseViewHolder.leftTextView.setVisibility(View.INVISIBLE);
            }

            // A listener is attached only if a callback exists at bind time, so rows bound before
            // setOnItemClickListener get none until they are rebound.
            if(onItemClickListener != null) {
                // The position is captured now and reported unchanged when the row is clicked.
                courseViewHolder.itemView.setOnClickListener(new CourseItemClickListener(this,position));
            }
        }

    }


    /**
     * Every view type uses the same course layout; viewType is not read.
     */
    public CourseViewHolder createCourseViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_item,parent,false);
        return new CourseViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return courses!= null ? courses.size() : 0;
    }

    /**
     * Looks up the row's views once, when the holder is created.
     */
    class CourseViewHolder extends RecyclerView.ViewHolder{
        private SelectableRoundedImageView coverImage;
        private TextView titleView;
        private TextView briefView;
        private TextView leftTextView;

        public CourseViewHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.ivBook);
            titleView = itemView.findViewById(R.id.tvTitle);
            briefView = itemView.findViewById(R.id.tvBrief);
            leftTextView = itemView.findViewById(R.id.tvLeft);
        }
    }

    /**
     * Takes effect only for rows bound after this call.
     */
    public void setOnItemClickListener(CourseItemClickListener2 listener) {
        onItemClickListener = listener;
    }

    public interface CourseItemClickListener2 {
        void onItemClick(int position);
    }

}
