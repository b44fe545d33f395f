/*
 * Shows a vertical list of poem audio rows, with an optional trailing "no more" footer, and marks
 * the row that is playing. replacePoems fills the list, and onBindViewHolder draws each row. It
 * sets a PoemAudioItemClickListener on the share area and a PoemPlayClickListener on the whole
 * row. playingPosition and showPlayStatus are package-visible state shared with
 * PoemPlayClickListener. While showPlayStatus is true, each bound row compares its poem with the
 * player's current song. After a row tap sets it false, only the row at playingPosition consults
 * the player.
 */
package com.calsazo.calsazo.adapter;

import android.graphics.Color;
import android.os.RemoteException;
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
import com.calsazo.calsazo.aidl.Song;
import com.calsazo.calsazo.model.RequestApi;
import com.calsazo.calsazo.model.bean.Poem;
import com.calsazo.calsazo.presenter.SubjectPresenter;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PoemAudioListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The footer type is -1 and rows are 1; onCreateViewHolder picks the layout by comparing
     * against these two values.
     */
    private int itemViewType = 1;
    private int noMoreViewType = -1;
    private List<Poem> poems = new ArrayList<>();
    DisplayController displayPresenter;
    RequestApi poemRepository;
    /**
     * Index of the row last marked as playing, or -1 for none. It is written during binding when a
     * row matches the current song, and by PoemPlayClickListener. replacePoems leaves it
     * unchanged.
     */
    int playingPosition = -1;
    /**
     * True makes each bind ask the player which song is current. False limits that check to the
     * row at playingPosition and hides the footer's bottom layout.
     */
    boolean showPlayStatus = true;
    /**
     * setHasFooter does not notify the adapter, so the footer appears or disappears only at the
     * next refresh, such as replacePoems.
     */
    private boolean hasFooter = false;

    /**
     * Copies into the adapter's own list, so later changes to info are not seen; null just empties
     * the list. It resets showPlayStatus so rows go back to asking the player.
     */
    public void replacePoems(List<Poem> info) {
        poems.clear();
        if (info != null) {
            poems.addAll(info);
        }
        showPlayStatus = true;
        this.notifyDataSetChanged();
    }

    public int getPlayingPosition() {
        return playingPosition;
    }

    public void setShowPlayStatus(boolean showPlayStatus) {
        this.showPlayStatus = showPlayStatus;
    }

    public void setHasFooter(boolean hasFooter) {
        this.hasFooter = hasFooter;
    }

    OnPoemItemClickListener clickListener = null;

    public PoemAudioListAdapter2(DisplayController presenter) {
        displayPresenter = presenter;
        poemRepository = new RequestApi();
    }

    @Override
    public int getItemCount() {
        // No footer is shown without poems: 0 poems gives 0 items whatever hasFooter is.
        if (poems == null || poems.isEmpty()) {
            return 0;
        }
        // Example: 5 poems with a footer give 6 items, and the footer sits at index 5.
        return hasFooter ? poems.size() + 1 : poems.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (getItemCount() != 0) {
            // Only the last index is the footer. Every other index maps straight into poems.
            if ((hasFooter && position == getItemCount() - 1)) {
                return noMoreViewType;
            }
        }
        return itemViewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == noMoreViewType) {
            View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nomore, parent, false);
            return new NoMoreViewHolder(layout);
        }
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poem_list_audio, parent, false);
        return new AudioViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The footer index is not an AudioViewHolder, so poems.get is never called with an index
        // equal to the list size.
        if (holder instanceof AudioViewHolder) {
            final Poem poem = poems.get(position);
            final AudioViewHolder h = (AudioViewHolder) holder;
            if (poem != null) {
                StringBuilder sb = new StringBuilder();
                sb.append(poem.getName()).append("| ").append(poem.getSubhead());
                h.titleView.setText(sb.toString());
                h.durationView.setText(StringUtils.formatDuration(poem.getDuration()));
                // The divider is hidden only when the row is the last item. With 5 poems and no
                // footer, row 4 hides it. With a footer the count is 6, so row 4 keeps its
                // divider.
                h.bottomDivider.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
                if (showPlayStatus) {
                    try {
                        // The Song is built from this poem only so it can be compared with the
                        // player's current song. getControl is called again for each condition.
                        Song it = new Song(String.valueOf(poem.getPoemId()), String.valueOf(0), "", poem.getName(), poem.getFaceThumbUrl());
                        // play state 10: this song is currently playing
                        if (SubjectPresenter.getControl() != null && SubjectPresenter.getControl().getCurrentSong() != null
                                && SubjectPresenter.getControl().getCurrentSong().equals(it)
                                && SubjectPresenter.getControl().getPlaylistSize() == 10) {
                            // Recorded so that a later row tap, with showPlayStatus false, knows
                            // which row to redraw.
                            playingPosition = position;
                            Picasso.with(displayPresenter.getContext()).load(R.drawable.icon_poem_status_stop).into(h.coverImage);
                            h.titleView.setTextColor(Color.parseColor("#49BCEC"));
                        } else {
                            Picasso.with(displayPresenter.getContext()).load(R.drawable.icon_poem_status_play).into(h.coverImage);
                            h.titleView.setTextColor(Color.parseColor("#333333"));
                        }
                    } catch (RemoteException e) {
                        // When a player call fails, the row falls back to the idle icon and grey
                        // title, the same look as a row that is not playing.
                        e.printStackTrace();
                        Picasso.with(displayPresenter.getContext()).load(R.drawable.icon_poem_status_play).into(h.coverImage);
                        h.titleView.setTextColor(Color.parseColor("#333333"));
                    }
                } else {
                    // A row tap turned off the song comparison, so only the tapped row checks the
                    // player state. Every other row is drawn idle.
                    if (playingPosition == position) {
                        try {
                            if (SubjectPresenter.getControl() != null && SubjectPresenter.getControl().getPlaylistSize() == 10) {
                                Picasso.with(displayPresenter.getContext()).load(R.drawable.icon_poem_status_stop).into(h.coverImage);
                                h.titleView.setTextColor(Color.parseColor("#49BCEC"));
                            } else {
                                Picasso.with(displayPresenter.getContext()).load(R.drawable.icon_poem_status_play).into(h.coverImage);
                                h.titleView.setTextColor(Color.parseColor("#333333"));
                            }
                        } catch (RemoteException e) {
                            e.printStackTrace();
                            Picasso.with(displayPresenter.getContext()).load(R.drawable.icon_poem_status_play).into(h.coverImage);
                            h.titleView.setTextColor(Color.parseColor("#333333"));
                        }
                    } else {
                        Picasso.with(displayPresenter.getContext()).load(R.drawable.icon_poem_status_play).into(h.coverImage);
                        h.titleView.setTextColor(Color.parseColor("#333333"));
                    }
                }
                // Reuses the title builder for the play count text.
                sb.setLength(0);
                // Counts under 1000 are shown as is. Example: 999 shows "999".
                if (poem.getPlayNum() < 1000) { // 显示原始数字
                    h.playNumView.setText(sb.append(poem.getPlayNum()).toString());
                } else if (poem.getPlayNum() < 10000) { // 显示k
                    // Float division keeps the fraction: 2500 plays gives 2.5 for the
                    // text_play_num_k format.
                    float num = (float) poem.getPlayNum() / 1000;
                    h.playNumView.setText(displayPresenter.getBaseActivity().getString(R.string.text_play_num_k, num));
                } else { // 显示w
                    // Example: 25000 plays gives 2.5 for the text_play_num_w format.
                    float num = (float) poem.getPlayNum() / 10000;
                    h.playNumView.setText(displayPresenter.getBaseActivity().getString(R.string.text_play_num_w, num));
                }
                // Without a URL the placeholder is loaded, so a recycled view doesn't keep the
                // previous poem's image.
                if (!StringUtils.isEmpty(poem.getFaceThumbUrl()))
                    Picasso.with(displayPresenter.getContext()).load(poem.getFaceThumbUrl()).placeholder(R.drawable.icon_poem_placeholder).error(R.drawable.bookplaceholder).into(h.coverBackground);
                else
                    Picasso.with(displayPresenter.getContext()).load(R.drawable.icon_poem_placeholder).into(h.coverBackground);
                // New listeners are created on every bind, so each keeps the poem and position of
                // its latest binding.
                h.shareLayout.setOnClickListener(new PoemAudioItemClickListener(this, poem));
                h.parentLayout.setOnClickListener(new PoemPlayClickListener(this, position, poem));
            }
        } else if (holder instanceof NoMoreViewHolder) {
            ((NoMoreViewHolder) holder).bottomLayout.setVisibility(showPlayStatus ? View.VISIBLE : View.GONE);
        }
    }

    protected class NoMoreViewHolder extends RecyclerView.ViewHolder {
        LinearLayout bottomLayout;

        public NoMoreViewHolder(View itemView) {
            super(itemView);
            bottomLayout = (LinearLayout) itemView.findViewById(R.id.llItemBottom);
        }
    }

    protected static class CoverViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout parentLayout;
        TextView playNumView;
        ImageView coverImage;
        RelativeLayout rlBack;

        public CoverViewHolder(View itemView) {
            super(itemView);
            parentLayout = (RelativeLayout) itemView.findViewById(R.id.parent);
            playNumView = (TextView) itemView.findViewById(R.id.dataCount);
            coverImage = (ImageView) itemView.findViewById(R.id.img);
            rlBack = (RelativeLayout) itemView.findViewById(R.id.rlBack);
        }
    }

    protected static class AudioViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout parentLayout;
        TextView titleView, durationView;
        TextView playNumView;
        ImageView coverImage;
        RelativeLayout coverLayout;
        RelativeLayout shareLayout;
        ImageView coverBackground;
        View bottomDivider;

        public AudioViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tvTitle);
            durationView = (TextView) itemView.findViewById(R.id.tvDuration);
            playNumView = (TextView) itemView.findViewById(R.id.tvNum);
            coverImage = (ImageView) itemView.findViewById(R.id.ivCover);
            parentLayout = (RelativeLayout) itemView.findViewById(R.id.parent);
            coverLayout = (RelativeLayout) itemView.findViewById(R.id.rlCover);
            shareLayout = (RelativeLayout) itemView.findViewById(R.id.rlShare);
            coverBackground = (ImageView) itemView.findViewById(R.id.coverBg);
            bottomDivider = itemView.findViewById(R.id.bottomDiv);
        }
    }

    /**
     * Receives the id of the poem whose share area was tapped.
     */
    public interface OnPoemItemClickListener {
        void onPoemItemClick(int poemId);
    }

    public void setOnClickListener(OnPoemItemClickListener onClickListener) {
        // Stored for PoemAudioItemClickListener, which reads it on every tap, so it can be set or
        // replaced at any time.
        clickListener = onClickListener;
    }
}
