/*
 * Shows a reading course list in a RecyclerView with a user header row at position 0 and one
 * course row per item after it. setItems and updateUserInfo store data and notify the view.
 * getItemViewType picks the header type for position 0, onCreateViewHolder inflates the matching
 * layout and onBindViewHolder fills it, offsetting item positions by one for the header. Each
 * course row gets a ReadCourseListAdapter$1 listener holding its item, which reaches back through
 * the presenter field to open the course. The presenter supplies the context and activity for
 * every inflate, image load and string lookup.
 */
package com.calsazo.calsazo.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.ReadCourseItem;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.ImageLoader;
import com.calsazo.calsazo.util.LogUtil;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 阅读课程列表 adapter
 */

public class ReadCourseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter's own list; setItems replaces its contents, never the reference.
     */
    private List<ReadCourseItem> items;
    /**
     * Set to 0 and 1 in the constructor; onCreateViewHolder treats any type other than
     * viewTypeTitle as a course row.
     */
    private final int viewTypeTitle;
    private final int viewTypeList;
    private String avatarUrl;
    private String userName;
    /**
     * Stays 0 until updateUserInfo runs, so the header shows "0" before any user info arrives;
     * only a negative value hides it.
     */
    private int stars;
    /**
     * Package-private so the row click listener can reach it to open a course.
     */
    DisplayController presenter;

    public ReadCourseListAdapter(DisplayController controller){
        viewTypeTitle = 0;
        viewTypeList = 1;
        presenter = controller;
        items = new ArrayList<>();
    }

    public void updateUserInfo (String avatar, String name, int stars){
        LogUtil.debug("avatar = " + avatar + ", name = " + name + ", stars = " + stars);
        this.avatarUrl = avatar;
        this.userName = name;
        this.stars = stars;
        // Only the header at position 0 is rebound; course rows are untouched.
        notifyItemChanged(0);
    }

    public void setItems(List<ReadCourseItem> items) {
        LogUtil.debug("setData...");
        // Copies into the adapter's own list, so later changes to the caller's list are not seen
        // until setItems is called again; null just empties the list.
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The header row is always counted: 3 items give 4 rows, and an empty list gives 1.
        if (items != null && !items.isEmpty()) {
            return items.size() + 1;
        }
        return 1;
    }

    private View inflateItemView(int layoutResId) {
        // Inflated with no parent, so layout params on the root of the item layout are not applied
        // against the RecyclerView.
        return View.inflate(presenter.getContext(), layoutResId, null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == viewTypeTitle) {
            View rootView = inflateItemView(R.layout.item_readcourse_list_title);
            return new TitleViewHolder(rootView);
        } else {
            View rootView = inflateItemView(R.layout.item_readcourse_list_constraint);
            return new ListViewHolder(rootView);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        LogUtil.debug("position = " + position + ", viewHolder = " + holder);
        if (holder instanceof TitleViewHolder) {
            TitleViewHolder titleHolder = (TitleViewHolder) holder;
            LogUtil.debug("titleHolder = " + titleHolder + ", avatar = " + avatarUrl + ", name = " + userName + ", stars = " + stars);
            // Each header view is set to GONE when its value is missing, so an absent avatar or
            // name takes no space.
            if(!StringUtils.isEmpty(avatarUrl)) {
                titleHolder.ivUserImg.setVisibility(View.VISIBLE);
                ImageLoader.load2(presenter.getContext(), avatarUrl, titleHolder.ivUserImg);
            } else {
                titleHolder.ivUserImg.setVisibility(View.GONE);
            }
            if(!StringUtils.isEmpty(userName)) {
                titleHolder.tvUserName.setVisibility(View.VISIBLE);
                titleHolder.tvUserName.setText(userName);
            }else {
                titleHolder.tvUserName.setVisibility(View.GONE);
            }
            if(stars >= 0) {
                titleHolder.tvStarNum.setVisibility(View.VISIBLE);
                titleHolder.tvStarNum.setText(String.valueOf(stars));
            }else {
                titleHolder.tvStarNum.setVisibility(View.GONE);
            }
        } else if (holder instanceof ListViewHolder) {
            // Positions start after the header, so position 1 maps to items[0].
            ReadCourseItem item = items.get(position - 1);
            ListViewHolder listHolder = (ListViewHolder) holder;
            LogUtil.debug("listHolder position = " + position);

            if (item != null) {
                // With no cover URL the placeholder is shown, so a recycled holder does not keep
                // the cover of an earlier row.
                if (!StringUtils.isEmpty(item.getCoverPrimaryImage())) {
                    Picasso.with(presenter.getContext())
                            .load(item.getCoverPrimaryImage())
                            .placeholder(R.drawable.icon_book_placeholder)
                            .into(listHolder.ivImg);
                } else {
                    Picasso.with(presenter.getContext()).cancelRequest(listHolder.ivImg);
                    listHolder.ivImg.setImageResource(R.drawable.icon_book_placeholder);
                }
                if (!StringUtils.isEmpty(item.getPlanId())) {
                    listHolder.iv_read_joined_tag.setVisibility(View.VISIBLE);
                } else {
                    listHolder.iv_read_joined_tag.setVisibility(View.GONE);
                }
                listHolder.tvTitle.setText(item.getCourseName());
                // 计算人数
                String number = String.valueOf(item.getPlanNum());
                String txt = presenter.getBaseActivity().getString(R.string.txt_count_joined_people, item.getPlanNum());
                SpannableString spannableString = new SpannableString(txt);
                // The span expects the formatted text to put the count at index 3; a count of 125
                // colours characters 3 to 6.
                int start = 3;
                ForegroundColorSpan span = new ForegroundColorSpan(presenter.getBaseActivity().getResources().getColor(R.color.color_6666));
                spannableString.setSpan( span, start, start + number.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                listHolder.tvJoinedNum.setText(spannableString);
                if (item.getPlanNum() > 0) {
                    listHolder.tvJoinedNum.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the view's space in the layout when the
                    // count is 0 or less.
                    listHolder.tvJoinedNum.setVisibility(View.INVISIBLE);
                }

                // A new listener on each bind captures this row's item, so a recycled holder opens
                // the course it currently shows.
                listHolder.itemView.setOnClickListener(new ReadCourseListAdapter$1(this, item));
                listHolder.itemView.setTag(position);
            }

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every later position is a course row.
        if (position == 0) {
            return viewTypeTitle;
        }
        return viewTypeList;
    }

    protected class ListViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivImg)
        ImageView ivImg;
        @Bind(R.id.iv_read_joined_tag)
        ImageView iv_read_joined_tag;

        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvJoinedNum)
        TextView tvJoinedNum;

        public ListViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields through the ButterKnife binder for ListViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }

    protected class TitleViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivUserImg)
        CircleImageView ivUserImg;
        @Bind(R.id.tvUserName)
        TextView tvUserName;
        @Bind(R.id.tvStarNum)
        TextView tvStarNum;

        public TitleViewHolder(View itemView) {
            super(itemView);
            // Fills the avatar, name and star fields through the ButterKnife binder for
            // TitleViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }
}
