/*
 * Shows a ranked list of dub recordings with avatar, name, creation time and like count, plus an
 * optional trailing footer row, and lets the user toggle a like on each row. setItems copies the
 * given list into the adapter's own list, and getItemCount and getItemViewType add one footer slot
 * when showFooter is set. Each bound row gets a like click handler and an item click handler. The
 * like handler calls DubModel.praiseDubRecord, and PraiseCallback then updates the item and its
 * count, rebinds the row and publishes the change through EventUtil. pendingPraiseAnimation
 * carries a successful like into that rebind so the thumb-up animation plays there.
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

import cn.leo.click.SingleClick;

import com.airbnb.lottie.LottieAnimationView;
import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.DubModel;
import com.calsazo.calsazo.model.bean.dub.DubRecordListItem;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.LogUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 配音作品列表
 */
public class DubOtherItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Created once in the constructor and never replaced; setItems copies into it, so later
     * changes to the caller's list do not show here.
     */
    private List<DubRecordListItem> items;

    /**
     * Read by getItemCount, getItemViewType and the footer bind; setFooterVisible does not notify,
     * so a change shows only on the next refresh.
     */
    private boolean showFooter = false;

    DisplayController presenter;
    DubModel recordModel;

    ItemActionListener itemListener;

    // 点赞成功后，下次绑定时播放点赞动画
    boolean pendingPraiseAnimation = false;

    /**
     * The presenter supplies the Context for Picasso and network checks, the activity that shows
     * the loading dialog, and the login redirect.
     */
    public DubOtherItemListAdapter(DisplayController presenter) {
        this.presenter = presenter;
        items = new ArrayList<>();
        recordModel = new DubModel();
    }

    /**
     * A null list just empties the adapter before the refresh.
     */
    public void setItems(List<DubRecordListItem> items) {
        this.items.clear();
        if(items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void setFooterVisible(boolean hasFooter) {
        this.showFooter = hasFooter;
    }

    @Override
    public int getItemCount() {
        // Example: 5 items with the footer on gives 6, without it 5; an empty list gives 0 even
        // with the footer on, so the footer never shows alone.
        return items == null || items.isEmpty() ? 0 : (showFooter ? items.size() + 1 : items.size());
    }

    @Override
    public int getItemViewType(int position) {
        int totalCount = getItemCount();
        // The last slot becomes type -1 only when the footer is on; with 5 items, position 5 is -1
        // and positions 0 to 4 are 0.
        if (totalCount != 0 && showFooter && position ==  totalCount - 1)
            return -1;
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 0 inflates the footer layout.
        if (viewType == 0) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dub_other_item_constraint, parent, false);
            return new ViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nomore, parent, false);
            return new BottomViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int i) {
        if (holder instanceof ViewHolder) {
            final DubRecordListItem item = items.get(i);
            if (item == null)
                return;
            final ViewHolder viewHolder = (ViewHolder) holder;
            //判断监听器，防止复用
            if (viewHolder.itemView.getTag() != null) {
                viewHolder.itemView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) viewHolder.itemView.getTag());
                ((View.OnAttachStateChangeListener) viewHolder.itemView.getTag()).onViewDetachedFromWindow(viewHolder.itemView);
            }
            View.OnAttachStateChangeListener stateChangeListener = new View.OnAttachStateChangeListener() {
                // Built once per bind and closed over this bind's item and holder; when an
                // animation ends on a liked item it puts back the static thumb-up image.
                final Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            LogUtil.log("end");
                            if (item.isPraised()) {
                                viewHolder.lavPraise.setImageResource(R.drawable.icon_thumb_up);
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }

                        @Override
                        public void onAnimationStart(Animator animator, boolean b) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation, boolean revese) {
                            // Both end callbacks apply the same rule, so the result is the same
                            // whichever one is called.
                            LogUtil.log("end2");
                            if (item.isPraised()) {
                                viewHolder.lavPraise.setImageResource(R.drawable.icon_thumb_up);
                            }
                        }
                    };

                @Override
                public void onViewAttachedToWindow(View v) {
                    // On attach the icon is worked out again from the item's liked state, and the
                    // animator listener is registered; detach removes it.
                    viewHolder.lavPraise.setImageResource(item.isPraised() ? R.drawable.icon_thumb_up : R.drawable.icon_no_thumb);
                    viewHolder.lavPraise.addAnimatorListener(animatorListener);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    viewHolder.lavPraise.removeAnimatorListener(animatorListener);
                }
            };
            viewHolder.itemView.addOnAttachStateChangeListener(stateChangeListener);
            // The tag is how the next bind of this view finds the listener to remove.
            viewHolder.itemView.setTag(stateChangeListener);

            // The flag is set only by PraiseCallback after a successful like, just before
            // notifyItemChanged; the first liked row bound after that queues the asset load and
            // playback to run after this bind, and clearing the flag keeps later binds from
            // animating again.
            if (item.isPraised() && pendingPraiseAnimation) {
                viewHolder.lavPraise.post(new Runnable() {
                    @Override
                    public void run() {
                        viewHolder.lavPraise.setAnimation("thumb_up.json");
                        viewHolder.lavPraise.playAnimation();
                    }
                });
                pendingPraiseAnimation = false;
            } else {
                viewHolder.lavPraise.setImageResource(item.isPraised() ? R.drawable.icon_thumb_up : R.drawable.icon_no_thumb);
            }


            // A count of zero or less hides the number but keeps its space, since INVISIBLE still
            // takes part in layout.
            if (item.getPraiseNum() <= 0) {
                viewHolder.tvZanNum.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.tvZanNum.setVisibility(View.VISIBLE);
            }
            viewHolder.lavPraise.setVisibility(View.VISIBLE);
            viewHolder.tvZanNum.setText(String.valueOf(item.getPraiseNum()));


            // With an avatar URL the placeholder shows while it loads; with none the placeholder
            // itself is loaded.
            if (!StringUtils.isEmpty(item.getAvatar())) {
                Picasso.with(presenter.getContext()).load(item.getAvatar()).placeholder(R.drawable.icon_book_placeholder).into(viewHolder.ivBaby);
            } else {
                Picasso.with(presenter.getContext()).load(R.drawable.icon_book_placeholder).into(viewHolder.ivBaby);
            }

            viewHolder.tvBabyName.setText(item.getBabyName());
            // Selected items show their name in the highlight colour, all others in dark grey.
            viewHolder.tvBabyName.setTextColor(Color.parseColor(item.isSelected() ? "#FFB800" : "#333333"));
            viewHolder.tvCreateTime.setText(item.getCreateTime());

            // Positions 0 to 2 show rank images and hide the text; later rows show a 1-based rank,
            // for example i = 3 shows "4".
            if (i == 0) {
                viewHolder.ivPosition.setImageResource(R.drawable.icon_dub_p_1);
                viewHolder.ivPosition.setVisibility(View.VISIBLE);
                viewHolder.tvPostion.setVisibility(View.GONE);
            } else if (i == 1) {
                viewHolder.ivPosition.setImageResource(R.drawable.icon_dub_p_2);
                viewHolder.ivPosition.setVisibility(View.VISIBLE);
                viewHolder.tvPostion.setVisibility(View.GONE);
            } else if (i == 2) {
                viewHolder.ivPosition.setImageResource(R.drawable.icon_dub_p_3);
                viewHolder.ivPosition.setVisibility(View.VISIBLE);
                viewHolder.tvPostion.setVisibility(View.GONE);
            } else {
                viewHolder.ivPosition.setVisibility(View.GONE);
                viewHolder.tvPostion.setVisibility(View.VISIBLE);
                viewHolder.tvPostion.setText(String.valueOf(i + 1));
            }

            // Both handlers keep the position and item as they were at this bind.
            viewHolder.rlZan.setOnClickListener(new PraiseClickListener(item, viewHolder, i));
            viewHolder.itemView.setOnClickListener(new ItemClickListener(i, item));
        } else if (holder instanceof BottomViewHolder) {
            ((BottomViewHolder) holder).bottomLayout.setVisibility(showFooter ? View.VISIBLE : View.GONE);
        }
    }

    public void setItemListener(ItemActionListener listener) {
        this.itemListener = listener;
    }

    /**
     * 点赞监听
     */
    private class PraiseClickListener implements View.OnClickListener {
        final DubRecordListItem item;
        final DubOtherItemListAdapter.ViewHolder holder;
        final int position;

        @Override
        @SingleClick
        public void onClick(View v) {
            // Without network the click returns quietly, before any dialog is shown.
            if (!NetworkAndTextUtils.hasNetwork(presenter.getContext()))
                return;
            presenter.getBaseActivity().showLoading("数据提交中...");
            // Sends the opposite of the current state; the item itself changes only after the
            // server reports success.
            final boolean praise = !item.isPraised();
            recordModel.praiseDubRecord(item.getDubMemberId(), praise, new PraiseCallback(this, praise));
        }

        PraiseClickListener(DubRecordListItem item, DubOtherItemListAdapter.ViewHolder holder, int position) {
            this.item = item;
            this.holder = holder;
            this.position = position;
        }
    }

    /**
     * Handles the server answer for one like toggle and always closes the loading dialog that the
     * click opened.
     */
    private class PraiseCallback implements BaseModel.ResultCallback<Map> {
        final PraiseClickListener listener;
        final boolean praise;

        PraiseCallback(PraiseClickListener listener, boolean praise) {
            this.listener = listener;
            this.praise = praise;
        }
        @Override
        public void onSuccess(Map ret) {
            if (ret != null) {
                // The cast requires "code" to be held as a Double; a value of 0 means success,
                // anything else shows the server's msg.
                double serverResultCode = (double) ret.get("code");
                String message = (String) ret.get("msg");
                if (serverResultCode == 0) {
                    if (praise) {
                        // Plays on the clicked holder at once and sets the flag so the rebind from
                        // notifyItemChanged plays the asset animation.
                        listener.holder.lavPraise.playAnimation();
                        pendingPraiseAnimation = true;
                    }
                    listener.item.setPraised(praise);
                    // The count moves by one in the direction of the toggle: liking at 3 gives 4,
                    // unliking at 1 gives 0, which hides the count.
                    listener.item.setPraiseNum(praise ? listener.item.getPraiseNum() + 1 : listener.item.getPraiseNum() - 1);
                    if (listener.item.getPraiseNum() <= 0) {
                        listener.holder.tvZanNum.setVisibility(View.INVISIBLE);
                    } else {
                        listener.holder.tvZanNum.setVisibility(View.VISIBLE);
                    }
                    // Uses the position captured at bind time to rebind this row.
                    notifyItemChanged(listener.position);
                    // Publishes the member id, false, and the new liked state and count to other
                    // listeners.
                    EventUtil.notifyPraiseChanged(listener.item.getDubMemberId(), false,
                            listener.item.isPraised(), listener.item.getPraiseNum());
                } else {
                    ToastUtil.show(message);
                }
            }
            // Reached for a null map, a failed code and success alike.
            presenter.getBaseActivity().dismissLoadingDialog();
        }

        @Override
        public void onFailure(int statusCode, String error_msg) {
            presenter.getBaseActivity().dismissLoadingDialog();
        }

        @Override
        public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
            presenter.getBaseActivity().dismissLoadingDialog();
            // A 401 sends the user to login through the presenter, after the dialog is closed.
            if (errorInfo.code == 401) {
                presenter.toLogin(true);
            }
        }
    }

    /**
     * 选中配音事件
     */
    private class ItemClickListener implements View.OnClickListener {
        final int position;
        final DubRecordListItem item;

        @Override
        @SingleClick
        public void onClick(View view) {
            // Needs network; then reports the bind-time position and dub member id to the
            // listener, if one is set.
            if (!NetworkAndTextUtils.hasNetwork(presenter.getContext()))
                return;
            if (null != itemListener) {
                itemListener.onItemAction(this.position, item.getDubMemberId());
            }
        }

        ItemClickListener(int position, DubRecordListItem item) {
            this.position = position;
            this.item = item;
        }
    }

    /**
     * Receives row clicks as the row's position and its dub member id.
     */
    public interface ItemActionListener {
        void onItemAction(int itemPosition, int dubMemberId);
    }

    /**
     * Row views filled by ButterKnife.bind through the generated binder; field names must match
     * the ones that binder assigns.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.ivBaby)
        ImageView ivBaby;

        @Bind(R.id.ivPosition)
        ImageView ivPosition;

        @Bind(R.id.tvPostion)
        TextView tvPostion;

        @Bind(R.id.tvBabyName)
        TextView tvBabyName;

        @Bind(R.id.tvCreateTime)
        TextView tvCreateTime;

        @Bind(R.id.lavPraise)
        LottieAnimationView lavPraise;

        @Bind(R.id.rlZan)
        RelativeLayout rlZan;

        @Bind(R.id.tvZanNum)
        TextView tvZanNum;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The footer finds its layout directly, and onBindViewHolder shows or hides it according to
     * showFooter.
     */
    protected class BottomViewHolder extends RecyclerView.ViewHolder {
        LinearLayout bottomLayout;

        public BottomViewHolder(View itemView) {
            super(itemView);
            bottomLayout = (LinearLayout) itemView.findViewById(R.id.llItemBottom);
        }
    }
}
