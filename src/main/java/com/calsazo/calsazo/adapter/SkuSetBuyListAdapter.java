/*
 * RecyclerView adapter listing the courses of a SkuSetConfirmBean, one row per course with cover,
 * title, subtitle and either a purchased label or a price. setCourses copies the given list into
 * the adapter's own list and refreshes the view. Each bind gives the row a new
 * SkuSetBuyListAdapter$1 listener holding that row's course, which forwards clicks to
 * onItemClickListener. Rows are filled the same way as in SkuGroupListAdapter, but no footer
 * position is counted.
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
import com.calsazo.calsazo.model.bean.SkuSetConfirmBean;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.PriceFormatter;
import com.calsazo.calsazo.util.StringUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SkuSetBuyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private DisplayController presenter;
    /**
     * Package-private so the row click listener reads it at click time; while null, clicks do
     * nothing.
     */
    OnItemClickListener onItemClickListener;
    /**
     * Assigned only in the constructor and refilled by setCourses, so the caller's list object is
     * not kept.
     */
    private List<SkuSetConfirmBean.CoursesBean> courses;
    private boolean hasMore = false;
    /**
     * Shared options showing icon_book_placeholder while a cover loads.
     */
    private com.bumptech.glide.request.RequestOptions placeholderOptions = new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.icon_book_placeholder);

    public SkuSetBuyListAdapter(DisplayController presenter) {
        this.presenter = presenter;
        courses = new ArrayList<>();
    }

    /**
     * A null list leaves the adapter empty.
     */
    public void setCourses(List<SkuSetConfirmBean.CoursesBean> courses) {
        this.courses.clear();
        if (courses != null) {
            this.courses.addAll(courses);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: 5 courses give 5 positions and an empty list gives 0; no extra slot is added.
        return courses != null && !courses.isEmpty() ? courses.size():0;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is a course row (type 0).
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 inflates the same item_sku_group layout as the group adapter; any other type gets
        // item_nomore_gx with a ViewHolderBottom.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_sku_group, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_nomore_gx, parent, false);
            return new ViewHolderBottom(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            // position is below courses.size() because the count equals the list size.
            final SkuSetConfirmBean.CoursesBean bean = courses.get(position);
            // A null entry is skipped, leaving the holder's views as they were.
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
            // Purchased courses get a fixed label with tvNum unselected; others get the price with
            // tvNum selected.
            if (bean.isPurchased()){
                viewHolder.tvNum.setText("您已购买");
                viewHolder.tvNum.setSelected(false);
            }else {
                // "###.##" keeps up to two decimals, drops trailing zeros and rounds half-even:
                // 8.00 shows as 8 and 19.905 as 19.9. The number goes to appendScaled with 1.5f,
                // then 元 is appended.
                DecimalFormat df = new DecimalFormat("###.##");
                viewHolder.tvNum.setText(PriceFormatter.create().appendScaled(1.5f, df.format(new BigDecimal(bean.getPrice().getPrice())))
                        .append("元").build());
                viewHolder.tvNum.setSelected(true);
            }

            // Set on every bind because holders are recycled; this adapter never shows these
            // views.
            viewHolder.vBottomBg.setVisibility(View.GONE);
            viewHolder.tvBottomDes1.setVisibility(View.GONE);
            viewHolder.tvBottomDes2.setVisibility(View.GONE);
            // A new listener per bind captures this row's course, so a recycled holder reports its
            // current course.
            viewHolder.itemView.setOnClickListener(new SkuSetBuyListAdapter$1(this, bean));
            // Stores the position as of this bind on the item view.
            viewHolder.itemView.setTag(position);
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
     * Holder for the item_nomore_gx layout; its three fields are filled by its binder.
     */
    protected class ViewHolderBottom extends RecyclerView.ViewHolder{
        @Bind(R.id.llItemBottom)
        LinearLayout llItemBottom;

        @Bind(R.id.tvNoMore)
        TextView tvNoMore;

        @Bind(R.id.tvNoMoreBottom)
        TextView tvNoMoreBottom;

        public ViewHolderBottom(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the course id as a string, the isRetry flag (false from a row click) and the
     * clicked course.
     */
    public interface OnItemClickListener {
        void onItemClick(String binary, boolean isRetry,SkuSetConfirmBean.CoursesBean bean);
    }
}
