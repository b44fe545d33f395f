/*
 * A RecyclerView adapter for a list of recorded audio answers, each row showing an avatar, name,
 * age, praise count and a playback progress bar, plus an optional trailing footer row. updateData
 * replaces the list. setShowFooter only stores the flag, so the footer appears or disappears at
 * the next notify call. onBindViewHolder draws each row from its bean and installs a
 * ClickListenerPlay and a ClickListenerPraise. Those listeners reach back into the package-private
 * presenter, praiseModel, audioPlayListener and praiseAnimationPending. Playback state (isPlaying,
 * ratio) lives in the beans and is only drawn here, so callers must update the beans and then
 * notify.
 */
package com.calsazo.calsazo.adapter;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.v7.widget.AppCompatImageView;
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
import com.ruffian.library.widget.RTextView;
import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.CourseModel;
import com.calsazo.calsazo.model.bean.StorySpeakAudioBean;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.LogUtil;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class StorySpeakAudioListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter holds its own list: updateData copies the elements, so later changes to the
     * caller's list are not seen. The beans themselves are shared and are changed by bind and
     * click code.
     */
    private List<StorySpeakAudioBean.AnswerListBean> answerList;
    /**
     * Supplies the context, the activity used for loading dialogs, and toLogin;
     * ClickListenerPraise uses all three.
     */
    DisplayController presenter;
    /**
     * One instance per adapter, used by ClickListenerPraise to submit praise changes.
     */
    CourseModel praiseModel;
    private boolean showFooter = false;

    public StorySpeakAudioListAdapter(DisplayController displayController) {
        this.presenter = displayController;
        answerList = new ArrayList<StorySpeakAudioBean.AnswerListBean>();
        praiseModel = new CourseModel();
    }

    /**
     * Clears before adding, so the list is replaced rather than appended; null datas leaves an
     * empty list and a count of 0.
     */
    public void updateData(List<StorySpeakAudioBean.AnswerListBean> datas) {
        answerList.clear();
        if (datas != null) {
            answerList.addAll(datas);
        }
        notifyDataSetChanged();
    }


    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
    }

    @Override
    public int getItemCount() {
        // With no answers the count is 0 even when showFooter is true. Example: 3 answers with the
        // footer on gives 4 rows, the last being the footer.
        if (answerList == null || answerList.isEmpty()) {
            return 0;
        } else {
            return showFooter ? answerList.size() + 1 : answerList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The footer gets type -1 only at the last index while the footer is on; with a count of 4
        // that is position 3. Every other position is an answer row of type 0.
        if (getItemCount() != 0 && showFooter && position == getItemCount() - 1) {
            return -1;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 0 gets the footer layout.
        if (viewType == 0) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gx_read_audio_list_constraint, parent, false);
            return new ViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nomore, parent, false);
            return new ViewHolderBottom(v);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Only type 0 creates a ViewHolder, and the footer is always last, so answer positions
        // stay inside answerList.
        if (holder instanceof ViewHolder) {
            final StorySpeakAudioBean.AnswerListBean answer = answerList.get(position);
            if (answer != null) {
                final ViewHolder viewHolder = (ViewHolder) holder;

                // The previous bind's attach listener is kept in the item view's tag and removed
                // first, so a recycled row carries one listener tied to the answer bound now. The
                // tag must hold nothing else, or this cast fails.
                if (viewHolder.itemView.getTag() != null) {
                    viewHolder.itemView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) viewHolder.itemView.getTag());
                }
                // Runs each time the row is attached to the window again, for example after
                // scrolling back into view; detaching does nothing.
                View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        // On every reattach, the thumb icon is reset from the bean's current
                        // praised state, and the animator listener replaces the previous one.
                        viewHolder.lavPraise.setImageResource(
                                answer.isPraised() ? R.drawable.icon_thumb_up : R.drawable.icon_no_thumb);
                        if (viewHolder.praiseAnimatorListener != null) {
                            viewHolder.lavPraise.removeAnimatorListener(viewHolder.praiseAnimatorListener);
                        }
                        // Only the two end callbacks have bodies, and both do the same thing.
                        viewHolder.praiseAnimatorListener = new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animator) {

                            }

                            @Override
                            public void onAnimationStart(Animator animator, boolean b) {

                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                LogUtil.log("end");
                                // When the animation ends on a praised answer, the view switches
                                // to the static thumb-up drawable; an unpraised answer keeps
                                // whatever is showing.
                                if (answer.isPraised()) {
                                    viewHolder.lavPraise.setImageResource(
                                            R.drawable.icon_thumb_up);
                                }
                            }

                            // This is the overload with the extra boolean that newer Android
                            // versions call; it is handled the same way so either delivery path
                            // restores the icon.
                            @Override
                            public void onAnimationEnd(Animator animator, boolean b) {
                                LogUtil.log("end2");
                                if (answer.isPraised()) {
                                    viewHolder.lavPraise.setImageResource(
                                            R.drawable.icon_thumb_up);
                                }
                            }
                        };
                        viewHolder.lavPraise.addAnimatorListener(viewHolder.praiseAnimatorListener);
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {

                    }
                };

                // The listener is added and stored in the tag together, so the next bind can find
                // and remove exactly this one.
                viewHolder.itemView.addOnAttachStateChangeListener(listener);
                viewHolder.itemView.setTag(listener);
                if (answer != null) {
                    final String babyAvatar = answer.getBabyAvatar();
                    // An empty avatar URL loads the placeholder resource directly instead of
                    // making a request.
                    if (!StringUtils.isEmpty(babyAvatar)) {
                        Picasso.with(presenter.getContext()).load(babyAvatar).placeholder(
                                R.drawable.icon_book_placeholder).into(viewHolder.ivUserImg);
                    } else {
                        Picasso.with(presenter.getContext()).load(R.drawable.icon_book_placeholder).into(viewHolder.ivUserImg);
                    }
                    // The user's own answer shows the fixed label 我 in a highlight colour instead
                    // of the baby's name.
                    if (answer.isOneself()) {
                        viewHolder.tvUserName.setText("我");
                        viewHolder.tvUserName.setTextColor(Color.parseColor("#FFB800"));
                    } else {
                        viewHolder.tvUserName.setText(answer.getBabyName());
                        viewHolder.tvUserName.setTextColor(presenter.getContext().getResources().getColor(R.color.color_6666));
                    }

                    viewHolder.tvUserAge.setText(answer.getBabyAge());
                } else {
                    Picasso.with(presenter.getContext()).load(R.drawable.icon_book_placeholder).into(viewHolder.ivUserImg);
                }

                // The flag is consumed by the first praised row bound after a successful praise.
                // The flag is cleared at once, while the post runs setAnimation and playback on a
                // later main-thread message, after this bind returns.
                if (answer.isPraised() && praiseAnimationPending) {
                    viewHolder.lavPraise.post(new Runnable() {
                        @Override
                        public void run() {

                            viewHolder.lavPraise.setAnimation("thumb_up.json");
                            viewHolder.lavPraise.playAnimation();
                        }
                    });
                    praiseAnimationPending = false;
                } else {
                    // Without a pending animation, the icon is set statically from the praised
                    // state.
                    viewHolder.lavPraise.setImageResource(
                            answer.isPraised() ? R.drawable.icon_thumb_up : R.drawable.icon_no_thumb);
                }
                // Hidden counts keep their space reserved, matching ClickListenerPraise.
                if (answer.getPraiseNum() <= 0) {
                    viewHolder.tvZanNum.setVisibility(View.INVISIBLE);
                } else {
                    viewHolder.tvZanNum.setVisibility(View.VISIBLE);
                }

                viewHolder.lavPraise.setVisibility(View.VISIBLE);
                viewHolder.tvZanNum.setText(String.valueOf(answer.getPraiseNum()));
                viewHolder.tvZanNum.setTextColor(Color.parseColor((answer.isPraised() ? "#F3BA61" : "#999999")));
                viewHolder.tvCreateTime.setText(answer.getUpdateDate());
                int audioLength = answer.getAudioLength();
                // Multiplies by 1000, so 12 becomes 12000; ClickListenerPlay passes this value to
                // onAudioPlay.
                final int durationTp = audioLength * 1000;
                final String audioLengthTmp = StringUtils.formatDuration(audioLength);
                viewHolder.tvAudioLength.setText(audioLengthTmp);
                // While a row is playing, holderLayer1 becomes the grey track, and holderLayer2 is
                // shown as the black fill only once ratio is above 0.
                if (answer.isPlaying()) {
                    viewHolder.holderLayer1.setBackgroundColor(Color.parseColor("#C1BDAE"));
                    float ratio = answer.getRatio();
                    if (ratio > 0) {
                        viewHolder.ivProgressBar.setVisibility(View.VISIBLE);
                        viewHolder.holderLayer2.setVisibility(View.VISIBLE);
                        viewHolder.holderLayer2.setBackgroundColor(Color.parseColor("#000000"));
                    } else {
                        viewHolder.ivProgressBar.setVisibility(View.GONE);
                        viewHolder.holderLayer2.setVisibility(View.GONE);
                        viewHolder.holderLayer2.setBackgroundColor(Color.parseColor("#C1BDAE"));
                    }
                    ViewGroup.LayoutParams layoutParams = viewHolder.holderLayer1.getLayoutParams();
                    ViewGroup.LayoutParams layoutParams1 = viewHolder.holderLayer2.getLayoutParams();
                    // The fill width is holderLayer1's layout width times ratio, at least 1: a
                    // width of 300 with ratio 0.25 gives 75, and ratio 0 gives 1. A MATCH_PARENT
                    // (-1) or WRAP_CONTENT (-2) width makes the product negative and yields 1. The
                    // progress image is shifted by the same amount.
                    float r = Math.max(1, layoutParams.width * ratio);
                    layoutParams1.width = (int) r;
                    viewHolder.ivProgressBar.setTranslationX(r);
                } else {
                    // Rows that are not playing hide the fill and also reset the bean's ratio to
                    // 0, so the next playback starts from empty.
                    viewHolder.holderLayer2.setVisibility(View.GONE);
                    viewHolder.holderLayer1.setBackgroundColor(Color.parseColor("#000000"));
                    viewHolder.holderLayer2.setBackgroundColor(Color.parseColor("#C1BDAE"));
                    viewHolder.holderLayer2.getLayoutParams().width = 0;
                    viewHolder.ivProgressBar.setVisibility(View.GONE);
                    answer.setRatio(0);
                }
                // Both listeners are recreated on each bind so they hold this bind's answer,
                // position and duration.
                viewHolder.rvAudioBg.setOnClickListener(new ClickListenerPlay(this, answer, position, durationTp));


                viewHolder.rlZan.setOnClickListener(new ClickListenerPraise(this, answer, viewHolder, position));
            }
        } else if (holder instanceof ViewHolderBottom) {
            ((ViewHolderBottom) holder).llItemBottom.setVisibility(showFooter ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Shared by all rows: ClickListenerPraise sets it after a successful praise, and
     * onBindViewHolder clears it.
     */
    boolean praiseAnimationPending = false;


    /**
     * Footer row, created for any view type other than 0.
     */
    protected class ViewHolderBottom extends RecyclerView.ViewHolder {
        @Bind(R.id.llItemBottom)
        LinearLayout llItemBottom;

        public ViewHolderBottom(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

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
        @Bind(R.id.rvAudioBg)
        View rvAudioBg;
        @Bind(R.id.vDiv)
        View vDiv;
        @Bind(R.id.ivAudio)
        AppCompatImageView ivAudio;
        @Bind(R.id.holderLayer1)
        View holderLayer1;
        @Bind(R.id.holderLayer2)
        View holderLayer2;
        @Bind(R.id.tvScore)
        TextView tvScore;
        @Bind(R.id.tvUnitTitle)
        TextView tvUnitTitle;
        @Bind(R.id.ivProgressBar)
        ImageView ivProgressBar;
        /**
         * The animator listener most recently added to lavPraise by the attach callback, kept so
         * the next attach can remove it.
         */
        Animator.AnimatorListener praiseAnimatorListener;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class ViewHolderHead extends RecyclerView.ViewHolder {
        @Bind(R.id.tvTitle)
        TextView tvTitle;

        public ViewHolderHead(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * audioTimeLength receives the int duration from ClickListenerPlay, widened to long.
     */
    public interface OnAudioPlayListener {
        void onAudioPlay(String audioUrl, int position, long audioTimeLength);
    }

    /**
     * Package-private so ClickListenerPlay can read it; while it is null, play taps do nothing.
     */
    OnAudioPlayListener audioPlayListener;

    public void setOnAudioPlayListener(OnAudioPlayListener audioPlayListener) {
        this.audioPlayListener = audioPlayListener;
    }
}
