/*
 * Shows a list of dub entries in a RecyclerView, with one footer row after them while more pages
 * exist. setItems fills a private copy of the list and setHasMore turns the footer on or off;
 * getItemCount and getItemViewType derive positions from both. onBindViewHolder fills each row and
 * attaches click listener objects, which read displayPresenter, shareListener and
 * itemClickListener back from this adapter. playPraiseAnimation is a one-shot flag that the next
 * bound praised row consumes.
 */
package com.calsazo.calsazo.adapter;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.DubModel;
import com.calsazo.calsazo.model.bean.dub.MyDubListItemBean;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.LogUtil;
import com.calsazo.calsazo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MyDubListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Never null after construction, because setItems clears and refills this list instead of
     * replacing it.
     */
    private List<MyDubListItemBean> items;
    /**
     * When true, one footer position follows the items; it has no effect while the list is empty.
     */
    private boolean hasMore = false;
    /**
     * Supplies the context for Picasso here and for the network checks in the click listeners.
     */
    DisplayController displayPresenter;
    /**
     * One-shot: the first row bound while this is true whose bean is praised plays the thumb-up
     * animation and resets it to false.
     */
    boolean playPraiseAnimation = false;
    DubModel dubModel;
    /**
     * Package-visible so the click listener classes can read it; it may be null, and then share
     * taps do nothing.
     */
    OnShareClickListener shareListener;
    OnItemClickListener itemClickListener;

    public MyDubListItemAdapter(DisplayController displayPresenter) {
        this.displayPresenter = displayPresenter;
        items = new ArrayList<>();
        dubModel = new DubModel();
    }

    /**
     * Fills the list in place, and a null argument leaves it empty. Every row is then redrawn
     * through notifyDataSetChanged.
     */
    public void setItems(List<MyDubListItemBean> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Does not notify the RecyclerView, so the footer appears or disappears only on a later
     * refresh such as setItems.
     */
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    @Override
    public int getItemCount() {
        // Example: 3 items with hasMore gives 4, and the last position is the footer. 0 items
        // gives 0 even with hasMore, so a footer never shows alone.
        return items == null || items.isEmpty() ? 0 : hasMore ? items.size() + 1 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (getItemCount() == 0) return 0;
        // -1 marks the footer at the last position; every item row is type 0.
        return hasMore && position == getItemCount() - 1 ? -1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 0 gets the footer layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mydub_constraint, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nomore, parent, false);
            return new FooterViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (holder instanceof ViewHolder) {
            // Safe to index because view type 0 is only given to positions below items.size().
            final MyDubListItemBean bean = items.get(position);
            if (bean != null) {
                final ViewHolder viewHolder = (ViewHolder) holder;
                // The tag is only ever set to an OnAttachStateChangeListener further down, which
                // is why this cast holds.
                if (viewHolder.itemView.getTag() != null) {
                    viewHolder.itemView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) viewHolder.itemView.getTag());
                }
                //避免lavPraise的监听重复绑定，旧的监听保存在tag中
                View.OnAttachStateChangeListener onAttachStateChangeListener = new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        // Resets the static icon from the current praise state each time the row
                        // is attached.
                        viewHolder.lavPraise.setImageResource(bean.isPraised() ? R.drawable.icon_thumb_up : R.drawable.icon_no_thumb);
                        // Adds a new animator listener each time the view is attached; detaching
                        // removes it.
                        viewHolder.lavPraise.addAnimatorListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                LogUtil.log("end");
                                //结束的时候最后设置好ImageView的图片
                                if (bean.isPraised())
                                    viewHolder.lavPraise.setImageResource(R.drawable.icon_thumb_up);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }

                            @Override
                            public void onAnimationStart(Animator animation, boolean isReverse) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation, boolean isReverse) {
                                LogUtil.log("end2");
                                //结束的时候最后设置好ImageView的图片
                                if (bean.isPraised())
                                    viewHolder.lavPraise.setImageResource(R.drawable.icon_thumb_up);
                            }
                        });
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        // Removes every animator listener on lavPraise, not only the one added on
                        // attach.
                        viewHolder.lavPraise.removeAllAnimatorListeners();
                    }
                };
                viewHolder.itemView.addOnAttachStateChangeListener(onAttachStateChangeListener);
                viewHolder.itemView.setTag(onAttachStateChangeListener);
                // post defers setAnimation and playAnimation until the view's message queue runs,
                // which is after this bind returns.
                if (bean.isPraised() && playPraiseAnimation) {
                    viewHolder.lavPraise.post(new Runnable() {
                        @Override
                        public void run() {
                            viewHolder.lavPraise.setAnimation("thumb_up.json");
                            viewHolder.lavPraise.playAnimation();
                        }
                    });
                    //点赞动画只播放一次
                    playPraiseAnimation = false;
                } else {
                    viewHolder.lavPraise.setImageResource(bean.isPraised() ? R.drawable.icon_thumb_up : R.drawable.icon_no_thumb);
                }
                // A zero or negative count hides the number, but it is still set as text below.
                if (bean.getPraiseNum() <= 0) {
                    viewHolder.tvZanNum.setVisibility(View.GONE);
                } else {
                    viewHolder.tvZanNum.setVisibility(View.VISIBLE);
                }
                viewHolder.lavPraise.setVisibility(View.VISIBLE);
                viewHolder.tvZanNum.setText(String.valueOf(bean.getPraiseNum()));
                viewHolder.tvTitle.setText(bean.getDubName());
                viewHolder.tvBabyName.setText(bean.getBabyName());
                viewHolder.tvCreateTime.setText(bean.getCreateTime());
                viewHolder.tvDuration.setText(StringUtils.formatDuration((float) bean.getDubMemberDuration()));
                viewHolder.tvCoverBg.setText(bean.getStatusName());
                // Unplayable entries show their status name over the cover and hide the bottom
                // group; playable entries do the reverse.
                viewHolder.tvCoverBg.setVisibility(bean.isCanPlay() ? View.GONE : View.VISIBLE);
                String coverImgUrl = bean.getDubVideoCoverImgUrl();
                // An empty URL skips the Picasso request entirely.
                if (!StringUtils.isEmpty(coverImgUrl)) {
                    Picasso.with(displayPresenter.getContext()).load(coverImgUrl).placeholder(R.drawable.icon_banner_holder).into(viewHolder.ivCover);
                }
                viewHolder.bottomGroup.setVisibility(bean.isCanPlay() ? View.VISIBLE : View.GONE);
                // New listeners are made on every bind; each captures this bean and the position
                // at bind time.
                viewHolder.rlZan.setOnClickListener(new PraiseClickListener(this, bean, viewHolder, position));
                viewHolder.vShare.setOnClickListener(new DubShareClickListener(this, bean));
                viewHolder.itemView.setOnClickListener(new ItemPlayClickListener(this, bean, position));
                // Example: 3 items and no footer give a count of 3, so only position 2 shows the
                // divider. With hasMore the count is 4, and no item row matches.
                viewHolder.vDiv.setVisibility(position == getItemCount() - 1 ? View.VISIBLE : View.GONE);
            }
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // The footer only exists while hasMore is true, so it is normally visible when bound.
            footerViewHolder.bottomLayout.setVisibility(hasMore ? View.VISIBLE : View.GONE);
        }
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.ivCover)
        ImageView ivCover;
        @Bind(R.id.tvCoverBg)
        TextView tvCoverBg;
        @Bind(R.id.tvCreateTime)
        TextView tvCreateTime;
        @Bind(R.id.tvBabyName)
        TextView tvBabyName;
        @Bind(R.id.lavPraise)
        LottieAnimationView lavPraise;
        @Bind(R.id.rlZan)
        RelativeLayout rlZan;
        @Bind(R.id.tvZanNum)
        TextView tvZanNum;
        @Bind(R.id.vShare)
        View vShare;
        @Bind(R.id.bottomGroup)
        Group bottomGroup;
        @Bind(R.id.tvDuration)
        TextView tvDuration;
        @Bind(R.id.vDiv)
        View vDiv;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields from itemView through the matching ViewBinder.
            ButterKnife.bind(this, itemView);
        }
    }

    protected class FooterViewHolder extends RecyclerView.ViewHolder {
        LinearLayout bottomLayout;

        public FooterViewHolder(View view) {
            super(view);
            // Looked up by id rather than bound; the cast expects item_nomore to hold a
            // LinearLayout with this id.
            bottomLayout = (LinearLayout) view.findViewById(R.id.llItemBottom);

        }
    }

    public void setShareListener(OnShareClickListener shareListener) {
        this.shareListener = shareListener;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        //点击了播放
        void onItemPlay(int position, int dubMemberId);
    }

    public interface OnShareClickListener {
        //点击了分享
        void onShare(int dubMemberId);
    }

}
