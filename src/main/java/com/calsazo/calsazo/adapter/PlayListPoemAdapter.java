/*
 * Binds a list of poems to play-list rows. setPoems replaces the adapter's own list and refreshes,
 * and onBindViewHolder fills each row with its 1-based number, name and subhead. When
 * AppPreferences reports play-list mode, the row whose poem the playback control reports as
 * playing (type "0", matching id) is drawn blue and the others dark grey on white. Each bind
 * attaches a new PlayListItemClickListener, which after a network check passes the poem id to the
 * ItemClickListener given to setItemClickListener.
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
import com.calsazo.calsazo.aidl.PlayControl;
import com.calsazo.calsazo.model.bean.Poem;
import com.calsazo.calsazo.presenter.SubjectPresenter;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.AppPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放列表的Adapter
 */
public class PlayListPoemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 当前页面显示的数据
     */
    private List<Poem> poems;
    /**
     * 主presenter
     */
    DisplayController presenter;

    public PlayListPoemAdapter(DisplayController presenter) {
        // Starts with an empty list, so getItemCount returns 0 until setPoems is called.
        this.poems = new ArrayList<>();
        this.presenter = presenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_play_list, parent, false);
        return new ViewHolder(view);
    }

    public void setPoems(List<Poem> poems) {
        // Entries are copied into the adapter's own list instead of keeping the caller's list, and
        // a null argument just clears the rows.
        this.poems.clear();
        if (poems != null)
            this.poems.addAll(poems);
        // A full refresh, so every visible row rebinds and recomputes its highlight.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (poems == null || poems.isEmpty())
            return 0;

        return poems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null entry leaves a recycled holder as it was last bound, including its old click
        // listener and tag.
        Poem poem = poems.get(position);
        if (poem != null) {
            ViewHolder viewHolder = (ViewHolder) holder;

            // Numbers are 1-based: position 0 shows "1", position 4 shows "5".
            viewHolder.numView.setText("" + (position + 1));
            viewHolder.nameView.setText(poem.getName());
            viewHolder.briefView.setText(poem.getSubhead());
            // 播放列表模式下高亮正在播放的古诗
            if (AppPreferences.isPlaylist()) {
                // Both branches set every color because holders are recycled; otherwise a row
                // reused from the playing poem would keep its blue.
                try {
                    PlayControl control = SubjectPresenter.getControl();
                    // A match needs the current song's type to be "0" and its songId to equal the
                    // poem id as a string, e.g. poem id 12 matches songId "12"; getCurrentSong is
                    // called anew for each test.
                    if (control != null && control.getCurrentSong() != null && control.getCurrentSong().type.equals(String.valueOf(0)) && control.getCurrentSong().songId.equals(String.valueOf(poem.getPoemId()))) {
                        viewHolder.numView.setTextColor(Color.parseColor("#46C2FE"));
                        viewHolder.nameView.setTextColor(Color.parseColor("#46C2FE"));
                        viewHolder.briefView.setTextColor(Color.parseColor("#46C2FE"));
                        viewHolder.checkView.setBackgroundColor(Color.parseColor("#49BCEC"));
                    } else {
                        viewHolder.numView.setTextColor(Color.parseColor("#333333"));
                        viewHolder.nameView.setTextColor(Color.parseColor("#333333"));
                        viewHolder.briefView.setTextColor(Color.parseColor("#333333"));
                        viewHolder.checkView.setBackgroundColor(Color.parseColor("#ffffff"));
                    }
                } catch (RemoteException e) {
                    // On a remote failure only the name color and check background are reset; the
                    // number and brief keep their earlier colors.
                    e.printStackTrace();
                    viewHolder.nameView.setTextColor(Color.parseColor("#333333"));
                    viewHolder.checkView.setBackgroundColor(Color.parseColor("#ffffff"));
                }
            }
            /**
             * item点击
             */
            viewHolder.parentLayout.setOnClickListener(new PlayListItemClickListener(this,poem));
            // The tag stores the bound position on the row's root view.
            viewHolder.itemView.setTag(Integer.valueOf(position));
        }
    }

    /**
     * item点击的监听
     */
    ItemClickListener listener;
    /**
     * Because handleClick reads this field at click time, a listener set after binding still
     * applies to rows already shown.
     */
    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public static interface ItemClickListener {
        void onItemClick(int poemId);
    }

    /**
     * 播放列表的ViewHolder
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        View numHiddenView;
        //数字
        TextView numView;
        //古诗名字
        TextView nameView;
        //简介
        TextView briefView;
        //分割线
        View lineView;
        RelativeLayout parentLayout;
        /**
         * 设置标记是否被选中状态用的 View
         */
        View checkView;
        /**
         * Each view is looked up once by id; the view with id parent is cast to RelativeLayout, so
         * the layout must use that type there.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tvName);
            briefView = (TextView) itemView.findViewById(R.id.tvBrief);
            numView = (TextView) itemView.findViewById(R.id.tvNum);
            numHiddenView = itemView.findViewById(R.id.vNumHidden);
            lineView = itemView.findViewById(R.id.vLine);
            parentLayout= (RelativeLayout) itemView.findViewById(R.id.parent);
            checkView = itemView.findViewById(R.id.vCheck);
        }
    }
}
