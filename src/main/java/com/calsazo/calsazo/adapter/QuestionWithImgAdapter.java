/*
 * A RecyclerView adapter that lays out one question as up to three fixed rows, where each row's
 * view type equals its position. Row 0 is the title, row 1 the answer avatars with rlMore, and row
 * 2 the answer block, either audio or text with photos, plus an optional official reply.
 * getItemCount derives the row count from the stored BookDetailQuestionInfoWithUser,
 * onCreateViewHolder picks a layout and holder by view type, and onBindViewHolder fills each
 * holder according to its class. Clicks go out through the numbered listener classes, which read
 * the three public listener fields at click time; photo taps go to the DisplayController.
 */
package com.calsazo.calsazo.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ruffian.library.widget.RConstraintLayout;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.Baby;
import com.calsazo.calsazo.model.bean.BookDetailQuestionInfoAnswerWithUser;
import com.calsazo.calsazo.model.bean.BookDetailQuestionInfoOfficialReplyWithUser;
import com.calsazo.calsazo.model.bean.BookDetailQuestionInfoTitleWithUser;
import com.calsazo.calsazo.model.bean.BookDetailQuestionInfoWithUser;
import com.calsazo.calsazo.model.bean.UserInfo;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.ImageLoader;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.widget.IconImageSpan;

import java.util.List;

