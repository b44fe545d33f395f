/*
 * Feeds a RecyclerView from a list of PoemReadBean items and picks a row layout by position.
 * Position 0 is an image row and position 1 a type-one row. Later positions are content rows, plus
 * one footer row after the last item when showFooter is set. setPoems replaces the list and
 * refreshes every row. onBindViewHolder fills type-one and content rows from poems at the same
 * index and attaches audio and praise listeners that keep the adapter, bean and position. Those
 * listeners and the praise callback read presenter, praiseModel, poems and audioListener directly,
 * so these fields are package-visible shared state.
 */
package com.calsazo.calsazo.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.RequestApi;
import com.calsazo.calsazo.model.bean.PoemReadBean;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class PoemReadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Gives the Context for Picasso and the activity for string lookup; the click listeners and
     * praise callback also reach the loading dialog and login through it.
     */
    DisplayController presenter;
    /**
     * Used by PoemReadPraiseClickListener to send praise requests; this class only creates it.
     */
    RequestApi praiseModel;
    /**
     * Owned by the adapter: setPoems adds the caller's items here rather than keeping the caller's
     * list, and the praise callback edits entries in place by position.
     */
    List<PoemReadBean> poems;
    private boolean showFooter = false;
    private PoemReadBean playingBean;
    OnAudioPlayListener audioListener;

    public PoemReadAdapter(DisplayController presenter) {
        this.presenter = presenter;
        poems = new ArrayList<>();
        praiseModel = new RequestApi();
    }

    /**
     * Stores the bean and asks only row 1 to rebind.
     */
    public void setPlayingBean(PoemReadBean bean) {
        this.playingBean = bean;
        notifyItemChanged(1);
    }

    public void setPoems(List<PoemReadBean> poems) {
        // Clearing first means a null argument leaves an empty list, and then getItemCount returns
        // 0 even with the footer on.
        this.poems.clear();
        if (poems != null) {
            this.poems.addAll(poems);
        }
        notifyDataSetChanged();
    }

    /**
     * Only stores the flag and sends no change notification; getItemCount and getItemViewType read
     * it on their next call.
     */
    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
    }

    @Override
    public int getItemCount() {
        // An empty list shows nothing, not even the footer.
        if (poems == null || poems.isEmpty()) {
            return 0;
        }
        // Example: 5 poems with the footer on give 6 rows, with the footer at position 5.
        return showFooter ? poems.size() + 1 : poems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The footer test runs first, so it wins over the fixed types: with 1 poem and the footer
        // on there are 2 rows, and position 1 is the footer (-1) rather than a type 1 row.
        if (getItemCount() != 0 && showFooter) {
            if (position == getItemCount() - 1) {
                return -1;
            }
        }
        if (position == 0) {
            return 0;
        }
        if (position == 1) {
            return 1;
        }
        // With 5 poems and a footer, positions 2 to 4 get type 2.
        return 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 0, 1 or 2, including the footer's -1, falls through to the footer
        // layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poemread_0, parent, false);
            return new PoemReadImageViewHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poemread_1, parent, false);
            return new PoemReadTypeOneViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poemread_2, parent, false);
            return new PoemReadContentViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nomore, parent, false);
            return new PoemReadBottomViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Type 1 and type 2 rows are bound from the list; the image row receives no data here.
        if (holder instanceof PoemReadContentViewHolder) {
            // The instanceof check also matches type 1 rows because PoemReadTypeOneViewHolder
            // extends PoemReadContentViewHolder. The bean index equals the adapter position, and
            // it stays below poems.size() because the footer sits at poems.size().
            PoemReadBean bean = poems.get(position);
            if (bean != null) {
                PoemReadContentViewHolder viewHolder = (PoemReadContentViewHolder) holder;
                // With no avatar URL the placeholder drawable itself is loaded, so a recycled row
                // does not keep the previous user's avatar.
                if (!StringUtils.isEmpty(bean.getUserAvatar())) {
                    Picasso.with(this.presenter.getContext()).load(bean.getUserAvatar()).placeholder(R.drawable.icon_book_placeholder).into(viewHolder.userAvatar);
                } else {
                    Picasso.with(this.presenter.getContext()).load(R.drawable.icon_book_placeholder).into(viewHolder.userAvatar);
                }
                // Icon and count color follow isPraised, so they switch when the praise callback
                // updates the bean and rebinds this row.
                viewHolder.praiseIcon.setImageResource(bean.isPraised() ? R.drawable.icon_zan_selected : R.drawable.details_zan_icon);
                viewHolder.praiseCountView.setTextColor(Color.parseColor(bean.isPraised() ? "#F3BA61" : "#999999"));
                viewHolder.vipBadge.setVisibility(bean.isVip() ? View.VISIBLE : View.INVISIBLE);
                viewHolder.playIcon.setVisibility(!bean.isPlaying() ? View.VISIBLE : View.INVISIBLE);
                viewHolder.userNameView.setText(bean.getUserName());
                viewHolder.ageView.setText(bean.getAge());
                viewHolder.createTimeView.setText(bean.getCreateTime());
                viewHolder.praiseCountView.setText(String.valueOf(bean.getPraiseNum()));
                // The length goes into the text_audio_length string resource as a string argument.
                viewHolder.audioLengthView.setText(this.presenter.getBaseActivity().getString(R.string.text_audio_length, String.valueOf(bean.getAudioLength())));
                // New listeners are made on every bind so each carries this row's bean and
                // position; the praise callback later indexes poems by that same position.
                viewHolder.audioLayout.setOnClickListener(new PoemReadAudioClickListener(this, bean, position));
                viewHolder.praiseLayout.setOnClickListener(new PoemReadPraiseClickListener(this, bean, position));
                viewHolder.itemView.setTag(position);
            }
        } else if (holder instanceof PoemReadBottomViewHolder) {
            ((PoemReadBottomViewHolder) holder).bottomLayout.setVisibility(showFooter ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Only one listener is kept, and a later call replaces it; with none set, an audio click does
     * nothing.
     */
    public void setAudioListener(OnAudioPlayListener listener) {
        this.audioListener = listener;
    }

    /**
     * 播放Listener
     */
    public interface OnAudioPlayListener {
        /**
         * Receives the audio URL, the adapter's whole poems list and the clicked row's position.
         */
        void play(String audio, List<PoemReadBean> poems, int pos);
    }

    /**
     * bottomLayout is shown or hidden by onBindViewHolder according to showFooter.
     */
    protected class PoemReadBottomViewHolder extends RecyclerView.ViewHolder {

        LinearLayout bottomLayout;

        public PoemReadBottomViewHolder(View itemView) {
            super(itemView);
            bottomLayout = (LinearLayout) itemView.findViewById(R.id.llItemBottom);
        }
    }

    /**
     * Looks up the same ids as its superclass into fields of the same names; onBindViewHolder
     * casts to PoemReadContentViewHolder, so it reads the superclass fields, which refer to the
     * same views.
     */
    protected class PoemReadTypeOneViewHolder extends PoemReadContentViewHolder {

        CircleImageView userAvatar;
        ImageView vipBadge;
        ImageView praiseIcon;
        ImageView playIcon;
        TextView userNameView;
        TextView ageView;
        TextView createTimeView;
        TextView praiseCountView;
        TextView audioLengthView;
        View divider;
        RelativeLayout praiseLayout;
        RelativeLayout audioLayout;

        public PoemReadTypeOneViewHolder(View itemView) {
            super(itemView);
            userAvatar = (CircleImageView) itemView.findViewById(R.id.ivUserImg);
            vipBadge = (ImageView) itemView.findViewById(R.id.ivVip);
            praiseIcon = (ImageView) itemView.findViewById(R.id.ivPraise);
            playIcon = (ImageView) itemView.findViewById(R.id.ivPlay);
            userNameView = (TextView) itemView.findViewById(R.id.tvUserName);
            ageView = (TextView) itemView.findViewById(R.id.tvUserAge);
            createTimeView = (TextView) itemView.findViewById(R.id.tvCreateTime);
            praiseCountView = (TextView) itemView.findViewById(R.id.tvZanNum);
            audioLengthView = (TextView) itemView.findViewById(R.id.tvAudioLength);
            praiseLayout = (RelativeLayout) itemView.findViewById(R.id.rlZan);
            audioLayout = (RelativeLayout) itemView.findViewById(R.id.rlAudio);
            divider = itemView.findViewById(R.id.vDiv);
        }

    }

    /**
     * The fields are package-visible so onBindViewHolder can set them directly, for type 2 rows
     * and, through the subclass, type 1 rows.
     */
    protected class PoemReadContentViewHolder extends RecyclerView.ViewHolder {

        CircleImageView userAvatar;
        ImageView vipBadge;
        ImageView praiseIcon;
        ImageView playIcon;
        TextView userNameView;
        TextView ageView;
        TextView createTimeView;
        TextView praiseCountView;
        TextView audioLengthView;
        View divider;
        RelativeLayout praiseLayout;
        RelativeLayout audioLayout;

        public PoemReadContentViewHolder(View itemView) {
            super(itemView);
            userAvatar = (CircleImageView) itemView.findViewById(R.id.ivUserImg);
            vipBadge = (ImageView) itemView.findViewById(R.id.ivVip);
            praiseIcon = (ImageView) itemView.findViewById(R.id.ivPraise);
            playIcon = (ImageView) itemView.findViewById(R.id.ivPlay);
            userNameView = (TextView) itemView.findViewById(R.id.tvUserName);
            ageView = (TextView) itemView.findViewById(R.id.tvUserAge);
            createTimeView = (TextView) itemView.findViewById(R.id.tvCreateTime);
            praiseCountView = (TextView) itemView.findViewById(R.id.tvZanNum);
            audioLengthView = (TextView) itemView.findViewById(R.id.tvAudioLength);
            praiseLayout = (RelativeLayout) itemView.findViewById(R.id.rlZan);
            audioLayout = (RelativeLayout) itemView.findViewById(R.id.rlAudio);
            divider = itemView.findViewById(R.id.vDiv);
        }

    }

    /**
     * poemImage is looked up here but onBindViewHolder does not set it.
     */
    protected class PoemReadImageViewHolder extends RecyclerView.ViewHolder {

        ImageView poemImage;

        public PoemReadImageViewHolder(View itemView) {
            super(itemView);
            poemImage = (ImageView) itemView.findViewById(R.id.ivPoemContent);
        }

    }

}
