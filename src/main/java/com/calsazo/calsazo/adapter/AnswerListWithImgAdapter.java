/*
 * Binds a list of answers into a RecyclerView, one row per answer, plus an optional trailing
 * footer row. Each row shows the avatar, name, age, time, text, praise icon and count, an optional
 * horizontal thumbnail strip and an optional reply block. The presenter supplies the context, the
 * image viewer and the activity. Tapping a row's praise area goes through AnswerItemClickListener
 * to praiseModel. The response callback updates the answer, sets needPraiseAnimation and calls
 * notifyItemChanged, so the next bind of a praised row plays the thumb-up animation once.
 */
package com.calsazo.calsazo.adapter;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.mabeijianxi.jianxiexpression.widget.ExpressionTextView;
import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.RequestApi;
import com.calsazo.calsazo.model.bean.AnswerInfoBean;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.LogUtil;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AnswerListWithImgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Adapter-owned list: setAnswers copies into it instead of keeping the caller's list, and the
     * praise callback edits its entries in place.
     */
    List<AnswerInfoBean> answers;
    DisplayController presenter;
    RequestApi praiseModel;
    /**
     * When true, getItemCount adds one footer row after the answers, but only when there is at
     * least one answer.
     */
    private boolean hasFooter = false;

    public void setAnswers(List<AnswerInfoBean> answers) {
        // A null argument just empties the list; every row is then redrawn.
        this.answers.clear();
        if (answers != null) {
            this.answers.addAll(answers);
        }
        notifyDataSetChanged();
    }

    public AnswerListWithImgAdapter(DisplayController controller) {
        presenter = controller;
        answers = new ArrayList<>();
        praiseModel = new RequestApi();
    }

    /**
     * Does not notify by itself, so the footer appears or disappears only on the next notify or
     * layout.
     */
    public void setHasFooter(boolean flag) {
        this.hasFooter = flag;
    }

    @Override
    public int getItemCount() {
        // Example: 3 answers with the footer give 4 items, 3 without it; 0 answers give 0 even
        // with the footer, so an empty list shows no footer.
        return answers == null || answers.isEmpty() ? 0 : hasFooter ? (answers.size() + 1) : answers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is always the last position; with 3 answers and a footer, position 3 is type
        // -1 and positions 0 to 2 are type 0.
        if (getItemCount() != 0 && hasFooter && position == getItemCount() - 1) {
            return -1;
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 0 inflates the footer layout.
        if (viewType == 0) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_answer_with_img, parent, false);
            return new AnswerViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nomore, parent, false);
            return new BottomViewHolder(v);
        }
    }

    /**
     * Set by the praise callback after a successful praise; the next bind of a praised row
     * consumes it, so only one row animates per praise.
     */
    boolean needPraiseAnimation = false;

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof AnswerViewHolder) {
            final AnswerViewHolder viewHolder = (AnswerViewHolder) holder;

            final AnswerInfoBean answer = answers.get(position);
            if (answer == null) {
                return;
            }

            // Rows are recycled, so the attach listener from the earlier bind, kept in the tag, is
            // removed first; otherwise listeners would pile up on the view.
            if (viewHolder.itemView.getTag() != null) {
                viewHolder.itemView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) viewHolder.itemView.getTag());
            }

            View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View view) {
                    // On each attach, the static icon is restored and an animator listener is
                    // added so a praised answer ends on the thumb-up image.
                    viewHolder.praiseAnimation.setImageResource(answer.isPraised() ? R.drawable.icon_thumb_up : R.drawable.icon_no_thumb);
                    viewHolder.praiseAnimation.addAnimatorListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        // Both end overloads are overridden with the same body, so the icon is set
                        // whichever one the animator calls.
                        @Override
                        public void onAnimationEnd(Animator animator) {
                            LogUtil.debug("end");
                            if(answer.isPraised()){
                                viewHolder.praiseAnimation.setImageResource(R.drawable.icon_thumb_up);
                            }
                        }

                        @Override
                        public void onAnimationEnd(Animator animator, boolean b) {
                            LogUtil.debug("end2");
                                if(answer.isPraised()){
                                viewHolder.praiseAnimation.setImageResource(R.drawable.icon_thumb_up);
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
                    });
                }

                @Override
                public void onViewDetachedFromWindow(View view) {
                    // Pairs with the add on attach, so animator listeners do not accumulate across
                    // detach and reattach cycles.
                    viewHolder.praiseAnimation.removeAllAnimatorListeners();
                }
            };
            viewHolder.itemView.addOnAttachStateChangeListener(attachListener);
            // Kept in the tag so the next bind of this view can find and remove it.
            viewHolder.itemView.setTag(attachListener);

            // With no avatar URL, the placeholder drawable is loaded as the image itself.
            if (!StringUtils.isEmpty(answer.getBabyAvatar())) {
                Picasso.with(presenter.getContext()).load(answer.getBabyAvatar()).placeholder(R.drawable.icon_book_placeholder).into(viewHolder.avatarImage);
            } else {
                Picasso.with(presenter.getContext()).load(R.drawable.icon_book_placeholder).into(viewHolder.avatarImage);
            }

            if (answer.isPraised() && needPraiseAnimation) {
                // Posted so it runs after the current pass. Clearing the flag at once means later
                // binds of other praised rows show the static icon.
                viewHolder.praiseAnimation.post(new Runnable() {
                    @Override
                    public void run() {
                        viewHolder.praiseAnimation.setAnimation("thumb_up.json");
                        viewHolder.praiseAnimation.playAnimation();
                    }
                });
                needPraiseAnimation = false;
            } else {
                viewHolder.praiseAnimation.setImageResource(answer.isPraised() ? R.drawable.icon_thumb_up : R.drawable.icon_no_thumb);
            }

            // A zero or negative count hides the number but keeps its space (INVISIBLE, not GONE).
            if (answer.getPraiseNum() <= 0) {
                viewHolder.praiseCountText.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.praiseCountText.setVisibility(View.VISIBLE);
            }
            viewHolder.praiseCountText.setTextColor(Color.parseColor(answer.isPraised() ? "#F3BA61" : "#999999"));
            viewHolder.vipIcon.setVisibility(answer.isVip() ? View.VISIBLE : View.INVISIBLE);
            viewHolder.nameText.setText(answer.getBabyName());
            viewHolder.ageText.setText(answer.getAge());
            viewHolder.createTimeText.setText(answer.getCreateTime());
            viewHolder.praiseCountText.setText(String.valueOf(answer.getPraiseNum()));
            viewHolder.contentText.setText(answer.getText());
            // A new listener on each bind captures this bind's answer, holder and position.
            viewHolder.praiseLayout.setOnClickListener(new AnswerItemClickListener(this, answer, viewHolder, position));

            // getThumbPicUrls must return a list; an empty one hides the strip.
            if (answer.getThumbPicUrls().isEmpty()) {
                viewHolder.thumbRecycler.setVisibility(View.GONE);
            } else {
                viewHolder.thumbRecycler.setVisibility(View.VISIBLE);
                // A new image adapter and layout manager are created on every bind that has
                // thumbnails.
                final ImgItemAdapter imgAdapter = new ImgItemAdapter(presenter);
                viewHolder.thumbRecycler.setLayoutManager(new LinearLayoutManager(presenter.getContext(), LinearLayoutManager.HORIZONTAL, false));
                viewHolder.thumbRecycler.setNestedScrollingEnabled(false);
                imgAdapter.setImages(answer.getThumbPicUrls());
                viewHolder.thumbRecycler.setAdapter(imgAdapter);
                imgAdapter.setOnItemClickListener(new ImgItemAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView.ViewHolder viewHolder, View v, int position) {
                        // The tapped thumbnail index is used as the start index into getPicUrls,
                        // so both lists must share positions.
                        if (!answer.getPicUrls().isEmpty()) {
                            presenter.showImageList(answer.getPicUrls(), position);
                        }
                    }
                });
            }

            // Each reply field is set when it is non-null and cleared otherwise, so a recycled row
            // does not keep the text or avatar of an earlier reply.
            if (answer.getComment() != null) {
                if (answer.getComment().getAvatar() != null && answer.getComment().getAvatar().length() > 0) {
                    Picasso.with(presenter.getContext()).load(answer.getComment().getAvatar()).into(viewHolder.replyAvatar);
                } else {
                    // Cancelling the pending load stops a late image from an earlier row from
                    // landing after the view is cleared.
                    Picasso.with(presenter.getContext()).cancelRequest(viewHolder.replyAvatar);
                    viewHolder.replyAvatar.setImageDrawable(null);
                }
                viewHolder.replyLayout.setVisibility(View.VISIBLE);

                if (answer.getComment().getName() != null) {
                    viewHolder.replyNameText.setText(answer.getComment().getName());
                } else {
                    viewHolder.replyNameText.setText("");
                }

                if (answer.getComment().getContent() != null) {
                    // Expressions are drawn at 1.3 times the text size, truncated to int; for
                    // example, 40px text gives 52px expressions.
                    viewHolder.replyContentText.setExpressionSize((int) (viewHolder.replyContentText.getTextSize() * 1.3));
                    viewHolder.replyContentText.setText(answer.getComment().getContent());
                } else {
                    viewHolder.replyContentText.setText("");
                }

                if (answer.getComment().getCreateTime() != null) {
                    viewHolder.replyTimeText.setText(answer.getComment().getCreateTime());
                } else {
                    viewHolder.replyTimeText.setText("");
                }
            } else {
                viewHolder.replyLayout.setVisibility(View.GONE);
            }
        } else if (holder instanceof BottomViewHolder) {
            BottomViewHolder viewHolder = (BottomViewHolder) holder;
            // Visibility follows the current flag, so turning hasFooter off hides a footer that is
            // already bound.
            viewHolder.bottomLayout.setVisibility(hasFooter ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Looks up the row's views once when the holder is created, so binding does not repeat
     * findViewById.
     */
    protected class AnswerViewHolder extends RecyclerView.ViewHolder {
        CircleImageView avatarImage;
        LottieAnimationView  praiseAnimation;
        ImageView vipIcon;
        TextView nameText;
        TextView ageText;
        TextView createTimeText;
        TextView praiseCountText;
        TextView contentText;
        RelativeLayout praiseLayout;
        RecyclerView thumbRecycler;
        View divider;
        CircleImageView replyAvatar;
        RelativeLayout replyLayout;
        TextView replyNameText;
        ExpressionTextView replyContentText;
        TextView replyTimeText;

        public AnswerViewHolder(View v) {
            super(v);
            avatarImage = (CircleImageView) v.findViewById(R.id.ivUserImg);
            vipIcon = (ImageView) v.findViewById(R.id.ivVip);
            praiseAnimation = (LottieAnimationView ) v.findViewById(R.id.lavPraise);
            nameText = (TextView) v.findViewById(R.id.tvUserName);
            ageText = (TextView) v.findViewById(R.id.tvUserAge);
            createTimeText = (TextView) v.findViewById(R.id.tvCreateTime);
            praiseCountText = (TextView) v.findViewById(R.id.tvZanNum);
            contentText = (TextView) v.findViewById(R.id.tvCommentContent);
            praiseLayout = (RelativeLayout) v.findViewById(R.id.rlZan);
            thumbRecycler = (RecyclerView) v.findViewById(R.id.mRecyclerView);
            divider = v.findViewById(R.id.vDiv);

            replyAvatar = (CircleImageView) v.findViewById(R.id.civ_reply_header);
            replyLayout = (RelativeLayout) v.findViewById(R.id.rl_reply_all);
            replyNameText = (TextView) v.findViewById(R.id.tv_user_name_reply);
            replyContentText = (ExpressionTextView) v.findViewById(R.id.tv_comments_content_reply);
            replyTimeText = (TextView) v.findViewById(R.id.tv_reply_time);

        }
    }

    /**
     * The footer row; onBindViewHolder shows or hides its layout.
     */
    protected class BottomViewHolder extends RecyclerView.ViewHolder {
        LinearLayout bottomLayout;

        public BottomViewHolder(View v) {
            super(v);
            bottomLayout = (LinearLayout) v.findViewById(R.id.llItemBottom);
        }
    }
}
