/*
 * RecyclerView adapter for the message list, holding its own copy of LitePalNewsBean items plus an
 * optional footer row at the end. setNews replaces the items and refreshes the view.
 * setShowLoadMore only changes a flag, so it shows up at the next refresh. getItemCount and
 * getItemViewType decide whether the last position is the footer (type -1) or a message (type 0),
 * and onCreateViewHolder and onBindViewHolder branch on that. Each bound message row gets a click
 * listener that marks it read and opens its URL, and a long-click listener that offers to delete
 * it.
 */
package com.calsazo.calsazo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.LitePalNewsBean;

import java.util.ArrayList;
import java.util.List;

public class MsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Supplies the context, the confirm dialog and the alert dialog that the row listeners use.
     */
    com.calsazo.calsazo.presenter.display.DisplayController presenter;
    private Context context;
    /**
     * Package-visible so the delete listener can read the current items.
     */
    List<LitePalNewsBean> news;
    private boolean showLoadMore = false;
    /**
     * Called by MsgDeleteConfirmListener without a null check, so it must be set before a deletion
     * is confirmed.
     */
    OnDeleteListener onDeleteListener = null;

    public MsgAdapter(com.calsazo.calsazo.presenter.display.DisplayController presenter) {
        this.presenter = presenter;
        news = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is a message row; any other type, here only -1 from getItemViewType, gets the
        // footer layout.
        if(viewType == 0) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg,parent,false);
            return new MsgViewHolder(itemView);
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nomore, parent, false);
        return new MsgBottomViewHolder(view);
    }

    public void setShowLoadMore(boolean showLoadMore) {
        this.showLoadMore = showLoadMore;
    }

    public void setNews(List<LitePalNewsBean> list) {
        // Items are copied into the adapter's own list, so later changes to the argument do not
        // change the rows; null just empties it.
        news.clear();
        if(list != null) {
            news.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 messages and showLoadMore on, getItemCount is 4 and position 3 becomes the
        // footer; with no messages nothing is shown, not even the footer.
        if(getItemCount() != 0 && showLoadMore && position == getItemCount() - 1) {
            return -1;
        }

        return 0;
    }


    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    @Override
    public int getItemCount() {
        // An empty list gives 0 rows even when showLoadMore is true, so the footer never appears
        // on its own.
        if(news == null || news.isEmpty()) {
            return 0;
        }

        return showLoadMore ? news.size() + 1 : news.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof MsgViewHolder) {
            // Message positions come before the footer, so position indexes news directly.
            LitePalNewsBean bean = news.get(position);
            MsgViewHolder msgViewHolder = (MsgViewHolder) holder;
            if(bean != null) {
                // Read messages get the plain icon and unread ones the highlighted icon.
                if(bean.isRead()) {
                    msgViewHolder.headImage.setImageResource(R.drawable.head_news);
                } else if(!bean.isRead()) {
                    msgViewHolder.headImage.setImageResource(R.drawable.head_news_selected);
                }
                msgViewHolder.title.setText(bean.getTitle());
                msgViewHolder.body.setText(bean.getBody());
                msgViewHolder.createTime.setText(bean.getCreateTime());
                // New listeners are made on each bind so they carry this row's bean and holder
                // instead of those of a recycled row.
                msgViewHolder.parentLayout.setOnClickListener(new MsgItemClickListener(this, bean, msgViewHolder));
                msgViewHolder.parentLayout.setOnLongClickListener(new MsgItemLongClickListener(this, bean));
            }

        }
        else if (holder instanceof MsgBottomViewHolder) {
            ((MsgBottomViewHolder) holder).bottomLayout.setVisibility(showLoadMore ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Looks up the row's views once, when the holder is created, so binding does no view lookups.
     */
    public static class MsgViewHolder extends RecyclerView.ViewHolder{
        TextView title;
        TextView body;
        TextView createTime;
        ImageView headImage;
        ImageView rightImage;
        RelativeLayout parentLayout;
        RelativeLayout noMessageLayout;
        public MsgViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            body = itemView.findViewById(R.id.tv_body);
            createTime = itemView.findViewById(R.id.tv_creattime);
            headImage = itemView.findViewById(R.id.iv_msg);
            rightImage = itemView.findViewById(R.id.iv_right);
            parentLayout = itemView.findViewById(R.id.rl_parent_news);
            noMessageLayout = itemView.findViewById(R.id.no_message_item);
        }
    }

    /**
     * Holder for the footer row; its only view is the layout whose visibility follows
     * showLoadMore.
     */
    protected class MsgBottomViewHolder extends RecyclerView.ViewHolder {

        LinearLayout bottomLayout;

        public MsgBottomViewHolder(View itemView) {
            super(itemView);
            bottomLayout = (LinearLayout) itemView.findViewById(R.id.llItemBottom);
        }
    }

    /**
     * Fired by MsgDeleteConfirmListener after it deletes the stored message and before it
     * dismisses the dialog.
     */
    public interface OnDeleteListener {
        void onDeleted();
    }
}
