/*
 * RecyclerView adapter for the audio play list. setAudioList copies the caller's beans into an
 * owned list and refreshes, and a trailing footer row is added while showFooter is set. Item count
 * and view type both derive from that list and that flag, and onCreateViewHolder uses the view
 * type to choose the row layout or the footer layout. Each bound row gets a fresh
 * AudioPlayListAdapter$1 that reports clicks to the listener registered through
 * setOnItemClickListener.
 */
package com.calsazo.calsazo.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.audio.CommonAudioBean;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于播放列表显示
 */

public class AudioPlayListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private DisplayController presenter;
    private List<CommonAudioBean> audioList;

    //声明一个监听器的实例
    OnPlayItemClickListener itemClickListener;
    /**
     * Read by getItemCount, getItemViewType and the footer bind; setShowFooter triggers no refresh
     * itself, so a change shows on the next rebind.
     */
    private boolean showFooter = false;

    public AudioPlayListAdapter(DisplayController presenter) {
        super();
        this.presenter = presenter;
        audioList = new ArrayList<>();
    }

    /**
     * A null argument just empties the list; because of the copy, later edits to the caller's list
     * don't reach the adapter until this is called again.
     */
    public void setAudioList(List<CommonAudioBean> audioList) {
        this.audioList.clear();
        if (audioList != null) {
            this.audioList.addAll(audioList);
        }
        notifyDataSetChanged();
    }

    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
    }

    // 显示底部时多出一个“没有更多”条目
    @Override
    public int getItemCount() {
        // An empty list yields 0 even with the footer on, so no lone footer row appears; for
        // example, 3 beans with showFooter gives 4.
        return (audioList == null || audioList.isEmpty()) ? 0 :(showFooter ? audioList.size() + 1 : audioList.size()) ;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer (-1), and only while the footer is on; with 3 beans
        // and the footer, position 3 is -1 and positions 0 to 2 are rows.
        return (getItemCount() !=0 && showFooter && position == getItemCount() - 1) ? -1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 0 gets the footer layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_audio_play_list, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nomore, parent, false);
            return new ViewHolderBottom(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        LogUtil.debug("data1111111111111");
        if (holder instanceof ViewHolder) {
            // The footer position equals the list size, but it arrives as a ViewHolderBottom, so
            // only row positions index audioList.
            final CommonAudioBean bean = audioList.get(position);
            if (bean != null) {
                LogUtil.debug("data2222222222");
                ViewHolder viewHolder = (ViewHolder) holder;
                // Displayed numbers are 1-based.
                viewHolder.tvPosition.setText(String.valueOf(position + 1));
                viewHolder.tvTitle.setText(bean.getAudioName());
                // The playing bean is highlighted in both its number and its title.
                viewHolder.tvPosition.setTextColor(Color.parseColor(bean.isPlaying() ? "#FFB800" : "#ffffff"));
                viewHolder.tvTitle.setTextColor(Color.parseColor(bean.isPlaying() ? "#FFB800" : "#ffffff"));
                if (bean.getAudioType() == 6) {
                    // For type 6 the number is hidden with INVISIBLE, which keeps its width in the
                    // layout.
                    viewHolder.tvPosition.setVisibility(bean.isHasNum() ? View.VISIBLE : View.INVISIBLE);
                }
                // The listener captures this bind's bean and position; the adapter's listener
                // field is looked up only when the row is clicked.
                viewHolder.itemView.setOnClickListener(new AudioPlayListAdapter$1(this, bean, position));
                viewHolder.itemView.setTag(position);

            }
        }else if (holder instanceof ViewHolderBottom){
            ((ViewHolderBottom)holder).llItemBottom.setVisibility(showFooter ? View.VISIBLE : View.GONE);
        }
    }

    /**
     *  定义一个接口
     */
    public interface OnPlayItemClickListener {

        void onItemClick(String mainId,String mediaId, int position);

    }

    //提供set方法
    public void setOnItemClickListener(OnPlayItemClickListener listener) {
        this.itemClickListener = listener;
    }


    protected class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tvPosition)  TextView tvPosition;
        @Bind(R.id.tvTitle) TextView tvTitle;
        @Bind(R.id.tvCheck) TextView tvCheck;
        @Bind(R.id.vDiv) View vDiv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    protected class ViewHolderBottom extends RecyclerView.ViewHolder {

        @Bind(R.id.llItemBottom)
        LinearLayout llItemBottom;

        public ViewHolderBottom(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
