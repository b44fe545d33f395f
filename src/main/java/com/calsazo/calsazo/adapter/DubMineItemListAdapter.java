/*
 * Shows a user's dub records as RecyclerView rows, with an optional "no more" footer row after the
 * last record. setItems copies the list and refreshes the view. getItemCount and getItemViewType
 * together place the footer after the last record. onBindViewHolder fills each record row and
 * wires its praise, share and play clicks to PraiseClickListener, ShareClickListener and
 * PlayClickListener, which read the adapter's presenter, dubModel and listeners. A successful
 * praise sets needPraiseAnim, so the next bind of a praised row plays the thumb-up animation once.
 */
package com.calsazo.calsazo.adapter;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.graphics.Color;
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
import com.calsazo.calsazo.model.bean.dub.MyDubRecordListItem;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.LogUtil;
import com.calsazo.calsazo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class DubMineItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives the member id of a record whose share control was tapped. ShareClickListener calls
     * it only for records whose user state is neither 0 nor 1.
     */
    public interface OnShareListener {
        void onShare(int memberId);
    }

    /**
     * Receives the row position, as it was when the row was bound, and the member id of the record
     * to play. PlayClickListener calls it only for records whose state is neither 0 nor 1.
     */
    public interface OnPlayListener {
        void onPlay(int position, int memberId);
    }


    /**
     * Both listeners may stay null; the click listeners check for null and then ignore the tap.
     */
    OnShareListener shareListener;
    OnPlayListener playListener;
    /**
     * Owned by the adapter: setItems copies the elements into this list rather than keeping the
     * caller's list. Later changes to the caller's list only reach the rows through another
     * setItems call.
     */
    private List<MyDubRecordListItem> items;
    private boolean showFooter = false;
    /**
     * Supplies the Context for network checks and image loading. It also supplies the activity
     * whose loading dialog the praise flow shows and dismisses.
     */
    DisplayController presenter;
    /**
     * Set by PraiseCallback after a successful praise. The first bind of a praised row clears it,
     * so a single rebind replays the animation.
     */
    boolean needPraiseAnim = false;
    /**
     * Shared by every row's PraiseClickListener to send praise requests.
     */
    DubModel dubModel;

    public DubMineItemListAdapter(DisplayController presenter) {
        this.presenter = presenter;
        items = new ArrayList<>();
        dubModel = new DubModel();
    }

    /**
     * A null list empties the adapter. Clearing before adding means the rows only ever mirror the
     * latest list.
     */
    public void setItems(List<MyDubRecordListItem> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Only stored here; rows pick up the change at the next notify, for example from setItems.
     */
    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
    }

    @Override
    public int getItemCount() {
        // The footer is counted only when there is at least one record. Three records with the
        // footer give 4, three without give 3, and no records give 0 even with the footer on.
        return (items == null || items.isEmpty()) ? 0 : showFooter ? items.size() + 1 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (getItemCount() == 0) {
            return 0;
        }

        // With 3 records and the footer, lastPosition is 3, so position 3 gets type -1 and
        // positions 0 to 2 get type 0.
        if (showFooter) {
            final int lastPosition = getItemCount() - 1;
            if (position == lastPosition) {
                return -1;
            }
        }

        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 inflates a record row; any other type, here only -1, inflates the footer.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dub_mine_item_constraint, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nomore_wrap, parent, false);
            return new ViewHolderBottom(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (holder instanceof ViewHolder) {
            // Record types are only given to positions below items.size(), so this index stays in
            // range.
            final MyDubRecordListItem item = items.get(position);
            if (item != null) {
                final ViewHolder viewHolder = (ViewHolder) holder;
                // The row keeps its attach listener in the tag so a recycled row drops the previous one
                if (viewHolder.itemView.getTag() != null) {
                    View.OnAttachStateChangeListener old = (View.OnAttachStateChangeListener) viewHolder.itemView.getTag();
                    viewHolder.itemView.removeOnAttachStateChangeListener(old);
                }
                // Captures this row's item and holder. On attach, the praise icon is reset from
                // the item's praised state.
                View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        viewHolder.lavPraise.setImageResource(item.isPraised() ? R.drawable.icon_thumb_up : R.drawable.icon_no_thumb);
                        // An animator listener is added on every attach and removed on detach, so
                        // listeners do not accumulate on the same view.
                        viewHolder.lavPraise.addAnimatorListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                LogUtil.debug("end");
                                // When the animation ends on a praised item, the solid thumb icon
                                // is set, so the row ends on the static praised image.
                                if(item.isPraised()){
                                    viewHolder.lavPraise.setImageResource(R.drawable.icon_thumb_up);
                                }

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

                            // The overload with the reverse flag has the same body, so the icon is
                            // restored whichever end callback the animator uses.
                            @Override
                            public void onAnimationEnd(Animator animation, boolean isReverse) {
                                LogUtil.debug("end2");
                                if(item.isPraised()){
                                    viewHolder.lavPraise.setImageResource(R.drawable.icon_thumb_up);
                                }

                            }
                        });
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        // Dropping all animator listeners on detach stops a recycled view from
                        // running end handlers that captured an earlier item.
                        viewHolder.lavPraise.removeAllAnimatorListeners();
                    }
                };
                // The tag holds the same object added here, which the removal at the top of the
                // next bind of this holder relies on.
                viewHolder.itemView.addOnAttachStateChangeListener(listener);
                viewHolder.itemView.setTag(listener);
                // Animates only a praised item while needPraiseAnim is set. Clearing the flag at
                // once means only the first praised row bound afterwards animates, and every other
                // row shows a static icon.
                if (item.isPraised() && needPraiseAnim) {
                    // post queues the asset load and playback on the view's message queue, so they
                    // run after this bind has returned.
                    viewHolder.lavPraise.post(new Runnable() {
                        @Override
                        public void run() {
                            viewHolder.lavPraise.setAnimation("thumb_up.json");
                            viewHolder.lavPraise.playAnimation();
                        }
                    });
                    needPraiseAnim = false;
                } else {
                    viewHolder.lavPraise.setImageResource(item.isPraised() ? R.drawable.icon_thumb_up : R.drawable.icon_no_thumb);
                }

                // A count of 0 or below hides the number with GONE. PraiseCallback uses INVISIBLE
                // for the same case until the row is rebound.
                if (item.getPraiseNum() <= 0) {
                    viewHolder.tvZanNum.setVisibility(View.GONE);
                } else {
                    viewHolder.tvZanNum.setVisibility(View.VISIBLE);
                }
                // The create-time text uses the highlight color for the selected item and the dark
                // color otherwise.
                viewHolder.tvCreateTime.setTextColor(Color.parseColor(item.isSelected() ? "#FFB800" : "#333333"));
                viewHolder.lavPraise.setVisibility(View.VISIBLE);
                viewHolder.tvZanNum.setText(String.valueOf(item.getPraiseNum()));
                // Rows are numbered from 1, so position 0 shows "1".
                viewHolder.tvPostion.setText(String.valueOf(position + 1));
                viewHolder.tvCreateTime.setText(item.getCreateTime());
                viewHolder.tvBabyName.setText(item.getBabyName());
                // An empty avatar skips the image load.
                if (!StringUtils.isEmpty(item.getAvatar())) {
                    Picasso.with(presenter.getContext()).load(item.getAvatar()).into(viewHolder.ivBabyImg);
                }

                // State 0 shows the deny tag and state 1 the auditing tag. Both hide praise and
                // share as INVISIBLE, so the layout keeps their space. Any other state hides the
                // tag and shows both actions.
                final int itemState = item.getUserState();
                if (itemState == 0) {
                    viewHolder.ivTag.setImageResource(R.drawable.icon_dub_item_deny);
                    viewHolder.ivTag.setVisibility(View.VISIBLE);
                    viewHolder.rlZan.setVisibility(View.INVISIBLE);
                    viewHolder.vshare.setVisibility(View.INVISIBLE);
                    viewHolder.ivshare.setVisibility(View.INVISIBLE);
                } else if (itemState == 1) {
                    viewHolder.ivTag.setImageResource(R.drawable.icon_dub_item_auditing);
                    viewHolder.ivTag.setVisibility(View.VISIBLE);
                    viewHolder.rlZan.setVisibility(View.INVISIBLE);
                    viewHolder.vshare.setVisibility(View.INVISIBLE);
                    viewHolder.ivshare.setVisibility(View.INVISIBLE);
                } else {
                    viewHolder.ivTag.setVisibility(View.GONE);
                    viewHolder.rlZan.setVisibility(View.VISIBLE);
                    viewHolder.vshare.setVisibility(View.VISIBLE);
                    viewHolder.ivshare.setVisibility(View.VISIBLE);
                }

                // New click listeners are created on every bind, so each captures the current
                // item, holder and position and replaces those from earlier binds of this holder.
                viewHolder.rlZan.setOnClickListener(new PraiseClickListener(this, item, viewHolder, position));
                viewHolder.vshare.setOnClickListener(new ShareClickListener(this, item));
                viewHolder.itemView.setOnClickListener(new PlayClickListener(this, item, position));
                // The divider is hidden under the last record only when the footer follows. With 3
                // records and the footer, getItemCount is 4, so position 2 hides it.
                viewHolder.vDiv.setVisibility(showFooter && position == getItemCount() - 2 ? View.INVISIBLE : View.VISIBLE);
            }
        } else if (holder instanceof ViewHolderBottom) {
            ((ViewHolderBottom) holder).llItemBottom.setVisibility(showFooter ? View.VISIBLE : View.GONE);
        }
    }

    public void setShareListener(OnShareListener listener) {
        this.shareListener = listener;
    }

    public void setPlayListener(OnPlayListener playListener) {
        this.playListener = playListener;
    }

    /**
     * Holds the record row's views, which ButterKnife binds from the layout ids in the
     * constructor.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tvPostion)
        TextView tvPostion;
        @Bind(R.id.ivTag)
        ImageView ivTag;
        @Bind(R.id.tvCreateTime)
        TextView tvCreateTime;
        @Bind(R.id.lavPraise)
        LottieAnimationView lavPraise;
        @Bind(R.id.rlZan)
        RelativeLayout rlZan;
        @Bind(R.id.tvZanNum)
        TextView tvZanNum;
        @Bind(R.id.vshare)
        View vshare;
        @Bind(R.id.ivshare)
        ImageView ivshare;
        @Bind(R.id.ivBabyImg)
        ImageView ivBabyImg;
        @Bind(R.id.tvBabyName)
        TextView tvBabyName;
        @Bind(R.id.vDiv)
        View vDiv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Footer row; llItemBottom is shown or hidden from showFooter each time it is bound.
     */
    protected class ViewHolderBottom extends RecyclerView.ViewHolder {

        @Bind(R.id.llItemBottom)
        LinearLayout llItemBottom;

        public ViewHolderBottom(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
