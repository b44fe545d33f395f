/*
 * Lists official replies in a RecyclerView using three row kinds: a normal reply row, a
 * pocket-style row for items whose object type is 2, and an optional trailing footer row.
 * getItemViewType picks the kind by position, and onCreateViewHolder inflates the matching layout
 * and holder. onBindViewHolder fills the holder and attaches RepliesAdapter$1 or RepliesAdapter$2,
 * so tapping a row passes the reply's book id to the shared DisplayController. setReplies replaces
 * the list the adapter owns as a whole.
 */
package com.calsazo.calsazo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mabeijianxi.jianxiexpression.widget.ExpressionTextView;
import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.OfficalReplyListItemInfo;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class RepliesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Package-private so that RepliesAdapter$1 and RepliesAdapter$2 can call showPage on it. It
     * also supplies the Context used for images and strings.
     */
    DisplayController presenter;
    private List<OfficalReplyListItemInfo.RepliesBean> replies;

    private int viewType = 0;

    private boolean showFooter = false;

    public void setReplies(List<OfficalReplyListItemInfo.RepliesBean> replies) {
        // Clearing before copying means a null argument empties the list. The caller's items are
        // copied in, and the caller's list is not kept.
        this.replies.clear();
        if (replies != null)
            this.replies.addAll(replies);
        notifyDataSetChanged();
    }

    public RepliesAdapter(DisplayController presenter) {
        this(presenter, 0);
    }

    public RepliesAdapter(DisplayController presenter, int viewType) {
        this.presenter = presenter;
        this.replies = new ArrayList<>();
        this.viewType = viewType;
    }

    /**
     * Does not notify the view, so the footer appears or disappears only at the next refresh, such
     * as the next setReplies call.
     */
    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
    }

    @Override
    public int getItemCount() {
        // Empty replies give no rows at all, footer included; otherwise the footer adds one. For
        // example, 3 replies with showFooter give 4 rows, and without it 3.
        return (null == replies || replies.isEmpty()) ? 0 : showFooter? replies.size() + 1 : replies.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The footer takes the last position and has type -1. Every other position reads its
        // reply, so replies.get is never called with the footer index.
        if (0 != getItemCount() && showFooter && position == getItemCount() - 1) {
            return -1;
        } else if(replies.get(position).getObjectType() == 2) {
            return 2;
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 0 and 2 inflate the reply layouts. Any other type inflates the no-more layout;
        // getItemViewType yields such a type only for the footer, as -1.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_replylist, parent, false);
            return new ReplyViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_replylist_pocket, parent, false);
            return new PocketViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_nomore, parent, false);
            return new NoMoreViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Holders are told apart by class rather than by type id. Each reply branch reads the
        // reply at the same position.
        if (holder instanceof ReplyViewHolder) {
            final OfficalReplyListItemInfo.RepliesBean item = replies.get(position);
            if (item != null) {
                ReplyViewHolder replyHolder = (ReplyViewHolder) holder;

                // When the avatar URL is empty nothing is loaded, and the image view keeps
                // whatever it last showed.
                if (!StringUtils.isEmpty(item.getOfficialAvatar())) {
                    Picasso.with(presenter.getContext())
                            .load(item.getOfficialAvatar())
                            .placeholder(R.drawable.head_news)
                            .into(replyHolder.avatarView);
                }
                replyHolder.officialNameView.setText(item.getOfficialName());
                // Emoji are drawn at 1.3 times the text size, truncated to an int. A text size of
                // 40 px gives 52 px.
                replyHolder.replyContent.setExpressionSize((int)(replyHolder.replyContent.getTextSize() * 1.3));
                replyHolder.replyContent.setText(item.getOfficialReplyContent());
                replyHolder.commentContent.setExpressionSize((int)(replyHolder.commentContent.getTextSize() * 1.3));
                // Shows the commenter's name, a colon, and then their comment.
                replyHolder.commentContent.setText(item.getName() + ":" + item.getCommentContent());
                replyHolder.timeView.setText(item.getOfficialReplyTime());

                String text;
                // A missing or empty book name is replaced by a fixed fallback name in the same
                // format string.
                if (item.getBookName() != null && item.getBookName().length() > 0) {
                    text = String.format(presenter.getContext().getResources().getString(R.string.text_offical_from), item.getBookName());
                } else {
                    text = String.format(presenter.getContext().getResources().getString(R.string.text_offical_from), "未知");
                }
                // Text longer than 11 characters is cut to its first 10 plus "...". A 15-character
                // text is shown as 13 characters, and a text of exactly 11 is kept whole.
                if (text.length() > 11) {
                    replyHolder.fromBookView.setText(text.substring(0, 10) + "...");
                } else {
                    replyHolder.fromBookView.setText(text);
                }

                // A new listener is made on each bind and captures this row's item, so a recycled
                // holder opens the book of the reply it now shows.
                replyHolder.contentLayout.setOnClickListener(new RepliesAdapter$1(this, item));

                // Only the last row hides its divider. With 3 replies and no footer, row 2 hides
                // it; with the footer shown the count is 4, so row 2 keeps its divider.
                replyHolder.divider.setVisibility(position != getItemCount() - 1 ? View.VISIBLE : View.INVISIBLE);
            }
        } else if (holder instanceof PocketViewHolder) {
            final OfficalReplyListItemInfo.RepliesBean item = replies.get(position);
            if (item != null) {
                PocketViewHolder pocketHolder = (PocketViewHolder) holder;

                String text;
                // A missing or empty official name is replaced by a fixed fallback name.
                if (item.getOfficialName() != null && item.getOfficialName().length() > 0) {
                    text = String.format(presenter.getContext().getResources().getString(R.string.text_offical_who), item.getOfficialName());
                } else {
                    text = String.format(presenter.getContext().getResources().getString(R.string.text_offical_who), "小口袋");
                }
                pocketHolder.officialContent.setText(text);
                pocketHolder.timeView.setText(item.getOfficialReplyTime());

                // Uses the same book-name fallback and the same cut to 10 characters plus "..." as
                // the normal reply row.
                if (item.getBookName() != null && item.getBookName().length() > 0) {
                    text = String.format(presenter.getContext().getResources().getString(R.string.text_offical_from), item.getBookName());
                } else {
                    text = String.format(presenter.getContext().getResources().getString(R.string.text_offical_from), "未知");
                }
                if (text.length() > 11) {
                    pocketHolder.fromBookView.setText(text.substring(0, 10) + "...");
                } else {
                    pocketHolder.fromBookView.setText(text);
                }

                pocketHolder.contentLayout.setOnClickListener(new RepliesAdapter$2(this, item));

                pocketHolder.divider.setVisibility(position != getItemCount() - 1 ? View.VISIBLE : View.INVISIBLE);
            }
        } else if (holder instanceof NoMoreViewHolder) {
            NoMoreViewHolder noMoreViewHolder = (NoMoreViewHolder) holder;
            // Footer rows exist only while showFooter is true, but the flag is read again at bind
            // time.
            noMoreViewHolder.bottomLayout.setVisibility(showFooter ? View.VISIBLE : View.GONE);
        }
    }

    protected class ReplyViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarView;
        TextView officialNameView;
        TextView timeView;
        RelativeLayout contentLayout;

        ExpressionTextView replyContent;
        ExpressionTextView commentContent;
        TextView fromBookView;
        View divider;

        public ReplyViewHolder(View view) {
            super(view);

            avatarView = (ImageView)view.findViewById(R.id.iv_user_img);
            officialNameView = (TextView)view.findViewById(R.id.tv_offical_name);
            timeView = (TextView)view.findViewById(R.id.tv_time);
            contentLayout = (RelativeLayout)view.findViewById(R.id.rl_content);
            replyContent = (ExpressionTextView)view.findViewById(R.id.tv_content);
            commentContent = (ExpressionTextView)view.findViewById(R.id.tv_from_comment);
            fromBookView = (TextView)view.findViewById(R.id.tv_from_book);
            divider = view.findViewById(R.id.vDiv);
        }
    }

    protected class PocketViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout contentLayout;
        TextView officialContent;
        TextView timeView;
        TextView  fromBookView;
        View divider;

        public PocketViewHolder(View view) {
            super(view);

            contentLayout = (RelativeLayout)view.findViewById(R.id.rl_content);
            officialContent = (TextView)view.findViewById(R.id.tv_offical_content);
            timeView = (TextView)view.findViewById(R.id.tv_offical_time);
            fromBookView = (TextView)view.findViewById(R.id.tv_from_book);
            divider = view.findViewById(R.id.vDiv);
        }
    }

    protected class NoMoreViewHolder extends RecyclerView.ViewHolder {
        LinearLayout bottomLayout;

        public NoMoreViewHolder(View view) {
            super(view);
            bottomLayout = (LinearLayout)view.findViewById(R.id.llItemBottom);
        }
    }
}
