/*
 * Binds poems to course rows, each showing "name| subhead" and a formatted duration. A row is
 * drawn blue when its poem equals the control's current song, compared as a Song built from the
 * poem id, type "0", an empty field, the name and the thumb URL; other rows are dark grey. Each
 * bind attaches a PoemClickListener that leads back to handlePoemClick. After a network check,
 * handlePoemClick turns on play-list mode with type 0 and passes the poem's string form to the
 * presenter.
 */
package com.calsazo.calsazo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.RemoteException;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.aidl.Song;
import com.calsazo.calsazo.model.RequestApi;
import com.calsazo.calsazo.model.bean.Poem;
import com.calsazo.calsazo.presenter.SubjectPresenter;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程的Adapter
 */
public class PoemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private DisplayController presenter;
    private List<Poem> poems;
    private RequestApi model;
    private int selectedPosition = -1;

    public PoemAdapter(DisplayController presenter) {
        this.poems = new ArrayList<>();
        this.presenter = presenter;
        model = new RequestApi();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_poem, parent, false);
        return new ViewHolder(view);
    }

    public void setPoems(List<Poem> poems) {
        // The adapter's own list is refilled; a null argument clears it, and notifyDataSetChanged
        // rebinds every visible row.
        this.poems.clear();
        if (poems != null)
            this.poems.addAll(poems);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (poems == null || poems.isEmpty())
            return 0;

        return poems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final Poem poem = poems.get(position);
        if (poem != null) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            String name = poem.getName();
            String subhead = poem.getSubhead();

            // For example, name A and subhead B give "A| B"; a null part shows as "null" through
            // string concatenation.
            viewHolder.nameView.setText(name + "|"+" "+subhead);
            // The duration is formatted by StringUtils.formatDuration from the poem's raw value.
            viewHolder.durationView.setText(StringUtils.formatDuration(poem.getDuration()));

            try {
                // Song.equals on this value decides the highlight, so its fields must be built the
                // same way as the playing song's.
                Song song = new Song(String.valueOf(poem.getPoemId()),String.valueOf(0), "", poem.getName(), poem.getFaceThumbUrl());
                // getControl and getCurrentSong are called again for each test; a RemoteException
                // from any of them falls through to the grey default.
                if (SubjectPresenter.getControl() != null && SubjectPresenter.getControl().getCurrentSong() != null && SubjectPresenter.getControl().getCurrentSong().equals(song)) {
                    viewHolder.nameView.setTextColor(Color.parseColor("#49BCEC"));
                } else {
                    viewHolder.nameView.setTextColor(Color.parseColor("#333333"));
                }
            } catch (RemoteException e) {
                e.printStackTrace();
                viewHolder.nameView.setTextColor(Color.parseColor("#333333"));
            }

            // Each bind sets a new listener, replacing the one a recycled row held for its
            // previous poem.
            viewHolder.parentLayout.setOnClickListener(new PoemClickListener(this,poem,viewHolder,position));
            viewHolder.itemView.setTag(Integer.valueOf(position));
        }
    }

    /**
     * 课程tab的item
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        //课程名
        TextView nameView;
        //课程时长
        TextView durationView;
        RelativeLayout parentLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tvName);
            durationView = (TextView) itemView.findViewById(R.id.duration);
            parentLayout= (RelativeLayout) itemView.findViewById(R.id.parent);
        }
    }

    /**
     * 课程item的点击
     */
    final void handlePoemClick(Poem poem, TextView titleView, int position) {
        // With no network nothing changes; otherwise play-list mode and type 0 are stored before
        // the presenter is called.
        if (NetworkAndTextUtils.checkNetworkAndNotify(presenter.getContext())) {
            AppPreferences.setPlaylist(true);
            AppPreferences.setCurrentType(0);
            // The presenter receives whatever Poem.toString returns, unchanged.
            String jsonStr = poem.toString();
            presenter.showShareMessage(jsonStr);
        }
    }
}
