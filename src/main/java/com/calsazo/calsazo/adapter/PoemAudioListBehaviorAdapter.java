/*
 * Feeds a RecyclerView with one row per poem, plus a trailing footer row when showNoMore is set.
 * Each bind fills the row's title, duration, play count and thumbnail. It also asks the player
 * controller from SubjectPresenter whether this poem is the current song, which picks the play or
 * stop icon, and it attaches a PlayClickListener and a LoadClickListener. The presenter and the
 * RequestApi reach those listeners through package-visible fields, so a row click can hit the
 * network and later refresh its row through this adapter.
 */
package com.calsazo.calsazo.adapter;

import android.annotation.SuppressLint;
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

public class PoemAudioListBehaviorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes. onCreateViewHolder checks only viewTypeNoMore, so any other value gets a
     * poem row.
     */
    private int viewTypeItem = 1;
    private int viewTypeNoMore = -1;

    private boolean showNoMore = false;
    OnItemClickListener onItemClickListener = null;
    /**
     * Adapter-owned copy of the list; setPoems replaces its contents rather than keeping the
     * caller's list.
     */
    private List<Poem> poems2 = new ArrayList<>();
    DisplayController presenter;
    RequestApi poemModel;

    public interface OnItemClickListener {
        void onItemClick(int id);
    }

    public PoemAudioListBehaviorAdapter(DisplayController presenter) {
        this.presenter = presenter;
        this.poemModel = new RequestApi();
    }

    /**
     * A null argument leaves the adapter empty, and notifyDataSetChanged then redraws every row.
     */
    public void setPoems(List<Poem> poems) {
        this.poems2.clear();
        if (poems != null) {
            this.poems2.addAll(poems);
        }
        notifyDataSetChanged();
    }

    /**
     * Only stores the flag and does not notify the RecyclerView, so the footer changes only after
     * a later refresh such as setPoems.
     */
    public void setShowNoMore(boolean show) {
        this.showNoMore = show;
    }

    @Override
    public int getItemCount() {
        // An empty list yields no rows at all, so the footer never appears alone. Otherwise the
        // footer adds one row, e.g. 3 poems with showNoMore give 4 rows.
        if (null == poems2 || poems2.isEmpty()) {
            return 0;
        }
        return showNoMore ? poems2.size() + 1 : poems2.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer only when showNoMore is set. With 3 poems and the
        // footer, position 3 maps to viewTypeNoMore and positions 0 to 2 map to poem rows.
        if (getItemCount() != 0 && showNoMore && position == getItemCount() - 1) {
            return viewTypeNoMore;
        }
        return viewTypeItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == viewTypeNoMore) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nomore, parent, false);
            vh = new NoMoreViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poem_list_audio, parent, false);
            vh = new PoemViewHolder(view);
        }
        return vh;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof PoemAudioListBehaviorAdapter.PoemViewHolder) {
            final Poem poem = poems2.get(position);
            final PoemViewHolder poemViewHolder = (PoemViewHolder) holder;

            if (poem != null) {
                StringBuilder builder = new StringBuilder();
                builder.append(poem.getName());
                builder.append("| ");
                builder.append(poem.getSubhead());
                poemViewHolder.title.setText(builder.toString());
                poemViewHolder.duration.setText(StringUtils.formatDuration(poem.getDuration()));
                // Hides the divider under the final row. When the footer is present it is the
                // final row, so every poem row keeps its divider.
                poemViewHolder.bottomDivider.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);

                try {
                    // A poem counts as playing only when a controller exists, has a current song
                    // equal to this one, and reports a playlist size of exactly 10; otherwise the
                    // play icon and the default colour are used.
                    Song song = new Song(String.valueOf(poem.getPoemId()), String.valueOf(0), "", poem.getName(), poem.getFaceThumbUrl());
                    if (null != SubjectPresenter.getControl() && null != SubjectPresenter.getControl().getCurrentSong() && SubjectPresenter.getControl().getCurrentSong().equals(song) && SubjectPresenter.getControl().getPlaylistSize() == 10) {
                        poem.setPlaying(true);
                        Picasso.with(presenter.getContext()).load(R.drawable.icon_poem_status_stop).into(poemViewHolder.cover);
                        poemViewHolder.title.setTextColor(Color.parseColor("#49BCEC"));
                    } else {
                        poem.setPlaying(false);
                        Picasso.with(presenter.getContext()).load(R.drawable.icon_poem_status_play).into(poemViewHolder.cover);
                        poemViewHolder.title.setTextColor(Color.parseColor("#333333"));
                    }
                } catch (RemoteException e) {
                    // If the remote call fails the row falls back to the not-playing look, so a
                    // holder recycled from a playing row doesn't keep the stop icon.
                    e.printStackTrace();
                    poem.setPlaying(false);
                    Picasso.with(presenter.getContext()).load(R.drawable.icon_poem_status_play).into(poemViewHolder.cover);
                    poemViewHolder.title.setTextColor(Color.parseColor("#333333"));
                }

                // Clearing the builder lets it be reused for the play count text.
                builder.setLength(0);
                // Below 1000 the raw count is shown. Counts from 1000 to 9999 are divided by 1000
                // (2500 gives 2.5 for text_play_num_k), and larger counts by 10000 (35000 gives
                // 3.5 for text_play_num_w).
                if (poem.getPlayNum() < 1000) {
                    poemViewHolder.playNum.setText(builder.append(poem.getPlayNum()).toString());
                } else if (poem.getPlayNum() < 10000) {
                    float num = (float) poem.getPlayNum() / 1000;
                    poemViewHolder.playNum.setText(presenter.getBaseActivity().getString(R.string.text_play_num_k, num));
                } else {
                    float num = (float) poem.getPlayNum() / 10000;
                    poemViewHolder.playNum.setText(presenter.getBaseActivity().getString(R.string.text_play_num_w, num));
                }

                // With no thumbnail URL the placeholder is loaded, so a recycled holder doesn't
                // still show an earlier image.
                if (!StringUtils.isEmpty(poem.getFaceThumbUrl())) {
                    Picasso.with(presenter.getContext()).load(poem.getFaceThumbUrl())
                            .placeholder(R.drawable.icon_poem_placeholder)
                            .error(R.drawable.bookplaceholder)
                            .into(poemViewHolder.coverBackground);
                } else {
                    Picasso.with(presenter.getContext()).load(R.drawable.icon_poem_placeholder)
                            .into(poemViewHolder.coverBackground);
                }
                // New listeners are attached on every bind, replacing those of the holder's
                // previous poem. The LoadClickListener keeps this bind's position for the later
                // row refresh.
                poemViewHolder.shareLayout.setOnClickListener(new PlayClickListener(this, poem));
                poemViewHolder.parent.setOnClickListener(new LoadClickListener(this, poem, position));
            }

        } else if (holder instanceof NoMoreViewHolder) {
            NoMoreViewHolder vh = (NoMoreViewHolder) holder;
            vh.bottomLayout.setVisibility(showNoMore ? View.VISIBLE : View.GONE);
        }
    }

    public void setOnClickListener(OnItemClickListener clickListener) {
        this.onItemClickListener = clickListener;
    }

    protected static class CountViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout parent;
        RelativeLayout backLayout;

        ImageView image;

        TextView dataCount;

        public CountViewHolder(View itemView) {
            super(itemView);
            parent = itemView.findViewById(R.id.parent);
            dataCount = itemView.findViewById(R.id.dataCount);
            image = itemView.findViewById(R.id.img);
            backLayout = itemView.findViewById(R.id.rlBack);
        }
    }

    /**
     * Looks up each view of item_poem_list_audio once at creation, so binds only set values on the
     * cached references.
     */
    protected static class PoemViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout parent;
        RelativeLayout coverLayout;
        RelativeLayout shareLayout;

        ImageView cover;
        ImageView coverBackground;
        View bottomDivider;
        TextView title;
        TextView duration;
        TextView playNum;

        public PoemViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tvTitle);
            duration = itemView.findViewById(R.id.tvDuration);
            playNum = itemView.findViewById(R.id.tvNum);
            cover = itemView.findViewById(R.id.ivCover);

            parent = itemView.findViewById(R.id.parent);
            coverLayout = itemView.findViewById(R.id.rlCover);
            shareLayout = itemView.findViewById(R.id.rlShare);
            coverBackground = itemView.findViewById(R.id.coverBg);

            bottomDivider = itemView.findViewById(R.id.bottomDiv);
        }
    }

    /**
     * Non-static, unlike the other holders, so each instance keeps a reference to this adapter.
     */
    protected class NoMoreViewHolder extends RecyclerView.ViewHolder {
        LinearLayout bottomLayout;

        public NoMoreViewHolder(View view) {
            super(view);
            bottomLayout = (LinearLayout) view.findViewById(R.id.llItemBottom);
        }
    }
}
