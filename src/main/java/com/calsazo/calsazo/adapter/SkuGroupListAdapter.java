/*
 * RecyclerView adapter that lists courses, each with cover, title, subtitle and either a purchased
 * label or a price, followed by a footer row while hasMore is true. setCourses copies the given
 * list into the adapter's own list and refreshes; getItemCount and getItemViewType together put
 * the footer at the final position. Each bind gives the row a new SkuGroupListAdapter$1 listener
 * holding that row's course, which forwards clicks to onItemClickListener. Covers load through
 * Glide with the presenter's context.
 */
package com.calsazo.calsazo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.ruffian.library.widget.RTextView;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.gxcourse.SkuGroupBean;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.PriceFormatter;
import com.calsazo.calsazo.util.StringUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SkuGroupListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private DisplayController presenter;
    /**
     * Package-private so the row click listener can read it when a click arrives; while null,
     * clicks are ignored.
     */
    OnItemClickListener onItemClickListener;
    /**
     * Assigned only in the constructor; setCourses clears and refills it, so the caller's list
     * object is not kept.
     */
    private List<SkuGroupBean.CoursesBean> courses;
    /**
     * When true and the list is non-empty, one footer position is counted after the courses.
     */
    private boolean hasMore = false;
    /**
     * Shared request options that show icon_book_placeholder while a cover loads.
     */
    private com.bumptech.glide.request.RequestOptions placeholderOptions = new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.icon_book_placeholder);

    public SkuGroupListAdapter(DisplayController presenter) {
        this.presenter = presenter;
        courses = new ArrayList<>();
    }

    /**
     * A null list is treated as empty. A non-empty list always sets hasMore to true, so a caller
     * wanting no footer must call setHasMore(false) afterwards; an empty list leaves hasMore as it
     * was, but the count is then zero anyway.
     */
    public void setCourses(List<SkuGroupBean.CoursesBean> courses) {
        this.courses.clear();
        if (courses != null) {
            this.courses.addAll(courses);
        }
        if (this.courses != null && !this.courses.isEmpty()) {
            setHasMore(true);
        }
        notifyDataSetChanged();
    }

    /**
     * Does not notify the RecyclerView; the new value shows on the next refresh, such as the one
     * setCourses triggers.
     */
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    @Override
    public int getItemCount() {
        // Example: 3 courses with hasMore true give 4 positions, the last being the footer; with
        // hasMore false, 3; with no courses, 0 either way.
        if (courses != null && !courses.isEmpty()) {
            return hasMore ? courses.size() + 1 : courses.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the footer slot gets -1. Example: 3 courses and hasMore true give a count of 4, so
        // position 3 is type -1 and positions 0 to 2 are type 0.
        if (getItemCount() != 0 && hasMore && position == getItemCount() - 1) {
            //last item
            return -1;
        } else {
            return 0;
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 gets a course row; any other type, here only -1, gets the footer layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_sku_group, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_nomore, parent, false);
            return new NoMoreViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only course rows are filled in; the footer shows its layout as inflated. Course-row
        // positions stay below courses.size() because the footer always takes the final slot.
        if (holder instanceof ViewHolder) {
            final SkuGroupBean.CoursesBean bean = courses.get(position);
            // A null entry is skipped and its holder's views are left untouched.
            if (bean == null) {
                return;
            }
            ViewHolder viewHolder = (ViewHolder) holder;
            //图片
            if (!StringUtils.isEmpty(bean.getCoverImage())) {
                // Loads the cover only when its URL string is non-empty.
                Glide.with(presenter.getContext())
                        .applyDefaultRequestOptions(placeholderOptions)
                        .load(bean.getCoverImage())
                        .into(viewHolder.ivImg);
            }
            viewHolder.tvTitle.setText(bean.getName());
            viewHolder.tvMiddle.setText(bean.getSubTitle());
            // Purchased courses get a fixed label with tvNum unselected; others show the price
            // with tvNum selected.
            if (bean.isPurchased()){
                viewHolder.tvNum.setText("您已购买");
                viewHolder.tvNum.setSelected(false);
            }else {
                // "###.##" keeps at most two decimals, drops trailing zeros and rounds half-even:
                // 12.50 shows as 12.5, 30.00 as 30 and 9.999 as 10. The number goes to
                // appendScaled with 1.5f, then 元 is appended.
                DecimalFormat df = new DecimalFormat("###.##");
                viewHolder.tvNum.setText(PriceFormatter.create().appendScaled(1.5f, df.format(new BigDecimal(bean.getPrice().getPrice())))
                        .append("元").build());
                viewHolder.tvNum.setSelected(true);
            }

            // Set on every bind because holders are recycled; this adapter never makes these three
            // views visible.
            viewHolder.vBottomBg.setVisibility(View.GONE);
            viewHolder.tvBottomDes1.setVisibility(View.GONE);
            viewHolder.tvBottomDes2.setVisibility(View.GONE);
            // A new listener per bind captures this row's course, so a recycled holder reports the
            // course it now shows.
            viewHolder.itemView.setOnClickListener(new SkuGroupListAdapter$1(this, bean));
            // Stores the position as of this bind on the item view.
            viewHolder.itemView.setTag(position);
        } else if (holder instanceof NoMoreViewHolder) {

        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivImg)
        ImageView ivImg;

        @Bind(R.id.tvTitle)
        TextView tvTitle;

        @Bind(R.id.tvFreeTag)
        TextView tvFreeTag;

        @Bind(R.id.tvMiddle)
        RTextView tvMiddle;

        @Bind(R.id.tvNum)
        RTextView tvNum;

        @Bind(R.id.vBottomBg)
        View vBottomBg;

        @Bind(R.id.tvBottomDes1)
        TextView tvBottomDes1;

        @Bind(R.id.tvBottomDes2)
        TextView tvBottomDes2;

        @Bind(R.id.lv_playing)
        LottieAnimationView lvPlaying;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Footer holder that finds its two views directly; the adapter never writes to them.
     */
    protected class NoMoreViewHolder extends RecyclerView.ViewHolder{
        LinearLayout llItemBottom;
        TextView tvNoMore;

        public NoMoreViewHolder(View view) {
            super(view);
            llItemBottom = (LinearLayout) view.findViewById(R.id.llItemBottom);
            tvNoMore = (TextView) view.findViewById(R.id.tvNoMore);
        }
    }

    /**
     * Receives the course id as a string, the isRetry flag (false from a row click) and the
     * clicked course.
     */
    public interface OnItemClickListener {
        void onItemClick(String binary, boolean isRetry,SkuGroupBean.CoursesBean bean);
    }
}