public class QuestionWithImgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Supplies the activity for the play icon resource, the context for image loading and screen
     * size, and showImageList for photo taps.
     */
    private DisplayController presenter;
    /**
     * Package-private so the listener classes can read the current question at click time. It
     * stays null until setQuestionInfo is called, and while it is null every bind path skips its
     * content.
     */
    BookDetailQuestionInfoWithUser questionInfo;
    /**
     * A cached row count: setQuestionInfo resets it to 1, and getItemCount may set it to 2 or 3
     * but never back to 1, so a raised count stays when neither condition holds on a later call.
     */
    private int viewTypeCount = 1;
    /**
     * The three listeners are public and are read by the click classes only when a click happens;
     * any that is left null makes its click do nothing.
     */
    public OnAnswerAudioClickListener audioClickListener;
    public OnReplyClickListener replyClickListener;
    public OnAudioUrlClickListener audioUrlClickListener;

    public QuestionWithImgAdapter(DisplayController presenter) {
        this.presenter = presenter;
    }

    public void setQuestionInfo(BookDetailQuestionInfoWithUser questionInfo) {
        this.questionInfo = questionInfo;
        // The reset must come before notifyDataSetChanged so that getItemCount starts from one row
        // for the new data.
        viewTypeCount = 1;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Examples: avatars plus a type 0 answer with an audio URL give 3; avatars alone give 2; a
        // type 1 answer with text but no avatars still gives 3, so row 1 is bound with no avatar
        // images.
        if (questionInfo != null) {
            //analysis avatar list
            if (questionInfo.getAnswerAvatars() != null && !questionInfo.getAnswerAvatars().isEmpty()) {
                viewTypeCount = 2;
            }
            //analysis answer
            if (questionInfo.getAnswer() != null) {
                BookDetailQuestionInfoAnswerWithUser answerInfo = questionInfo.getAnswer();
                int answerType = questionInfo.getAnswerType();
                // Answer types other than 0 and 1 leave the count as the avatar check set it.
                if (answerType == 0) {
                    //语音
                    if (!StringUtils.isEmpty(answerInfo.getAudioUrl())) {
                        viewTypeCount = 3;
                    }
                } else if (answerType == 1) {
                    List<String> picThumbUrls = answerInfo.getPicThumbUrls();
                    boolean picUrl = picThumbUrls != null && !picThumbUrls.isEmpty();
                    if (picUrl) {
                        viewTypeCount = 3;
                    }
                    // For a type 1 answer, either text or pictures alone is enough to add the
                    // answer row.
                    if (!StringUtils.isEmpty(answerInfo.getText())) {
                        viewTypeCount = 3;
                    }
                }
            }
        }
        return viewTypeCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_with_img_0, parent, false);
            return new ViewHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_with_img_1, parent, false);
            return new ViewHolder1(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_with_img_2_constraint, parent, false);
            return new ViewHolder2(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_with_img_bottom, parent, false);
            return new ViewHolderBottom(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 always gets the title layout, 1 the avatar layout and 2 the answer layout,
        // because the view type is the position itself.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Dispatches on the holder class, which onCreateViewHolder picked from the view type and
        // so from the position.
        if (holder instanceof ViewHolder) {
            //title view
            if (questionInfo != null) {
                ViewHolder holder1 = (ViewHolder) holder;
                BookDetailQuestionInfoTitleWithUser titleBean = questionInfo.getQuestion();
                if (titleBean != null) {
                    String audioUrl = titleBean.getAudioUrl();
                    // Without audio the title is plain text; with audio it gets a leading icon and
                    // the whole title becomes clickable.
                    if (StringUtils.isEmpty(audioUrl)) {
                        holder1.tvQuestionTitle.setText(titleBean.getText());
                    } else {
                        String content = titleBean.getText() == null ? "" : titleBean.getText();
                        // A null title text is treated as an empty string here.
                        SpannableString spannableString = new SpannableString("  " + content);
                        int qLength = content.length() + 2;
                        Drawable playIcon = presenter.getBaseActivity().getResources().getDrawable(R.drawable.icon_question_play_audio);
                        // A Drawable's bounds start empty, so this gives it its intrinsic size
                        // before it is placed in the span.
                        playIcon.setBounds(0, 0, playIcon.getIntrinsicWidth(), playIcon.getIntrinsicHeight());
                        spannableString.setSpan(new IconImageSpan(playIcon), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new QuestionWithImgAdapter$1(this, audioUrl), 0, qLength,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder1.tvQuestionTitle.setText(spannableString);
                        // A TextView dispatches touches to ClickableSpan.onClick only when it has
                        // a LinkMovementMethod.
                        holder1.tvQuestionTitle.setMovementMethod(LinkMovementMethod.getInstance());
                    }

                }
            }
        } else if (holder instanceof ViewHolder1) {
            //avatar
            ViewHolder1 holder1 = (ViewHolder1) holder;
            if (questionInfo != null) {
                List<String> avatars = questionInfo.getAnswerAvatars();
                if (avatars != null && !avatars.isEmpty()) {
                    int size = avatars.size();
                    // Only sizes 1 to 3 load images, each loading the first size URLs into the
                    // matching image views; a list longer than three loads none.
                    if (size == 3) {
                        for (int i = 0; i < 3; i++) {
                            ImageView iv = holder1.ivs.get(i);
                            String avatarUrl = avatars.get(i);
                            ImageLoader.load2(presenter.getContext(), avatarUrl, iv);
                        }
                    } else if (size == 2) {
                        for (int i = 0; i < 2; i++) {
                            ImageView iv = holder1.ivs.get(i);
                            String avatarUrl = avatars.get(i);
                            ImageLoader.load2(presenter.getContext(), avatarUrl, iv);
                        }
                    } else if (size == 1) {
                        ImageView iv = holder1.ivs.get(0);
                        String avatarUrl = avatars.get(0);
                        ImageLoader.load2(presenter.getContext(), avatarUrl, iv);
                    }
                }

                int answerType = questionInfo.getAnswerType();
                // A new listener is made on every bind and captures the answer type now; the
                // question id is read later, at click time.
                holder1.rlMore.setOnClickListener(new QuestionWithImgAdapter$2(this, answerType));

            }
        } else if (holder instanceof ViewHolder2) {
            ViewHolder2 holder2 = (ViewHolder2) holder;
            if (questionInfo != null) {
                int answerType = questionInfo.getAnswerType();
                final BookDetailQuestionInfoAnswerWithUser answerInfo = questionInfo.getAnswer();
                BookDetailQuestionInfoOfficialReplyWithUser replyBean = questionInfo.getOfficialReply();
                // Each branch sets clReply's visibility, so a holder that is bound again does not
                // keep the previous state.
                if (replyBean != null) {
                    holder2.clReply.setVisibility(View.VISIBLE);
                    String avatar = replyBean.getAvatar();
                    String replyName = replyBean.getName();
                    String replyTxt = replyBean.getContent();
                    String replyTime = replyBean.getCreateTime();
                    // An empty avatar URL leaves ivReplyImg as it was.
                    if (!StringUtils.isEmpty(avatar)) {
                        ImageLoader.load2(presenter.getContext(), avatar, holder2.ivReplyImg);
                    }
                    holder2.tvReplyName.setText(replyName);
                    holder2.tvReplyTxt.setText(replyTxt);
                    holder2.tvReplyTime.setText(replyTime);
                } else {
                    holder2.clReply.setVisibility(View.GONE);
                }

                if (answerInfo != null) {
                    if (answerType == 0) {
                        //语音
                        holder2.llAudio.setVisibility(View.VISIBLE);
                        holder2.llImgAndTxt.setVisibility(View.GONE);
                        String audioUrl = answerInfo.getAudioUrl();
                        String audioLen = answerInfo.getAudioLength();
                        // The audio length is a whole number of seconds given as a string, and an
                        // empty value gives 0. For "15", time is 15 and durationMs is 15000.
                        int time = StringUtils.isEmpty(audioLen) ? 0 : Integer.valueOf(audioLen);
                        int durationMs = time * 1000;
                        if (!StringUtils.isEmpty(audioUrl)) {
                            bindUserAvatar(holder2);
                            String timeText = StringUtils.formatDuration(time);
                            holder2.tvQuestion4AnswerAudio.setText(timeText);
                            // While audio plays, holderLayer2 is sized to the played share of
                            // holderLayer1's layout width, and the progress image is shifted to
                            // its right edge.
                            if (questionInfo.isPlaying()) {
                                //播放中
                                holder2.holderLayer1.setBackgroundColor(Color.parseColor("#C1BDAE"));
                                float ratio = questionInfo.getRatio();
                                if (ratio > 0) {
                                    holder2.ivProgressBar.setVisibility(View.VISIBLE);
                                    holder2.holderLayer2.setVisibility(View.VISIBLE);
                                    holder2.holderLayer2.setBackgroundColor(Color.parseColor("#000000"));
                                } else {
                                    holder2.ivProgressBar.setVisibility(View.GONE);
                                    holder2.holderLayer2.setVisibility(View.GONE);
                                    holder2.holderLayer2.setBackgroundColor(Color.parseColor("#C1BDAE"));
                                }
                                ViewGroup.LayoutParams layoutParams1 = holder2.holderLayer1.getLayoutParams();
                                ViewGroup.LayoutParams layoutParams2 = holder2.holderLayer2.getLayoutParams();
                                int layWidth = layoutParams1.width;
                                // For example, a width of 300 and a ratio of 0.4 give 120, and a
                                // ratio of 0 gives the 1.0 minimum. layoutParams1.width must be a
                                // fixed size; a negative constant such as MATCH_PARENT also gives
                                // 1.
                                float width2 = Math.max(1.0F, layWidth * ratio);
                                layoutParams2.width = (int) width2;
                                holder2.ivProgressBar.setTranslationX(width2);
                            } else {
                                //未播放
                                holder2.holderLayer2.setVisibility(View.GONE);
                                holder2.holderLayer1.setBackgroundColor(Color.parseColor("#000000"));
                                holder2.holderLayer2.setBackgroundColor(Color.parseColor("#C1BDAE"));
                                ViewGroup.LayoutParams layoutParams2 = holder2.holderLayer2.getLayoutParams();
                                layoutParams2.width = 0;
                                holder2.ivProgressBar.setVisibility(View.GONE);
                                // Storing a ratio of 0 back into questionInfo means the next
                                // playing bind starts with the progress layer hidden.
                                questionInfo.setRatio(0);
                            }

                            // llAudio gets a new listener on each bind, carrying the formatted
                            // time, duration and URL from this pass.
                            holder2.llAudio.setOnClickListener(new QuestionWithImgAdapter$3(this, holder2, timeText,
                                    durationMs, audioUrl, position));
                        } else {
                            holder2.clReply.setVisibility(View.GONE);
                        }

                    } else if (answerType == 1) {
                        //图文
                        holder2.llAudio.setVisibility(View.GONE);
                        holder2.llImgAndTxt.setVisibility(View.VISIBLE);
                        holder2.tvQuestion4Answer.setText(answerInfo.getText());
                        // A quarter of the screen width minus 190dp. For example, if the screen is
                        // 1080px and 190dp comes to 570px, the width is (1080 - 570) / 4 = 127
                        // after integer division.
                        int width = (ScreenUtils.getScreenWidth(presenter.getContext())
                                - ScreenUtils.dp2px(presenter.getContext(), 190.0F)) / 4;
                        StringUtils.limitTextWidth(holder2.tvQuestion4Answer, width);
                        bindUserAvatar(holder2);
                        // A null or empty list hides the photo row.
                        if (answerInfo.getPicThumbUrls() == null || answerInfo.getPicThumbUrls().isEmpty()) {
                            holder2.rvAnswerPhotos.setVisibility(View.GONE);
                        } else {
                            holder2.rvAnswerPhotos.setVisibility(View.VISIBLE);
                            // A new inner adapter and layout manager are created on every bind, so
                            // the row always shows this answer's thumbnails.
                            ImgItemQuestionAdapter mAdapter = new ImgItemQuestionAdapter(presenter);
                            holder2.rvAnswerPhotos.setLayoutManager(new LinearLayoutManager(presenter.getContext(),
                                    LinearLayoutManager.HORIZONTAL, false));
                            holder2.rvAnswerPhotos.setNestedScrollingEnabled(false);
                            mAdapter.setImageUrls(answerInfo.getPicThumbUrls());
                            holder2.rvAnswerPhotos.setAdapter(mAdapter);

                            mAdapter.setOnItemClickListener(new ImgItemQuestionAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(RecyclerView.ViewHolder holder, View view, int pos) {
                                    // Thumbnails are shown in the row, but a tap opens the
                                    // getPicUrls list at the tapped position; the call is skipped
                                    // when that list has no entries.
                                    if (!answerInfo.getPicUrls().isEmpty())
                                        presenter.showImageList(answerInfo.getPicUrls(), pos);
                                }
                            });
                        }
                    }
                }
            }
        }
    }

    /**
     * Looks for the logged-in user's baby whose id equals getLoginBabyId and loads that baby's
     * avatar into ivUserImg. With no user, no babies, no match or an empty avatar, the image view
     * is left unchanged.
     */
    private void bindUserAvatar(ViewHolder2 holder2) {
        UserInfo userInfo = AppPreferences.getUserInfo();
        if (userInfo != null) {
            String avatar = null;
            List<Baby> babies = userInfo.getBabies();
            if (babies != null && !babies.isEmpty()) {
                for (int j = 0; j < babies.size(); j++) {
                    Baby baby = babies.get(j);
                    if (baby.getBabyId().equals(userInfo.getLoginBabyId())) {
                        avatar = baby.getAvatar();
                        // The first matching baby wins.
                        break;
                    }
                }
            }
            if (!StringUtils.isEmpty(avatar)) {
                ImageLoader.load2(presenter.getContext(), avatar, holder2.ivUserImg);
            }
        }
    }

    public void setAudioClickListener(OnAnswerAudioClickListener audioClickListener) {
        this.audioClickListener = audioClickListener;
    }

    public void setReplyClickListener(OnReplyClickListener replyClickListener) {
        this.replyClickListener = replyClickListener;
    }

    public void setAudioUrlClickListener(OnAudioUrlClickListener audioUrlClickListener) {
        this.audioUrlClickListener = audioUrlClickListener;
    }

    /**
     * The title row holder; ButterKnife.bind fills tvQuestionTitle through
     * QuestionWithImgAdapter$ViewHolder$$ViewBinder.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvQuestionTitle)
        TextView tvQuestionTitle;

        public ViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
        }
    }

    /**
     * The avatar row holder; ivs holds the three image views in the order ivImg1, ivImg2, ivImg3.
     */
    protected class ViewHolder1 extends RecyclerView.ViewHolder {
        @Bind(R.id.rlMore)
        RelativeLayout rlMore;
        @Bind({R.id.ivImg1, R.id.ivImg2, R.id.ivImg3})
        List<ImageView> ivs;

        public ViewHolder1(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
        }
    }

    /**
     * The answer row holder with both the audio block llAudio and the text-and-photos block
     * llImgAndTxt; onBindViewHolder shows one and hides the other according to the answer type,
     * and clReply holds the official reply.
     */
    protected class ViewHolder2 extends RecyclerView.ViewHolder {
        @Bind(R.id.ivUserImg)
        ImageView ivUserImg;
        @Bind(R.id.llAudio)
        RConstraintLayout llAudio;
        @Bind(R.id.llImgAndTxt)
        LinearLayout llImgAndTxt;
        @Bind(R.id.holderLayer1)
        View holderLayer1;
        @Bind(R.id.holderLayer2)
        View holderLayer2;
        @Bind(R.id.ivProgressBar)
        ImageView ivProgressBar;
        @Bind(R.id.ivAudio)
        AppCompatImageView ivAudio;
        @Bind(R.id.tvQuestion4AnswerAudio)
        TextView tvQuestion4AnswerAudio;
        @Bind(R.id.tvQuestion4Answer)
        TextView tvQuestion4Answer;
        @Bind(R.id.rvAnswerPhotos)
        RecyclerView rvAnswerPhotos;
        @Bind(R.id.tvReplyName)
        TextView tvReplyName;
        @Bind(R.id.tvReplyTxt)
        TextView tvReplyTxt;
        @Bind(R.id.tvReplyTime)
        TextView tvReplyTime;
        @Bind(R.id.ivReplyImg)
        ImageView ivReplyImg;
        @Bind(R.id.clReply)
        RConstraintLayout clReply;

        public ViewHolder2(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
        }
    }

    /**
     * The holder that onCreateViewHolder returns for view types above 2, inflated from the bottom
     * layout.
     */
    protected class ViewHolderBottom extends RecyclerView.ViewHolder {
        @Bind(R.id.vBottom)
        View vBottom;

        public ViewHolderBottom(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
        }
    }

    /**
     * millisecond receives the duration computed as seconds times 1000, and position is the
     * adapter position at bind time.
     */
    public interface OnAnswerAudioClickListener {
        void onAudioClick(TextView textView, String audioTimeStr, long millisecond, String audioUrl, int position);
    }

    public interface OnReplyClickListener {
        /**
         * Called with the question id read at click time, the answer type captured at bind time
         * and the question info's name.
         */
        void onReplyClick(String questionId, int answerType, String mJurName);
    }

    public interface OnAudioUrlClickListener{
        /**
         * Receives the title's audio URL when the title span is clicked.
         */
        void onAudioUrlClick(String audioUrl);
    }
}
