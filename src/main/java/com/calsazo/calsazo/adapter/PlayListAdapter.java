/*
 * RecyclerView adapter that lists books as numbered rows and, when playlist mode is on, highlights
 * the row whose book id matches the track reported by the remote PlayControl. setItems copies a
 * list into the adapter's own list and refreshes. onBindViewHolder fills a PlayListHolder and
 * attaches a PlayListClickListener per row. That listener reads presenter and itemClickListener
 * from this adapter, so both fields are shared state with it.
 */
package com.calsazo.calsazo.adapter;

import android.graphics.Color;
import android.os.RemoteException;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.aidl.PlayControl;
import com.calsazo.calsazo.model.bean.BookListItemInfo;
import com.calsazo.calsazo.presenter.SubjectPresenter;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class PlayListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Its getContext() is used by PlayListClickListener for the network check.
     */
    DisplayController presenter;

    public PlayListAdapter(DisplayController presenter) {
        this.presenter = presenter;
    }

    /**
     * PlayListClickListener passes the item's book id here, not the row position.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Caches the row views looked up from item_play_list so binding does not repeat findViewById.
     */
    public static class PlayListHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView briefView;
        View hiddenNumberView;
        TextView numberView;
        View dividerView;
        ImageView playIcon;
        RelativeLayout parentLayout;

        public PlayListHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tvName);
            briefView = (TextView) itemView.findViewById(R.id.tvBrief);
            numberView = (TextView) itemView.findViewById(R.id.tvNum);
            hiddenNumberView = itemView.findViewById(R.id.vNumHidden);
            dividerView = itemView.findViewById(R.id.vLine);
            parentLayout = (RelativeLayout) itemView.findViewById(R.id.parent);
            playIcon = (ImageView) itemView.findViewById(R.id.iv_play);
        }
    }

    /**
     * Owned by the adapter; setItems copies into it, so later changes to the caller's list are not
     * seen until setItems is called again.
     */
    private List<BookListItemInfo> items = new ArrayList<>();

    /**
     * A null argument just clears the list, leaving zero rows after the refresh.
     */
    public void setItems(List<BookListItemInfo> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (items == null || items.isEmpty()) {
            return 0;
        }
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A null entry returns early, so a recycled holder keeps the previous row's text, colours
        // and click listener.
        BookListItemInfo item = items.get(position);
        if (item == null) {
            return;
        }
        PlayListHolder playListHolder = (PlayListHolder) holder;
        // position + 1 is added first and then concatenated, so position 0 shows "1", not "01".
        playListHolder.numberView.setText(position + 1 + "");
        playListHolder.nameView.setText(item.getName());
        playListHolder.briefView.setText(item.getSubhead());
        LogUtil.info("isListPlay =" + AppPreferences.isPlaylist() + "  " + position);
        // Colours and icon are set only in playlist mode; otherwise a recycled holder keeps
        // whatever the last bind set.
        if (AppPreferences.isPlaylist()) {
            try {
                // Each getCurrentSong call is a separate remote call, so the track can change
                // between the checks below.
                PlayControl mControl = SubjectPresenter.getControl();
                // Highlight the row of the book that is currently playing
                if (mControl != null && mControl.getCurrentSong() != null && !mControl.getCurrentSong().type.equals(0) && mControl.getCurrentSong().bookId.equals(String.valueOf(item.getBookId()))) {
                    // The highlighted row hides the play icon. The match compares the song's
                    // bookId string with String.valueOf of the item id, so id 42 matches "42".
                    playListHolder.numberView.setTextColor(Color.parseColor("#FFB800"));
                    playListHolder.nameView.setTextColor(Color.parseColor("#FFB800"));
                    playListHolder.briefView.setTextColor(Color.parseColor("#FFB800"));
                    playListHolder.playIcon.setVisibility(View.INVISIBLE);
                } else {
                    playListHolder.numberView.setTextColor(Color.parseColor("#333333"));
                    playListHolder.nameView.setTextColor(Color.parseColor("#333333"));
                    playListHolder.briefView.setTextColor(Color.parseColor("#333333"));
                    playListHolder.playIcon.setVisibility(View.VISIBLE);
                }
            } catch (RemoteException e) {
                // Only the name colour is reset; number, brief and icon keep their previous state.
                e.printStackTrace();
                playListHolder.nameView.setTextColor(Color.parseColor("#333333"));
            }
        }

        // A new listener per bind captures this row's item, so a recycled holder always clicks
        // through to its current item.
        playListHolder.parentLayout.setOnClickListener(new PlayListClickListener(this, item));

        // The tag holds the bound position and is not updated if rows move without a rebind.
        playListHolder.itemView.setTag(position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }

    /**
     * attachToRoot is false because RecyclerView attaches the item view itself.
     */
    public PlayListHolder createHolder(final ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_play_list, viewGroup, false);
        return new PlayListHolder(view);
    }

    /**
     * When null, PlayListClickListener skips the callback.
     */
    OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

}
