/*
 * Feeds a RecyclerView with audio entries, one row each, showing the poster's avatar, name and
 * age, a category tag, creation time, duration and like count, plus a trailing bottom row while
 * hasMore is set. Callers fill it through setItems and setHasMore, and receive taps on the audio
 * area through the OnAudioPlayListener given to setListener. Tapping the like area sends the
 * toggled state through CourseModel.submitReadPraise. On success the entry is updated in place and
 * the row is rebound with notifyItemChanged, and pendingLikeAnimation carries the request to play
 * the like animation into that rebind. The DisplayController supplies the context, the activity
 * used for loading dialogs and colors, and the login redirect.
 */
package com.calsazo.calsazo.adapter;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.ruffian.library.widget.RTextView;
import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.CourseModel;
import com.calsazo.calsazo.model.bean.GXCourseReadAudioListItemAudio;
import com.calsazo.calsazo.model.bean.GXCourseReadAudioListItemBaby;
import com.calsazo.calsazo.model.bean.GXCourseReadAudioListItemBean;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.ClickUtil;
import com.calsazo.calsazo.util.LogUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GXCourseReadAudioListHeadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The bottom type is -1, so it cannot clash with item type 0; onCreateViewHolder treats any
     * type other than VIEW_TYPE_ITEM as the bottom row.
     */
    private static final int VIEW_TYPE_ITEM = 0, VIEW_TYPE_BOTTOM = -1;

    /**
     * The adapter owns this list and it is never null; setItems copies into it rather than keeping
     * the caller's list.
     */
    private List<GXCourseReadAudioListItemBean> items;

    private boolean hasMore = false;

    /**
     * Provides the context for Picasso and the network check, the activity for the loading dialog
     * and colors, and toLogin.
     */
    DisplayController presenter;

    /**
     * Optional; audio taps do nothing while it is null.
     */
    OnAudioPlayListener listener;

    CourseModel praiseModel;
    public GXCourseReadAudioListHeadAdapter(DisplayController presenter) {
        this.presenter = presenter;
        this.items = new ArrayList<>();

        praiseModel = new CourseModel();
    }

    /**
     * Replaces the content with a copy of the given list; null leaves the adapter empty. The whole
     * list is then redrawn.
     */
    public void setItems(List<GXCourseReadAudioListItemBean> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Does not notify the RecyclerView, so the bottom row is added or removed only at the next
     * refresh, such as a setItems call.
     */
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * An empty list gives 0 rows even when hasMore is set, so the bottom row never shows on its
     * own. For example, 5 items with hasMore give 6 rows.
     */
    @Override
    public int getItemCount() {
        // With hasMore true, one extra row is counted after the real items for the bottom view,
        // which is the position getItemViewType reports as the bottom type.
        return (items != null && !items.isEmpty()) ? hasMore ? items.size() + 1 : items.size() : 0;
    }

    /**
     * Example: with 5 items and hasMore, position 5 gets VIEW_TYPE_BOTTOM and positions 0 to 4 get
     * VIEW_TYPE_ITEM.
     */
    @Override
    public int getItemViewType(int position) {
        // With hasMore set, the last position gets the bottom type and is bound as a
        // ViewHolderBottom; it is the extra row counted by getItemCount.
        if (getItemCount() != 0 && hasMore && position == getItemCount() - 1) {
            return VIEW_TYPE_BOTTOM;
        }
        return VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_gx_read_audio_list, parent, false);
            return new ViewHolderHead(v);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_nomore, parent, false);
            return new ViewHolderBottom(v);
        }
    }

    /**
     * A single flag for the whole adapter. A successful like sets it, and the next bind of a liked
     * row plays the animation and clears it.
     */
    boolean pendingLikeAnimation = false;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (holder instanceof ViewHolderHead) {
            // An item row's position is always below items.size(), because the bottom row, when
            // present, is the last position.
            final GXCourseReadAudioListItemBean itemBean = items.get(position);
            if(itemBean != null) {
                final ViewHolderHead head = (ViewHolderHead) holder;
                // drop the attach listener left over from a previous bind of this view
                if (head.itemView.getTag() != null) {
                    View.OnAttachStateChangeListener tagListener = (View.OnAttachStateChangeListener) head.itemView.getTag();
                    head.itemView.removeOnAttachStateChangeListener(tagListener);
                }
                final GXCourseReadAudioListItemAudio audio = itemBean.getAudio();
                final GXCourseReadAudioListItemBaby baby = itemBean.getBaby();

                // Each attach resets the like icon and adds an animator listener to lavPraise;
                // each detach removes it, so listeners do not pile up on a recycled view.
                View.OnAttachStateChangeListener listener1 = new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        // Restores the static liked or unliked icon from the entry's current state
                        // each time the row is attached.
                        head.lavPraise.setImageResource(audio.isLiked()?R.drawable.icon_thumb_up:R.drawable.icon_no_thumb);
                        head.lavPraise.addAnimatorListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // When an animation ends, a liked entry is switched to the static
                                // liked drawable. For an unliked entry the view is left as the
                                // animation finished.
                                LogUtil.debug("end");
                                //还原到背景
                                if (audio.isLiked()) {
                                    head.lavPraise.setImageResource(R.drawable.icon_thumb_up);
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

                            @Override
                            public void onAnimationEnd(Animator animation, boolean isReverse) {
                                LogUtil.debug("end2");
                                //还原到背景
                                if (audio.isLiked()) {
                                    head.lavPraise.setImageResource(R.drawable.icon_thumb_up);
                                }
                            }
                        });
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        head.lavPraise.removeAllAnimatorListeners();
                    }
                };

                head.itemView.addOnAttachStateChangeListener(listener1);
                // The tag holds this listener so the next bind of the same view can find and
                // remove it. Because bind casts the tag, this view's tag must not be used for
                // anything else.
                head.itemView.setTag(listener1);

                String photoUrl = baby.getAvatar();
                // With a URL, the placeholder shows while Picasso loads the avatar. With an empty
                // URL, only the placeholder drawable is loaded.
                if (!StringUtils.isEmpty(photoUrl)) {
                    Picasso.with(presenter.getContext()).load(photoUrl).placeholder(R.drawable.icon_book_placeholder).into(head.ivUserImg);
                } else {
                    Picasso.with(presenter.getContext()).load(R.drawable.icon_book_placeholder).into(head.ivUserImg);
                }

                // After a successful like, the rebind from notifyItemChanged lands here.
                // thumb_up.json is loaded and played in a posted Runnable, and the flag is cleared
                // at once, so later binds take the else branch and show the static icon.
                if (audio.isLiked() && pendingLikeAnimation) {
                    head.lavPraise.post(new Runnable() {
                        @Override
                        public void run() {
                            head.lavPraise.setAnimation("thumb_up.json");
                            head.lavPraise.playAnimation();
                        }
                    });

                    pendingLikeAnimation = false;
                } else {
                    head.lavPraise.setImageResource(audio.isLiked()?R.drawable.icon_thumb_up:R.drawable.icon_no_thumb);
                }

                // A count of zero or less hides the number but keeps its space, since it is
                // INVISIBLE rather than GONE.
                if (audio.getLikedCount() <= 0) {
                    head.tvZanNum.setVisibility(View.INVISIBLE);
                } else {
                    head.tvZanNum.setVisibility(View.VISIBLE);
                }
                // Liked entries get the highlight color for the count; unliked ones get gray.
                head.tvZanNum.setTextColor(Color.parseColor(audio.isLiked() ? "#F3BA61" : "#999999"));

                // Only categories 1 and 2 set the tag. For any other value the text and colors
                // stay as an earlier bind of this recycled view left them. Both getHelper calls
                // receive the same color resource.
                if (1 == audio.getCategory()) {
                    head.tvCategory.setText("背诵");
                    head.tvCategory.getHelper().y(presenter.getBaseActivity().getResources().getColor(R.color.color_6400));
                    head.tvCategory.getHelper().m(presenter.getBaseActivity().getResources().getColor(R.color.color_6400));
                } else if (2 == audio.getCategory()) {
                    head.tvCategory.setText("朗读");
                    head.tvCategory.getHelper().y(presenter.getBaseActivity().getResources().getColor(R.color.color_800));
                    head.tvCategory.getHelper().m(presenter.getBaseActivity().getResources().getColor(R.color.color_800));
                }
                head.tvUserName.setText(baby.getName());
                head.tvUserAge.setText(baby.getAge());
                head.tvCreateTime.setText(audio.getCreateTime());

                head.tvZanNum.setText(String.valueOf(audio.getLikedCount()));
                final int time = audio.getDuration();
                // The listener gets the duration multiplied by 1000 while the label is formatted
                // from the raw value; for example, 90 gives 90000 to the listener.
                final int realDuration = time * 1000;
                final String timeTxt = StringUtils.formatDuration(time);

                // A playing entry shows its own stored length text, which is kept outside this
                // adapter. Otherwise the formatted total duration is shown.
                if (audio.isPlaying()) {
                    head.tvAudioLength.setText(audio.getAudioLengthTxt());
                } else {
                    head.tvAudioLength.setText(timeTxt);
                }

                // The click reports the position captured at this bind, the URL and the scaled
                // duration. It does nothing when the URL is empty or no listener is set.
                head.rlAudio.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!StringUtils.isEmpty(audio.getAudioUrl())) {
                            if(GXCourseReadAudioListHeadAdapter.this.listener!=null) {
                                GXCourseReadAudioListHeadAdapter.this.listener.onAudioClick(audio.getAudioUrl(), position, realDuration);
                            }
                        }
                    }
                });

                head.rlZan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Repeated fast taps are dropped before any request is sent.
                        if(ClickUtil.isFastClick()){
                            return;
                        }
                        // Without a network the tap does nothing at all: no loading dialog and no
                        // message.
                        if (NetworkAndTextUtils.hasNetwork(presenter.getContext())) {
                            presenter.getBaseActivity().showLoading("数据提交中...");
                            // The request carries the opposite of the current state, so the same
                            // button both likes and unlikes.
                            final boolean liked = !audio.isLiked();
                            praiseModel.submitReadPraise(String.valueOf(audio.getAudioId()), liked, new BaseModel.ResultCallback<Map>(){
                                @Override
                                public void onSuccess(Map map) {
                                    if (map!=null) {
                                        // code is read from the parsed response as a Double. 0
                                        // means success; any other value shows msg as a toast and
                                        // leaves the entry unchanged.
                                        double code = (Double) map.get("code");
                                        String msg = (String) map.get("msg");
                                        if (code == 0) {
                                            //刷新点赞动画效果
                                            if(liked) {
                                                head.lavPraise.playAnimation();
                                                pendingLikeAnimation = true;
                                            }
                                            audio.setLiked(liked);
                                            // The count moves by one with the new state. For
                                            // example, 3 becomes 4 on a like, and 1 becomes 0 on
                                            // an unlike, which then hides the number.
                                            audio.setLikedCount(liked? audio.getLikedCount() + 1 : audio.getLikedCount() - 1);
                                            if (audio.getLikedCount() <= 0) {
                                                head.tvZanNum.setVisibility(View.INVISIBLE);
                                            } else {
                                                head.tvZanNum.setVisibility(View.VISIBLE);
                                            }
                                            // Rebinds this row so the icon, count text and color
                                            // follow the new state, using the position captured
                                            // when the row was bound.
                                            notifyItemChanged(position);
                                        } else {
                                            ToastUtil.showToast(msg);
                                        }
                                    }
                                    // The loading dialog is dismissed after every success
                                    // callback, including one with a null map, and in both failure
                                    // callbacks.
                                    presenter.getBaseActivity().dismissLoadingDialog();
                                }

                                @Override
                                public void onFailure(int status, String message) {
                                    presenter.getBaseActivity().dismissLoadingDialog();
                                }

                                @Override
                                public void onFailure(NetworkMgr.ErrorInfo error) {
                                    presenter.getBaseActivity().dismissLoadingDialog();
                                    // A 401 error sends the user to login through the presenter;
                                    // other errors only close the dialog.
                                    if(error.code == 401){
                                        presenter.toLogin(true);
                                    }
                                }
                            });

                        }

                    }
                });
            }
        } else if (holder instanceof ViewHolderBottom) {
            ((ViewHolderBottom) holder).llItemBottom.setVisibility(hasMore?View.VISIBLE:View.GONE);
        }
    }

    /**
     * Holder for item rows. ButterKnife fills the annotated fields from itemView in the
     * constructor, so the item layout must contain every bound id.
     */
    public class ViewHolderHead extends RecyclerView.ViewHolder {

        @Bind(R.id.ivUserImg)
        CircleImageView ivUserImg;
        @Bind(R.id.lavPraise)
        LottieAnimationView lavPraise;
        @Bind(R.id.tvUserName)
        TextView tvUserName;
        @Bind(R.id.tvCategory)
        RTextView tvCategory;
        @Bind(R.id.tvUserAge)
        TextView tvUserAge;
        @Bind(R.id.tvCreateTime)
        TextView tvCreateTime;

        @Bind(R.id.tvZanNum)
        TextView tvZanNum;
        @Bind(R.id.tvAudioLength)
        TextView tvAudioLength;
        @Bind(R.id.rlZan)
        RelativeLayout rlZan;
        @Bind(R.id.rlAudio)
        RelativeLayout rlAudio;
        @Bind(R.id.vDiv)
        View vDiv;

        public ViewHolderHead(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Has the same fields and ids as ViewHolderHead.
     * GXCourseReadAudioListHeadAdapter$ViewHolder$$ViewBinder fills them during ButterKnife.bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.ivUserImg)
        CircleImageView ivUserImg;
        @Bind(R.id.lavPraise)
        LottieAnimationView lavPraise;

        @Bind(R.id.tvUserName)
        TextView tvUserName;
        @Bind(R.id.tvCategory)
        RTextView tvCategory;
        @Bind(R.id.tvUserAge)
        TextView tvUserAge;
        @Bind(R.id.tvCreateTime)
        TextView tvCreateTime;

        @Bind(R.id.tvZanNum)
        TextView tvZanNum;
        @Bind(R.id.tvAudioLength)
        TextView tvAudioLength;
        @Bind(R.id.rlZan)
        RelativeLayout rlZan;
        @Bind(R.id.rlAudio)
        RelativeLayout rlAudio;
        @Bind(R.id.vDiv)
        View vDiv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the trailing row. Its llItemBottom is shown while hasMore is true and set to GONE
     * otherwise.
     */
    protected class ViewHolderBottom extends RecyclerView.ViewHolder {
        @Bind(R.id.llItemBottom)
        LinearLayout llItemBottom;

        public ViewHolderBottom(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns audio taps off.
     */
    public void setListener(OnAudioPlayListener listener) {
        this.listener = listener;
    }

    public interface OnAudioPlayListener{

        /**
         * timeLength is the entry's duration multiplied by 1000, and position is the adapter
         * position from the row's last bind.
         */
        void onAudioClick(String audioUrl, int position, long timeLength);
    }
}
