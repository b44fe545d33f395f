/*
 * Shows a list of answers, each with an audio clip, a praise (thumb-up) toggle, a playback
 * progress bar and an optional reply, and can add one footer row after them. setAnswers fills the
 * adapter's own list. Each bind reads the bean's playing, ratio and praised state and attaches
 * click handlers. Audio clicks go to the registered OnAudioClickListener. A praise click sends the
 * toggled state through RequestApi; on success it updates the bean, sets praiseAnimPending and
 * calls notifyItemChanged, so that rebind plays the Lottie animation.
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
import com.mabeijianxi.jianxiexpression.widget.ExpressionTextView;
import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.RequestApi;
import com.calsazo.calsazo.model.bean.AnswerInfoBean;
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

public class AnswerListWithAudioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 声明页脚类型
    private static final int TYPE_FOOTER = -1;
    // true的话显示底部Item
    private boolean showFooter = false;

    DisplayController presenter;
    List<AnswerInfoBean> answers;
    RequestApi answerModel;
    OnAudioClickListener audioClickListener;
    /**
     * Set after a successful praise. The next bind of any praised row consumes it and clears it,
     * so the post-praise animation plays once.
     */
    boolean praiseAnimPending = false;

    /**
     * The list is created here and is only cleared and refilled afterwards, so the adapter keeps
     * its own list instead of the caller's.
     */
    public AnswerListWithAudioAdapter(DisplayController presenter) {
        this.presenter = presenter;
        this.answers = new ArrayList<>();
        answerModel = new RequestApi();
    }

    /**
     * Copies the entries into the internal list; passing null just empties it. Always triggers a
     * full refresh.
     */
    public void setAnswers(List<AnswerInfoBean> answers) {
        this.answers.clear();
        if (answers != null) {
            this.answers.addAll(answers);
        }

        notifyDataSetChanged();
    }

    /**
     * Does not notify the RecyclerView, so the change appears only at the next refresh, such as
     * setAnswers or a notify call.
     */
    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
    }

    @Override
    public int getItemCount() {
        // Example: 3 answers with the footer on gives 4 items, and without it 3. An empty list
        // gives 0 even with the footer on, so the footer never shows alone.
        return answers == null || answers.isEmpty() ? 0 : (showFooter ? answers.size() + 1 : answers.size());
    }

    @Override
    public int getItemViewType(int position) {
        if (getItemCount() == 0) {
            return 0;
        }

        // 最后一个Item设置为FooterView
        if (showFooter && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }

        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 0, which here means TYPE_FOOTER, inflates the footer layout.
        if (viewType == 0) {
            // 1、填充布局
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_answer_with_audio_constraint,
                    parent, false);
            // 2、new Viewholder
            ViewHolder holder = new ViewHolder(view);
            // 3、返回Holder
            return holder;

        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nomore, parent, false);
            return new ItemBottomViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Footer holders skip all answer binding and only set their visibility below.
        if (holder instanceof AnswerListWithAudioAdapter.ViewHolder) {
            final AnswerInfoBean answer = answers.get(position);
            if (answer != null) {

                final ViewHolder viewHolder = (AnswerListWithAudioAdapter.ViewHolder) holder;
                // The item view's tag holds the attach listener from the previous bind. It is
                // removed first so rebinding a recycled view does not pile up listeners that
                // capture an old answer.
                if (viewHolder.itemView.getTag() != null) {
                    viewHolder.itemView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) viewHolder.itemView.getTag());
                }
                View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        // On attach, the static icon is reset from the current praised state. An
                        // animator listener is added that puts the thumb-up image back after the
                        // animation ends, but only if the answer is praised.
                        viewHolder.lavPraise.setImageResource(answer.isPraised() ? R.drawable.icon_thumb_up : R.drawable.icon_no_thumb);
                        viewHolder.lavPraise.addAnimatorListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation, boolean b) {
                                LogUtil.log("end2");
                                if (answer.isPraised())
                                    viewHolder.lavPraise.setImageResource(R.drawable.icon_thumb_up);
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                LogUtil.log("end");
                                if (answer.isPraised())
                                    viewHolder.lavPraise.setImageResource(R.drawable.icon_thumb_up);
                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }

                            @Override
                            public void onAnimationStart(Animator animation, boolean b) {

                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }
                        });
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        // Detaching drops every animator listener on the Lottie view, so the next
                        // attach adds exactly one fresh listener.
                        viewHolder.lavPraise.removeAllAnimatorListeners();
                    }
                };
                viewHolder.itemView.addOnAttachStateChangeListener(listener);
                viewHolder.itemView.setTag(listener);

                // With no avatar URL, the placeholder is loaded explicitly, so a recycled row does
                // not keep the previous user's image.
                if (!StringUtils.isEmpty(answer.getBabyAvatar())) {
                    Picasso.with(presenter.getContext()).load(answer.getBabyAvatar()).placeholder(R.drawable.icon_book_placeholder).into(viewHolder.ivUserImg);
                } else {
                    Picasso.with(presenter.getContext()).load(R.drawable.icon_book_placeholder).into(viewHolder.ivUserImg);
                }

                // Only a praised row plays the animation, and only while the flag is set. The play
                // step is posted to the view's queue to run after this bind. The flag is cleared
                // at once, so no other row replays it.
                if (answer.isPraised() && praiseAnimPending) {
                    viewHolder.lavPraise.post(new Runnable() {
                        @Override
                        public void run() {
                            viewHolder.lavPraise.setAnimation("thumb_up.json");
                            viewHolder.lavPraise.playAnimation();
                        }
                    });
                    praiseAnimPending = false;
                } else
                    viewHolder.lavPraise.setImageResource(answer.isPraised() ? R.drawable.icon_thumb_up : R.drawable.icon_no_thumb);

                // INVISIBLE, not GONE, hides a zero or negative count while the count keeps its
                // layout space.
                if (answer.getPraiseNum() <= 0) {
                    viewHolder.tvZanNum.setVisibility(View.INVISIBLE);
                } else {
                    viewHolder.tvZanNum.setVisibility(View.VISIBLE);
                }

                viewHolder.tvZanNum.setTextColor(Color.parseColor(answer.isPraised() ? "#F3BA61" : "#999999"));
                viewHolder.ivVip.setVisibility(answer.isVip() ? View.VISIBLE : View.INVISIBLE);

                viewHolder.tvUserName.setText(answer.getBabyName());
                viewHolder.tvUserAge.setText(answer.getAge());
                viewHolder.tvCreateTime.setText(answer.getCreateTime());
                viewHolder.tvZanNum.setText(String.valueOf(answer.getPraiseNum()));
                int lengthSecond = answer.getAudioLength();
                // The audio length is stored in seconds. For example, 15 becomes 15000 ms for the
                // click callback, while the label is formatted from the seconds.
                final int lengthMillisecond = answer.getAudioLength() * 1000;
                String length = StringUtils.formatTime(lengthSecond);
                viewHolder.tvAudioLength.setText(length);

                // A playing row draws a progress bar: holderLayer2 is widened to ratio ×
                // holderLayer1's width. Example: a width of 300 and a ratio of 0.25 give a width
                // of 75, and the progress icon moves 75 px right. Math.max keeps the result at
                // least 1.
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
                    ViewGroup.LayoutParams p1 = viewHolder.holderLayer1.getLayoutParams();
                    ViewGroup.LayoutParams p2 = viewHolder.holderLayer2.getLayoutParams();
                    float w2 = Math.max(1, p1.width * ratio);
                    p2.width = (int) w2;
                    viewHolder.ivProgressBar.setTranslationX(w2);
                } else {
                    viewHolder.holderLayer2.setVisibility(View.GONE);
                    viewHolder.holderLayer1.setBackgroundColor(Color.parseColor("#000000"));
                    viewHolder.holderLayer2.setBackgroundColor(Color.parseColor("#C1BDAE"));
                    viewHolder.holderLayer2.getLayoutParams().width = 0;
                    viewHolder.ivProgressBar.setVisibility(View.GONE);
                    answer.setRatio(0);
                }

                viewHolder.rvAudioBg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicks do nothing without an audio URL or a registered listener. The
                        // adapter's own list and the bound position are passed on with the length
                        // in milliseconds.
                        if (!StringUtils.isEmpty(answer.getAudioUrl()) && audioClickListener != null) {
                            audioClickListener.onAudioClick(answer.getAudioUrl(), answers, position, lengthMillisecond);
                        }
                    }
                });

                viewHolder.rlZan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicks that come too quickly are dropped before any request or loading
                        // dialog starts.
                        if (ClickUtil.isFastClick()) {
                            return;
                        }

                        // With no network, the helper handles the notice and nothing is sent.
                        if (NetworkAndTextUtils.checkNetworkAndNotify(presenter.getContext())) {
                            presenter.getBaseActivity().showLoading("数据提交中...");
                            // The toggled state is fixed before the request, so the server call
                            // and the local update both use the same value.
                            final boolean newPraiseState = !answer.isPraised();
                            answerModel.praiseAnswer(answer.getAnswerId(), newPraiseState, new BaseModel.ResultCallback<Map>() {
                                @Override
                                public void onSuccess(Map data) {
                                    if (data != null) {
                                        // The cast expects the response map to hold code as a
                                        // Double. A code of 0 counts as success; any other code
                                        // shows msg in a toast.
                                        double code = (Double) data.get("code");
                                        String msg = (String) data.get("msg");
                                        if (code == 0.0) {
                                            // Only a new praise plays the animation now. Setting
                                            // the flag makes the rebind from notifyItemChanged
                                            // play it again.
                                            if (newPraiseState) {
                                                viewHolder.lavPraise.playAnimation();
                                                praiseAnimPending = true;
                                            }
                                            // The position captured at bind time picks the bean to
                                            // update. Example: praising an answer with 4 praises
                                            // makes it 5, and un-praising makes it 3.
                                            answers.get(position).setPraised(newPraiseState);
                                            answers.get(position).setPraiseNum(newPraiseState ? answer.getPraiseNum() + 1 : answer.getPraiseNum() - 1);
                                            if (answers.get(position).getPraiseNum() <= 0) {
                                                viewHolder.tvZanNum.setVisibility(View.INVISIBLE);
                                            } else {
                                                viewHolder.tvZanNum.setVisibility(View.VISIBLE);
                                            }
                                            // Rebinding this row applies the new icon, count
                                            // colour and pending animation through the normal bind
                                            // path.
                                            notifyItemChanged(position);
                                        } else {
                                            ToastUtil.show(msg);
                                        }
                                    }
                                    // The loading dialog is closed after any success response,
                                    // including a null map or an error code.
                                    presenter.getBaseActivity().dismissLoadingDialog();
                                }

                                @Override
                                public void onFailure(int responseCode, String msg) {
                                    presenter.getBaseActivity().dismissLoadingDialog();
                                }

                                @Override
                                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                                    presenter.getBaseActivity().dismissLoadingDialog();
                                    // A 401 error also sends the user to login, through the
                                    // presenter.
                                    if (errorInfo.code == 401) {
                                        presenter.toLogin(true);
                                    }
                                }
                            });

                        }
                    }
                });
                // The reply block appears only when the answer has a comment; otherwise it is
                // hidden.
                if(answer.getComment() != null){
                    // With no avatar URL the image is cleared, so a recycled view does not keep
                    // the previous one.
                    if(answer.getComment().getAvatar()!= null && answer.getComment().getAvatar().length()>0){
                        Picasso.with(presenter.getContext()).load(answer.getComment().getAvatar()).into(viewHolder.civ_reply_header);
                    }else{
                        Picasso.with(presenter.getContext()).cancelRequest(viewHolder.civ_reply_header);
                        viewHolder.civ_reply_header.setImageDrawable(null);
                    }
                    viewHolder.rl_reply_all.setVisibility(View.VISIBLE);
                    // Name, content and time are cleared when missing, so null fields do not keep
                    // text from the recycled view.
                    if(answer.getComment().getName() != null){
                        viewHolder.tv_user_name_reply.setText(answer.getComment().getName());
                    }else{
                        viewHolder.tv_user_name_reply.setText("");
                    }
                    if(answer.getComment().getContent() != null){
                        // Emoji are sized at 1.3 times the text size. For example, 14 px text
                        // gives (int) 18.2 = 18 px.
                        viewHolder.tv_comments_content_reply.setExpressionSize((int) (viewHolder.tv_comments_content_reply.getTextSize() * 1.3));
                        viewHolder.tv_comments_content_reply.setText(answer.getComment().getContent());
                    }else{
                        viewHolder.tv_comments_content_reply.setText("");
                    }
                    if(answer.getComment().getCreateTime() != null){
                        viewHolder.tv_reply_time.setText(answer.getComment().getCreateTime());
                    }else{
                        viewHolder.tv_reply_time.setText("");
                    }
                }else{
                    viewHolder.rl_reply_all.setVisibility(View.GONE);
                }
            }
        } else if (holder instanceof ItemBottomViewHolder) {
            ((ItemBottomViewHolder) holder).llItemBottom.setVisibility(showFooter ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Registered once by the owner; bound click handlers read it only when clicked, so it can be
     * set after binding.
     */
    public void setAudioClickListener(OnAudioClickListener audioClickListener) {
        this.audioClickListener = audioClickListener;
    }

    /**
     * 页脚
     */
    protected class ItemBottomViewHolder extends RecyclerView.ViewHolder {
        /**
         * Found by id in the constructor; the footer bind only changes its visibility.
         */
        LinearLayout llItemBottom;

        public ItemBottomViewHolder(View itemView) {
            super(itemView);
            llItemBottom = (LinearLayout) itemView.findViewById(R.id.llItemBottom);
        }
    }

    /**
     * ButterKnife fills every field by view id when the holder is built, and the bind step only
     * changes their content.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivUserImg)
        CircleImageView ivUserImg;
        @Bind(R.id.ivVip)
        ImageView ivVip;
        @Bind(R.id.ivPlay)
        ImageView ivPlay;
        @Bind(R.id.lavPraise)
        LottieAnimationView lavPraise;
        @Bind(R.id.tvUserName)
        TextView tvUserName;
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

        @Bind(R.id.civ_reply_header)
        CircleImageView civ_reply_header;
        @Bind(R.id.rl_reply_all)
        RelativeLayout rl_reply_all;
        @Bind(R.id.tv_user_name_reply)
        TextView tv_user_name_reply;
        @Bind(R.id.tv_comments_content_reply)
        ExpressionTextView tv_comments_content_reply;
        @Bind(R.id.tv_reply_time)
        TextView tv_reply_time;

        @Bind(R.id.ivAudio)
        AppCompatImageView ivAudio;

        @Bind(R.id.holderLayer1)
        View holderLayer1;
        @Bind(R.id.holderLayer2)
        View holderLayer2;
        @Bind(R.id.ivProgressBar)
        ImageView ivProgressBar;

        /**
         * Binding happens once per inflated row, because RecyclerView reuses the holder for later
         * binds.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The index is the adapter position of the clicked answer in the list passed with it. The
     * duration is in milliseconds.
     */
    public interface OnAudioClickListener {
        void onAudioClick(String audioUrl, List<AnswerInfoBean> list, int index, long audioDuration);
    }

}
