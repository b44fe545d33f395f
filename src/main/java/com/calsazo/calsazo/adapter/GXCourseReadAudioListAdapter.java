/*
 * RecyclerView adapter for a list of read-aloud audio entries. An entry with a title becomes a
 * header row, and any other entry becomes an audio row showing the child's avatar, name and age,
 * likes, category, score, duration and playback progress. An optional no-more footer can follow
 * the data. Each bind of an audio row installs a play listener that reports to audioClickListener
 * and a like listener that submits through praiseModel. A successful like sets the shared
 * playPraiseAnimation flag and rebinds the row so the animation plays there, while presenter
 * supplies the context, activity, loading dialog and login route.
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
import com.calsazo.calsazo.model.bean.GXCourseCatalogInfo;
import com.calsazo.calsazo.model.bean.GXCourseReadAudioListItemAudio;
import com.calsazo.calsazo.model.bean.GXCourseReadAudioListItemBaby;
import com.calsazo.calsazo.model.bean.GXCourseReadAudioListItemBean;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.LogUtil;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class GXCourseReadAudioListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Package-private, like praiseModel, playPraiseAnimation, catalogInfo and audioClickListener,
     * so the click and result listeners can reach them directly.
     */
    DisplayController presenter;
    /**
     * The adapter's own list. It is never reassigned, and setItems replaces its contents.
     */
    private List<GXCourseReadAudioListItemBean> items;
    CourseModel praiseModel;
    /**
     * One-shot flag, set after a successful like and cleared by the first bind that shows a liked
     * row.
     */
    boolean playPraiseAnimation = false;
    /**
     * Only its name is used, as the tracking label for like taps, so it must be set before any
     * like is tapped.
     */
    GXCourseCatalogInfo catalogInfo;

    public GXCourseReadAudioListAdapter(DisplayController controller) {
        // Makes its own CourseModel for like requests and starts with an empty list.
        this.presenter = controller;
        this.items = new ArrayList<>();
        this.praiseModel = new CourseModel();
    }

    public void setCatalogInfo(GXCourseCatalogInfo courseCatalogInfo){
        this.catalogInfo = courseCatalogInfo;
    }

    /**
     * Copies the given entries into the adapter's list, and null leaves the list empty. Every row
     * is then refreshed.
     */
    public void setItems(List<GXCourseReadAudioListItemBean> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    private boolean showBottom = false;
    /**
     * Does not notify the view, so the footer appears or disappears at the next refresh, such as a
     * call to setItems.
     */
    public void setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
    }
    @Override
    public int getItemCount() {
        // An empty list counts as zero even with showBottom, so the footer never shows alone. For
        // example, 5 entries with showBottom give 6.
        return items == null || items.isEmpty() ? 0 : (showBottom ? items.size() + 1 : items.size()) ;
    }

    @Override
    public int getItemViewType(int position) {
        // the extra last row is the "no more" footer
        if (getItemCount() != 0 && showBottom && position == getItemCount() - 1) {
            return -1;
        }
        // Type 0 is an audio row and 1 is a header. With 5 entries and showBottom, the footer type
        // -1 sits at position 5.
        return StringUtils.isEmpty(items.get(position).getTitle()) ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gx_read_audio_list_constraint, parent,
                    false);
            return new ViewHolder(layout);
        } else if (viewType == 1){
            View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gx_read_audio_list_head, parent,
                    false);
            return new ViewHolderHead(layout);
        } else {
            // Every type other than 0 and 1, which here is the footer's -1, gets the footer
            // layout.
            View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nomore, parent,
                    false);
            return new ViewHolderBottom(layout);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (holder instanceof ViewHolder) {
            GXCourseReadAudioListItemBean itemBean = items.get(position);
            // A null entry is skipped, and the row keeps whatever a previous bind left on it.
            if (itemBean == null) {
                return;
            }

            final ViewHolder itemHolder = (ViewHolder) holder;
            // drop the listener left on this recycled view by an earlier bind
            if (itemHolder.itemView.getTag() != null) {
                itemHolder.itemView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) itemHolder.itemView.getTag());
            }

            final GXCourseReadAudioListItemAudio audio = itemBean.getAudio();
            final GXCourseReadAudioListItemBaby baby = itemBean.getBaby();

            // On each attach, the icon is reset to the current like state and an animator listener
            // is added. That listener leaves the static liked icon in place when an animation
            // ends. Detaching removes all animator listeners, so they do not pile up across
            // attaches.
            final View.OnAttachStateChangeListener attachStateChangeListener = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    itemHolder.lavPraise.setImageResource(audio.isLiked() ? R.drawable.icon_thumb_up : R.drawable.icon_no_thumb );
                    itemHolder.lavPraise.addAnimatorListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation, boolean isReverse) {
                            LogUtil.log("end2");
                            // Checked again when the animation ends, since the like state may have
                            // changed while it ran.
                            if (audio.isLiked()) {
                                itemHolder.lavPraise.setImageResource(R.drawable.icon_thumb_up);
                            }
                        }

                        @Override
                        public void onAnimationStart(Animator animation, boolean isReverse) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            LogUtil.log("end");
                            if (audio.isLiked()) {
                                itemHolder.lavPraise.setImageResource(R.drawable.icon_thumb_up);
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    itemHolder.lavPraise.removeAllAnimatorListeners();
                }
            };
            itemHolder.itemView.addOnAttachStateChangeListener(attachStateChangeListener);
            // The tag keeps the listener so the next bind of this recycled view can remove it.
            itemHolder.itemView.setTag(attachStateChangeListener);

            // Without an avatar, or without any baby, the placeholder image is loaded instead.
            // Name and age are set only when a baby exists.
            if (baby != null) {
                String avatar = baby.getAvatar();
                if (!StringUtils.isEmpty(avatar)) {
                    Picasso.with(presenter.getContext()).load(avatar)
                            .placeholder(R.drawable.icon_book_placeholder)
                            .into(itemHolder.ivUserImg);
                } else {
                    Picasso.with(presenter.getContext()).load(R.drawable.icon_book_placeholder)
                            .into(itemHolder.ivUserImg);
                }
                itemHolder.tvUserName.setText(baby.getName());
                itemHolder.tvUserAge.setText(baby.getAge());
            } else {
                Picasso.with(presenter.getContext()).load(R.drawable.icon_book_placeholder)
                        .into(itemHolder.ivUserImg);
            }

            // Posting defers the animation until the view has been laid out. The flag is cleared
            // at once, so only the first liked row bound after a like animates.
            if (audio.isLiked() && playPraiseAnimation){
                itemHolder.lavPraise.post(new Runnable() {
                    @Override
                    public void run() {
                        itemHolder.lavPraise.setAnimation("thumb_up.json");
                        itemHolder.lavPraise.playAnimation();
                    }
                });
                playPraiseAnimation = false;
            } else {
                itemHolder.lavPraise.setImageResource(audio.isLiked() ? R.drawable.icon_thumb_up : R.drawable.icon_no_thumb );
            }
            // Rows that take likes show the icon and a bare count, with the count hidden at zero
            // or below. Other rows hide the icon and show the count through the txt_get_zan_num
            // string.
            if (itemBean.isNeedPraise()){
                if(audio.getLikedCount() <=0){
                    itemHolder.tvZanNum.setVisibility(View.INVISIBLE);
                }else{
                    itemHolder.tvZanNum.setVisibility(View.VISIBLE);
                }
                itemHolder.lavPraise.setVisibility(View.VISIBLE);
                itemHolder.tvZanNum.setText(String.valueOf(audio.getLikedCount()));
                itemHolder.tvZanNum.setTextColor(Color.parseColor(audio.isLiked() ? "#F3BA61" : "#999999"));
            }else{
                itemHolder.tvZanNum.setVisibility(View.VISIBLE);
                itemHolder.lavPraise.setVisibility(View.INVISIBLE);
                itemHolder.tvZanNum.setTextColor(Color.parseColor("#999999"));
                itemHolder.tvZanNum.setText(presenter.getBaseActivity().getString(R.string.txt_get_zan_num,audio.getLikedCount()));
            }
            int category = audio.getCategory();
            // Only categories 1 and 2 change the label, and both its text and its two helper
            // colors come from these branches.
            if (1 == category) {
                itemHolder.tvCategory.setText("背诵");
                itemHolder.tvCategory.getHelper().y(presenter.getBaseActivity().getResources().getColor(R.color.color_6400));
                itemHolder.tvCategory.getHelper().m(presenter.getBaseActivity().getResources().getColor(R.color.color_6400));
            } else if (2 == category) {
                itemHolder.tvCategory.setText("朗读");
                itemHolder.tvCategory.getHelper().y(presenter.getBaseActivity().getResources().getColor(R.color.color_800));
                itemHolder.tvCategory.getHelper().m(presenter.getBaseActivity().getResources().getColor(R.color.color_800));
            }
            itemHolder.tvCreateTime.setText(audio.getCreateTime());
            itemHolder.tvScore.setText(presenter.getBaseActivity().getString(R.string.txt_score_gx_read, audio.getTotalScore()));
            if(StringUtils.isEmpty(audio.getUnitTitle())){
                itemHolder.tvUnitTitle.setVisibility(View.GONE);
            }else {
                itemHolder.tvUnitTitle.setVisibility(View.VISIBLE);
                itemHolder.tvUnitTitle.setText(audio.getUnitTitle());
            }

            int duration = audio.getDuration();
            // The duration is taken as seconds here. For example, 45 becomes 45000 for the play
            // listener, while formatDuration still receives the seconds.
            int durationMillis = duration * 1000;
            String durationString = StringUtils.formatDuration(duration);
            itemHolder.tvAudioLength.setText(durationString);

            if (audio.isPlaying()) {
                itemHolder.holderLayer1.setBackgroundColor(Color.parseColor("#C1BDAE"));
                // Progress shows only while playing with a positive ratio, drawn as holderLayer2
                // over holderLayer1.
                float ratio = audio.getRatio();
                if (ratio > 0) {
                    itemHolder.ivProgressBar.setVisibility(View.VISIBLE);
                    itemHolder.holderLayer2.setVisibility(View.VISIBLE);
                    itemHolder.holderLayer2.setBackgroundColor(Color.parseColor("#000000"));
                } else {
                    itemHolder.ivProgressBar.setVisibility(View.GONE);
                    itemHolder.holderLayer2.setVisibility(View.GONE);
                    itemHolder.holderLayer2.setBackgroundColor(Color.parseColor("#C1BDAE"));
                }
                ViewGroup.LayoutParams layoutParams1 = itemHolder.holderLayer1.getLayoutParams();
                ViewGroup.LayoutParams layoutParams2 = itemHolder.holderLayer2.getLayoutParams();
                // The width follows the ratio with a minimum of 1. A 300-wide holderLayer1 at
                // ratio 0.25 gives 75, ratio 0 gives 1, and the progress image is shifted by the
                // same amount.
                float draggerOffset = Math.max(1, layoutParams1.width * ratio);
                layoutParams2.width = (int)draggerOffset;
                itemHolder.ivProgressBar.setTranslationX(draggerOffset);
            } else {
                itemHolder.holderLayer2.setVisibility(View.GONE);
                itemHolder.holderLayer1.setBackgroundColor(Color.parseColor("#000000"));
                itemHolder.holderLayer2.setBackgroundColor(Color.parseColor("#C1BDAE"));
                itemHolder.holderLayer2.getLayoutParams().width = 0;
                itemHolder.ivProgressBar.setVisibility(View.GONE);
                // Resetting the ratio makes the row start from no progress the next time it plays.
                audio.setRatio(0f);
            }
            // New listeners are created on every bind so they carry this row's current audio and
            // position.
            itemHolder.rvAudioBg.setOnClickListener(new GXCourseReadAudioListAdapter$3(this, audio, position, durationMillis));

            itemHolder.rlZan.setOnClickListener(new GXCourseReadAudioListAdapter$4(this, itemBean, audio, itemHolder, position));

            itemHolder.vDiv.setVisibility(itemBean.isNeedDivide() ? View.VISIBLE : View.INVISIBLE);
            // With the footer present, getItemCount() - 2 is the last data row. For example, 5
            // entries give a count of 6, so position 4 loses its divider.
            if (showBottom && position == getItemCount() - 2) {
                itemHolder.vDiv.setVisibility(View.INVISIBLE);
            }
        } else if (holder instanceof ViewHolderHead) {
            ViewHolderHead itemHolderHead = (ViewHolderHead) holder;
            GXCourseReadAudioListItemBean itemBean = items.get(position);
            if (itemBean != null) {
                itemHolderHead.tvTitle.setText(itemBean.getTitle());
            }
        } else if (holder instanceof ViewHolderBottom) {
            ViewHolderBottom itemHolderBottom = (ViewHolderBottom) holder;
            // The footer layout hides itself if it is bound while showBottom is off.
            itemHolderBottom.llItemBottom.setVisibility(showBottom ? View.VISIBLE : View.GONE);
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvAudioLength)
        TextView tvAudioLength;
        @Bind(R.id.ivAudio)
        AppCompatImageView ivAudio;
        @Bind(R.id.holderLayer2)
        View holderLayer2;
        @Bind(R.id.rvAudioBg)
        View rvAudioBg;
        @Bind(R.id.vDiv)
        View vDiv;
        @Bind(R.id.ivProgressBar)
        ImageView ivProgressBar;
        @Bind(R.id.holderLayer1)
        View holderLayer1;


        @Bind(R.id.lavPraise)
        LottieAnimationView lavPraise;
        @Bind(R.id.tvCreateTime)
        TextView tvCreateTime;
        @Bind(R.id.tvCategory)
        RTextView tvCategory;
        @Bind(R.id.tvScore)
        TextView tvScore;
        @Bind(R.id.tvUnitTitle)
        TextView tvUnitTitle;
        @Bind(R.id.rlZan)
        RelativeLayout rlZan;
        @Bind(R.id.tvZanNum)
        TextView tvZanNum;
        @Bind(R.id.ivUserImg)
        CircleImageView ivUserImg;
        @Bind(R.id.tvUserName)
        TextView tvUserName;
        @Bind(R.id.tvUserAge)
        TextView tvUserAge;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public class ViewHolderHead extends RecyclerView.ViewHolder {
        @Bind(R.id.tvTitle)
        TextView tvTitle;

        public ViewHolderHead(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    protected class ViewHolderBottom extends RecyclerView.ViewHolder {
        @Bind(R.id.llItemBottom)
        LinearLayout llItemBottom;
        public ViewHolderBottom(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Stays null until set, and play clicks are ignored until then.
     */
    AudioClickListener audioClickListener;
    public void setAudioClickListener(AudioClickListener audioClickListener) {
        this.audioClickListener = audioClickListener;
    }

    /**
     * Receives the audio URL, the row position and the duration in milliseconds.
     */
    public static interface AudioClickListener {
        public void onAudioClick(String url, int position, long maxDuration);
    }
}
