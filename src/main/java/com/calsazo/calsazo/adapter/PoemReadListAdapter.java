/*
 * Shows a scrolling list of read-aloud poem recordings, with a header image in row 0, the current
 * user's own recording in row 1, other recordings from row 2 on, and an optional "no more" footer
 * as the last row. Callers load rows through setImageUrl, setCurrentPoem, setPoems and
 * setShowFooter, and get events back through AudioClickListener and PoemActionListener. The click
 * listener and praise callback classes in this package read the package-private fields directly:
 * currentPoem, poems, presenter and the two listeners. togglePublished sends a publish or hide
 * request through RequestApi, updates currentPoem when the server answers with code 0, and redraws
 * row 1.
 */
package com.calsazo.calsazo.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.RequestApi;
import com.calsazo.calsazo.model.bean.PoemReadBean;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Adapter positions map to poems with an offset of two, because rows 0 and 1 are fixed. With 3
 * poems and the footer on, positions 0 to 5 are header, my poem, poems[0] to poems[2], and footer.
 */
public class PoemReadListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read by both getItemCount and getItemViewType. setShowFooter does not notify the
     * RecyclerView, so the caller must trigger a refresh for a change to appear.
     */
    private boolean showFooter = false;

    /**
     * Supplies the Context for image loading and inflation, the activity for strings and the
     * loading dialog, and the login redirect on a 401 error.
     */
    DisplayController presenter;

    /**
     * Sends the publish and hide requests for the user's own recording.
     */
    RequestApi poemModel;
    /**
     * Owned by the adapter and never reassigned, so the listener classes that keep a reference to
     * it always see the current contents.
     */
    List<PoemReadBean> poems;
    /**
     * The user's own recording shown in row 1. When it is null, row 1 shows only the "no poem"
     * text and no click listeners are attached.
     */
    PoemReadBean currentPoem;
    /**
     * The header is bound only when this is non-empty, otherwise row 0 stays blank.
     */
    private String imageUrl;

    public PoemReadListAdapter(DisplayController presenter) {
        this.presenter = presenter;
        poems = new ArrayList<>();
        poemModel = new RequestApi();
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setCurrentPoem(PoemReadBean poem) {
        currentPoem = poem;
        // Row 1 is always the my-poem row, so only that row is redrawn.
        notifyItemChanged(1);
    }

    /**
     * Copies the entries into the adapter's own list instead of keeping the caller's list. A null
     * list clears the rows, leaving only the header and my-poem rows.
     */
    public void setPoems(List<PoemReadBean> list) {
        poems.clear();
        if (list != null) {
            poems.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer test comes first so it takes the last position even when that is position 0
        // or 1. For example, with no poems and the footer on, the count is 3 and position 2
        // becomes the footer.
        if (getItemCount() != 0 && showFooter && position == getItemCount() - 1) {
            return VIEW_TYPE_FOOTER;
        } else if (position == 0) {
            return VIEW_TYPE_HEARER;
        } else if (position == 1) {
            return VIEW_TYPE_MY_POEM;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        // Two fixed rows plus one per poem, plus one more when the footer is on. For example, 4
        // poems with the footer give 7.
        return showFooter ? poems.size() + 3 : poems.size() + 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type gets its own layout. Any other type, including VIEW_TYPE_FOOTER, falls to
        // the "no more" layout.
        if (viewType == VIEW_TYPE_HEARER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poemread_0, parent, false);
            return new HeaderViewHolder(view);
        } else if (viewType == VIEW_TYPE_MY_POEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poemread_1, parent, false);
            return new MyPoemViewHolder(view);
        } else if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poemread_2, parent, false);
            return new PoemViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nomore, parent, false);
            return new FooterViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Each branch is chosen by holder class, not by position, so it always matches what
        // onCreateViewHolder built for the view type.
        if (holder instanceof HeaderViewHolder) {
            if (!StringUtils.isEmpty(imageUrl)) {
                final HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
                // The image is loaded as a Bitmap into a SimpleTarget so its pixel size is known
                // before the ImageView is sized.
                Glide.with(presenter.getContext())
                        .asBitmap()
                        .load(imageUrl)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                //获取图片的原始宽高
                                int bitmapWidth = resource.getWidth();
                                int bitmapHeight = resource.getHeight();

                                //设置控件的宽度为手机的宽度
                                int screenWidth = ScreenUtils.getScreenWidth(presenter.getContext());
                                ViewGroup.LayoutParams layoutParams = headerHolder.poemImage.getLayoutParams();
                                layoutParams.width = screenWidth;

                                //设置控件的固定高度等比缩放
                                layoutParams.height = bitmapHeight * screenWidth / bitmapWidth;
                                headerHolder.poemImage.setImageBitmap(resource);
                            }
                        });
                holder.itemView.setTag(position);
            }
        } else if (holder instanceof MyPoemViewHolder) {
            final MyPoemViewHolder myPoemHolder = (MyPoemViewHolder) holder;
            if (currentPoem != null) {
                myPoemHolder.noPoemText.setVisibility(View.GONE);
                myPoemHolder.itemLayout.setVisibility(View.VISIBLE);
                myPoemHolder.audioLayout.setVisibility(View.VISIBLE);
                myPoemHolder.statusText.setVisibility(View.VISIBLE);
                myPoemHolder.rightText.setVisibility(View.VISIBLE);
                // The two labels mirror each other: when the poem is published, rightText offers
                // "hide" and statusText reads "published". When it is not published, rightText
                // reads "hidden" and statusText offers "publish".
                myPoemHolder.rightText.setText(currentPoem.isPublished() ? "隐藏" : "已隐藏");
                myPoemHolder.statusText.setText(currentPoem.isPublished() ? "已发布" : "发布");
                myPoemHolder.statusText.setTextColor(Color.parseColor(currentPoem.isPublished() ? "#999999" : "#A6DA7C"));
                myPoemHolder.rightText.setTextColor(Color.parseColor(currentPoem.isPublished() ? "#A6DA7C" : "#999999"));
                // Exactly one of the two labels is enabled at a time, so only the action that
                // changes the current state can be clicked.
                myPoemHolder.rightText.setEnabled(currentPoem.isPublished());
                myPoemHolder.statusText.setEnabled(!currentPoem.isPublished());
                // With an empty avatar URL no load is started, and the image view keeps whatever
                // it already shows.
                if (!StringUtils.isEmpty(currentPoem.getBabyAvatar())) {
                    Picasso.with(presenter.getContext())
                            .load(currentPoem.getBabyAvatar())
                            .placeholder(R.drawable.icon_userimg_default)
                            .into(myPoemHolder.userImage);
                }
                myPoemHolder.praiseIcon.setImageResource(currentPoem.isPraised() ? R.drawable.icon_zan_selected : R.drawable.details_zan_icon);
                myPoemHolder.praiseNumText.setTextColor(Color.parseColor(currentPoem.isPraised() ? "#F3BA61" : "#999999"));
                myPoemHolder.vipIcon.setVisibility(currentPoem.isVip() ? View.VISIBLE : View.INVISIBLE);
                // The play icon is hidden while the recording is flagged as playing.
                myPoemHolder.playIcon.setVisibility(currentPoem.isPlaying() ? View.INVISIBLE : View.VISIBLE);
                myPoemHolder.nameText.setText(currentPoem.getBabyName());
                myPoemHolder.ageText.setText(currentPoem.getAge());
                myPoemHolder.timeText.setText(currentPoem.getCreateTime());
                myPoemHolder.praiseNumText.setText(String.valueOf(currentPoem.getPraiseNum()));
                // The audio length is inserted into the text_audio_length format string as text.
                myPoemHolder.audioLengthText.setText(
                        presenter.getBaseActivity().getString(R.string.text_audio_length, String.valueOf(currentPoem.getAudioLength()))
                );
                // The audio area reports the play click to poemListener. The status and right
                // labels both call togglePublished, which relies on currentPoem being non-null
                // here.
                myPoemHolder.audioLayout.setOnClickListener(new PoemReadListClickListener2(this));
                myPoemHolder.statusText.setOnClickListener(new PoemReadListClickListener3(this));
                myPoemHolder.rightText.setOnClickListener(new PoemReadListClickListener4(this));
            } else {
                // Without a current poem, only the placeholder text remains. The two labels use
                // INVISIBLE rather than GONE, so they still hold their space in the layout.
                myPoemHolder.noPoemText.setVisibility(View.VISIBLE);
                myPoemHolder.itemLayout.setVisibility(View.GONE);
                myPoemHolder.audioLayout.setVisibility(View.GONE);
                myPoemHolder.statusText.setVisibility(View.INVISIBLE);
                myPoemHolder.rightText.setVisibility(View.INVISIBLE);
            }
            holder.itemView.setTag(position);
        } else if (holder instanceof PoemViewHolder) {
            final PoemViewHolder poemHolder = (PoemViewHolder) holder;
            // Subtract the two fixed rows to get the poems index. For example, adapter position 2
            // gives poems[0].
            final int realPosition = position - 2;
            final PoemReadBean bean = poems.get(realPosition);
            if (bean != null) {

                if (!StringUtils.isEmpty(bean.getBabyAvatar())) {
                    Picasso.with(presenter.getContext())
                            .load(bean.getBabyAvatar())
                            .placeholder(R.drawable.icon_book_placeholder)
                            .into(poemHolder.userImage);
                } else {
                    Picasso.with(presenter.getContext())
                            .load(R.drawable.icon_book_placeholder)
                            .into(poemHolder.userImage);
                }
                poemHolder.praiseIcon.setImageResource(bean.isPraised() ? R.drawable.icon_zan_selected : R.drawable.details_zan_icon);
                poemHolder.praiseNumText.setTextColor(Color.parseColor(bean.isPraised() ? "#F3BA61" : "#999999"));
                poemHolder.vipIcon.setVisibility(bean.isVip() ? View.VISIBLE : View.INVISIBLE);
                poemHolder.playIcon.setVisibility(bean.isPlaying() ? View.INVISIBLE : View.VISIBLE);
                poemHolder.nameText.setText(bean.getBabyName());
                poemHolder.ageText.setText(bean.getAge());
                poemHolder.timeText.setText(bean.getCreateTime());
                poemHolder.praiseNumText.setText(String.valueOf(bean.getPraiseNum()));
                poemHolder.audioLengthText.setText(
                        presenter.getBaseActivity().getString(R.string.text_audio_length, String.valueOf(bean.getAudioLength()))
                );
                // The section title and the wide divider show only above the first poem in the
                // list.
                poemHolder.titleLayout.setVisibility(poems != null && !poems.isEmpty() && realPosition == 0 ? View.VISIBLE : View.GONE);
                poemHolder.divider16.setVisibility(poems != null && !poems.isEmpty() && realPosition == 0 ? View.VISIBLE : View.GONE);
                // realPosition is passed so the audio listener receives an index into poems,
                // alongside the whole list.
                poemHolder.audioLayout.setOnClickListener(new PoemReadListClickListener5(this, bean, realPosition));
                // Both the poems index and the adapter position are passed, because the praise
                // result updates the list entry and then redraws a row.
                poemHolder.zanLayout.setOnClickListener(new PoemReadListPraiseListener(this, bean, realPosition, position));
            } else {
                // A null entry hides the title and leaves the other views as they were last bound.
                poemHolder.titleLayout.setVisibility(View.GONE);
            }
            holder.itemView.setTag(position);
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerHolder = (FooterViewHolder) holder;
            // The footer content is hidden when the footer flag is off, and also whenever there
            // are no poems, even if the flag is on.
            footerHolder.bottomLayout.setVisibility(showFooter ? View.VISIBLE : View.GONE);
            if (poems == null || poems.isEmpty()) {
                footerHolder.bottomLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Requires currentPoem to be non-null. The row 1 listeners that call this are attached only in
     * that case. When the network check returns false, nothing is sent and no dialog is shown.
     */
    final void togglePublished() {
        if (NetworkAndTextUtils.checkNetworkAndNotify(presenter.getContext())) {
            //数据提交中
            presenter.getBaseActivity().showLoading("数据提交中...");
            // The target state is captured before the request, so a success sets exactly the state
            // that was asked for, even if currentPoem changes in the meantime.
            final boolean publish = !currentPoem.isPublished();
            poemModel.publishPoemRead(currentPoem.getReadId(),
                    publish,
                    new BaseModel.ResultCallback<Map>() {
                        @Override
                        public void onSuccess(Map data) {
                            if (data != null) {
                                // The cast unboxes the "code" entry, so the map must hold that
                                // number as a Double. A value of 0 means the server accepted the
                                // change.
                                double code = (double) data.get("code");
                                String remark = (String) data.get("msg");
                                if (code == 0) {
                                    currentPoem.setPublished(publish);
                                    notifyItemChanged(1);
                                    if (poemListener != null) {
                                        poemListener.onPublishChanged();
                                    }
                                } else {
                                    // On a non-zero code the server's message is shown and the
                                    // local state is left unchanged.
                                    ToastUtil.showToast(remark);
                                }
                            }
                            // The dialog is dismissed outside the null check, so it closes even
                            // when the response body is null. Both failure paths close it too.
                            presenter.getBaseActivity().dismissLoadingDialog();
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            presenter.getBaseActivity().dismissLoadingDialog();
                        }

                        @Override
                        public void onFailure(NetworkMgr.ErrorInfo error) {
                            presenter.getBaseActivity().dismissLoadingDialog();
                            // A 401 error sends the user to login. Other errors only close the
                            // dialog.
                            if (error.code == 401) {
                                presenter.toLogin(true);
                            }
                        }
                    });
        }
    }

    /**
     * Footer row, wrapping the container that onBindViewHolder shows or hides.
     */
    protected class FooterViewHolder extends RecyclerView.ViewHolder {

        LinearLayout bottomLayout;

        public FooterViewHolder(View itemView) {
            super(itemView);
            bottomLayout = (LinearLayout) itemView.findViewById(R.id.llItemBottom);
        }
    }

    /**
     * Header row, holding the image that is resized to the screen width once loaded.
     */
    protected class HeaderViewHolder extends RecyclerView.ViewHolder {

        ImageView poemImage;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            poemImage = (ImageView) itemView.findViewById(R.id.ivPoemContent);
        }
    }

    /**
     * Views for row 1, including the placeholder text and the two publish-state labels that the
     * regular poem rows do not have.
     */
    protected class MyPoemViewHolder extends RecyclerView.ViewHolder {

        CircleImageView userImage;
        ImageView vipIcon;
        ImageView praiseIcon;
        ImageView playIcon;

        TextView rightText;
        TextView nameText;
        TextView ageText;
        TextView timeText;
        TextView statusText;
        TextView praiseNumText;
        TextView audioLengthText;
        TextView noPoemText;
        View divider;
        RelativeLayout audioLayout;
        RelativeLayout zanLayout;
        RelativeLayout itemLayout;

        public MyPoemViewHolder(View itemView) {
            super(itemView);
            userImage = (CircleImageView) itemView.findViewById(R.id.ivUserImg);
            vipIcon = (ImageView) itemView.findViewById(R.id.ivVip);
            praiseIcon = (ImageView) itemView.findViewById(R.id.ivPraise);
            playIcon = (ImageView) itemView.findViewById(R.id.ivPlay);
            nameText = (TextView) itemView.findViewById(R.id.tvUserName);
            ageText = (TextView) itemView.findViewById(R.id.tvUserAge);
            timeText = (TextView) itemView.findViewById(R.id.tvCreateTime);
            praiseNumText = (TextView) itemView.findViewById(R.id.tvZanNum);
            audioLengthText = (TextView) itemView.findViewById(R.id.tvAudioLength);
            zanLayout = (RelativeLayout) itemView.findViewById(R.id.rlZan);
            audioLayout = (RelativeLayout) itemView.findViewById(R.id.rlAudio);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.item);
            noPoemText = (TextView) itemView.findViewById(R.id.tvNoPoemRead);
            divider = itemView.findViewById(R.id.vDiv);
            rightText = (TextView) itemView.findViewById(R.id.tvRight);
            statusText = (TextView) itemView.findViewById(R.id.tvStatus);
        }
    }

    /**
     * Views for each other poem row, including the section title and the divider that show only on
     * the first poem.
     */
    protected class PoemViewHolder extends RecyclerView.ViewHolder {

        CircleImageView userImage;
        ImageView vipIcon;
        ImageView praiseIcon;
        ImageView playIcon;

        TextView nameText;
        TextView ageText;
        TextView timeText;
        TextView praiseNumText;
        TextView audioLengthText;
        View divider;
        View divider16;
        RelativeLayout audioLayout;
        RelativeLayout zanLayout;
        RelativeLayout titleLayout;

        public PoemViewHolder(View itemView) {
            super(itemView);
            userImage = (CircleImageView) itemView.findViewById(R.id.ivUserImg);
            vipIcon = (ImageView) itemView.findViewById(R.id.ivVip);
            praiseIcon = (ImageView) itemView.findViewById(R.id.ivPraise);
            playIcon = (ImageView) itemView.findViewById(R.id.ivPlay);
            nameText = (TextView) itemView.findViewById(R.id.tvUserName);
            ageText = (TextView) itemView.findViewById(R.id.tvUserAge);
            timeText = (TextView) itemView.findViewById(R.id.tvCreateTime);
            praiseNumText = (TextView) itemView.findViewById(R.id.tvZanNum);
            audioLengthText = (TextView) itemView.findViewById(R.id.tvAudioLength);
            zanLayout = (RelativeLayout) itemView.findViewById(R.id.rlZan);
            audioLayout = (RelativeLayout) itemView.findViewById(R.id.rlAudio);
            titleLayout = (RelativeLayout) itemView.findViewById(R.id.itemTitle);
            divider = itemView.findViewById(R.id.vDiv);
            divider16 = itemView.findViewById(R.id.vDiv16);
        }
    }

    public interface AudioClickListener {
        /**
         * Receives the tapped poem's audio URL, the adapter's full poems list and that poem's
         * index in it.
         */
        void onAudioClick(String audioUrl, List<PoemReadBean> poems, int poemIndex);
    }

    /**
     * Package-private so the click listener and praise callback classes can reach them. Both stay
     * null until set, and every use checks for null first.
     */
    AudioClickListener audioListener;
    PoemActionListener poemListener;

    public void setOnAudioClickListener(AudioClickListener listener) {
        audioListener = listener;
    }

    public void setOnPoemActionListener(PoemActionListener listener) {
        poemListener = listener;
    }

    public interface PoemActionListener {
        /**
         * Called when the user taps the audio area of their own recording in row 1.
         */
        void onPoemClick(String audioUrl, PoemReadBean bean);

        /**
         * Called after the server accepts a publish or hide change.
         */
        void onPublishChanged();
    }

    /**
     * The footer uses -1 so it cannot collide with the non-negative row types.
     */
    private static final int VIEW_TYPE_HEARER = 0;
    private static final int VIEW_TYPE_MY_POEM = 1;
    private static final int VIEW_TYPE_ITEM = 2;
    private static final int VIEW_TYPE_FOOTER = -1;
}
