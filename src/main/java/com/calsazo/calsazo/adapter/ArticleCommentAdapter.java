/*
 * Shows a flat list of top-level article comments in a RecyclerView and lets the user toggle a
 * like on each. setComments swaps in the list and rebinds everything; onBindViewHolder fills a
 * CommentViewHolder from one comment and wires its like button to praiseComment. praiseComment
 * checks connectivity, then sendCommentPraise asks the server and repaints the row from the
 * answer. The like state is written back into the comment beans, so later rebinds show the updated
 * count. A separate praiseReply/sendReplyPraise path toggles likes on reply beans, flipping the
 * state locally once the server reports success.
 */
package com.calsazo.calsazo.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mabeijianxi.jianxiexpression.widget.ExpressionTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.model.ArticleModel;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.RequestApi;
import com.calsazo.calsazo.model.bean.ArticleCommentListBean;
import com.calsazo.calsazo.model.bean.PraiseResultBean;
import com.calsazo.calsazo.model.bean.ReplyBean;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Every row is a CommentViewHolder, so binding casts the holder without a type check.
 */
public class ArticleCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty so getItemCount is zero before the first setComments; setComments may replace
     * it with null, which getItemCount also treats as zero.
     */
    private List<ArticleCommentListBean.CommentsBean> comments = new ArrayList<>();
    /**
     * Supplies the Context for image loading and the toLogin navigation used when the server
     * rejects the session.
     */
    private DisplayController presenter;
    private RequestApi model ;

    public ArticleCommentAdapter(DisplayController presenter) {
        this.presenter = presenter;
        model = new RequestApi();
    }

    public CommentViewHolder createCommentViewHolder(ViewGroup viewGroup, int viewType) {
        // The parent is passed so the row's layout params resolve, but attachToRoot is false
        // because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bookdetails_comments_item, viewGroup, false);
        return new CommentViewHolder(view);
    }

    public void setComments(List<ArticleCommentListBean.CommentsBean> comments, boolean hasMore) {
        // Keeps the caller's list itself, so later changes to that list show up only after another
        // notify call.
        this.comments = comments;
        // Rebinds every visible row, since no finer change range is known here.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return comments != null ? comments.size() : 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only creates CommentViewHolder rows.
        final CommentViewHolder viewHolder = (CommentViewHolder) holder;
        if (comments != null && comments.size() != 0) {
            final ArticleCommentListBean.CommentsBean comment = comments.get(position);
            if (comment == null) return;
            // Icon and color are set on both branches so a recycled row never keeps the look of
            // the comment it showed before; orange (254, 183, 77) marks liked and grey (153, 153,
            // 153) marks not liked.
            if (comment.isPraised()) {
                viewHolder.praiseIcon.setImageResource(R.drawable.icon_zan_selected);
                viewHolder.praiseCount.setTextColor(Color.rgb(254, 183, 77));
            } else {
                viewHolder.praiseIcon.setImageResource(R.drawable.details_zan_icon);
                viewHolder.praiseCount.setTextColor(Color.rgb(153, 153, 153));
            }
            // A zero or negative count hides the number and leaves only the icon; 12 likes shows
            // "12".
            if (comment.getPraiseNum() > 0) {
                viewHolder.praiseCount.setVisibility(View.VISIBLE);
                viewHolder.praiseCount.setText("" + comment.getPraiseNum());
            } else {
                viewHolder.praiseCount.setVisibility(View.GONE);
            }

            //设置消息内容
            viewHolder.content.setExpressionSize((int) (viewHolder.content.getTextSize()*1.30));
            // An empty content leaves the previous text in place, and a recycled row can show
            // another comment's text. The user name and time below behave the same way.
            if (!TextUtils.isEmpty(comment.getContent())) {
                viewHolder.content.setText(comment.getContent());
            }

            /**
             * 置顶标签处理
             **/
            viewHolder.topIcon.setVisibility(View.GONE);

            //设置用户头像，name，发布时间
            if (comment.getMember() != null) {
                ArticleCommentListBean.CommentsBean.MemberBean member = comment.getMember();
                if (member != null) {
                    if (!TextUtils.isEmpty(member.getName())) {//名字超过8个字符时截断
                        // With more than 8 characters only the first 7 are kept, so a 10-character
                        // name shows as 7 characters plus "...", while an 8-character name is
                        // shown whole.
                        if (member.getName().length() > 8) {
                            viewHolder.userName.setText(member.getName().substring(0, 7) + "...");
                        } else {
                            viewHolder.userName.setText(member.getName());
                        }
                    }
                    // INVISIBLE rather than GONE keeps the badge's space, so the row layout is the
                    // same with or without the badge.
                    if (member.isIsVip()) {
                        viewHolder.vipIcon.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.vipIcon.setVisibility(View.INVISIBLE);
                    }
                    // A non-empty URL is loaded with the default avatar as placeholder until the
                    // image arrives.
                    if (member.getAvatar() != null && member.getAvatar().length() > 0) {
                        Picasso.with(presenter.getContext())
                                .load(member.getAvatar())
                                .placeholder(R.drawable.my_avatar)
                                .into(viewHolder.avatar);
                    } else {
                        // Without a URL, any load still pending for this recycled ImageView is
                        // cancelled first so it cannot overwrite the default avatar set next.
                        Picasso.with(presenter.getContext()).cancelRequest(viewHolder.avatar);
                        viewHolder.avatar.setImageResource(R.drawable.my_avatar);
                    }
                    if (!TextUtils.isEmpty(comment.getCreateTime())) {
                        viewHolder.time.setText(comment.getCreateTime());
                    }
                    viewHolder.officialIcon.setVisibility(View.GONE);
                }
            }

            /**
             * 子评处理
             **/
            viewHolder.replyLayout.setVisibility(View.GONE);

            // Only the last row hides its divider, with INVISIBLE so the row keeps its height; in
            // a list of 5 that is position 4.
            if (position == comments.size() - 1) {
                viewHolder.divider.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.divider.setVisibility(View.VISIBLE);
            }

            // A new listener is set on every bind, so it refers to the comment now at this
            // position rather than the one the row showed earlier.
            viewHolder.praiseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // Taps that follow the previous one too quickly are dropped, so a double tap
                    // does not send two requests.
                    if (NetworkAndTextUtils.isFastRepeatClick()) {
                        return;
                    }
                    praiseComment(comment, viewHolder);
                }
            });
        }
    }




    /**
     * 对一级评论点赞
     */
    public void praiseComment(ArticleCommentListBean.CommentsBean comment, CommentViewHolder holder) {
        // Without a connection no request is sent and only a toast is shown; the comment bean
        // stays unchanged.
        if (!NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
            ToastUtil.showNoNetwork();
            return;
        }
        sendCommentPraise(comment, holder);
    }

    public void sendCommentPraise(final ArticleCommentListBean.CommentsBean comment, final CommentViewHolder holder) {
        // Sends the comment's current liked flag; the server's answer, not a local flip, becomes
        // the new state.
        new ArticleModel().praiseComment(comment.getCommentId(), comment.isPraised(), new BaseModel.ResultCallback<PraiseResultBean>() {
            @Override
            public void onSuccess(PraiseResultBean result) {
                if (result != null) {
                    // The result is written into the bean first so a later rebind of this position
                    // shows the same state, then the holder is repainted directly with the same
                    // colors as onBindViewHolder.
                    comment.setPraised(result.isPraised());
                    comment.setPraiseNum(result.getPraiseNum());
                    if (comment.isPraised()) {
                        holder.praiseIcon.setImageResource(R.drawable.icon_zan_selected);
                        holder.praiseCount.setTextColor(Color.rgb(254, 183, 77));
                    } else {
                        holder.praiseIcon.setImageResource(R.drawable.details_zan_icon);
                        holder.praiseCount.setTextColor(Color.rgb(153, 153, 153));
                    }
                    if (comment.getPraiseNum() > 0) {
                        holder.praiseCount.setVisibility(View.VISIBLE);
                        holder.praiseCount.setText("" + comment.getPraiseNum());
                    } else {
                        holder.praiseCount.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(int code, String result) {
                ToastUtil.show(result);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo info) {
                // A 401 code resets the stored user settings and opens the login screen; any other
                // error only shows its message.
                if (info != null && info.code == 401) {
                    XApplication.initUserSettings(false);
                    presenter.toLogin(true);
                } else {
                    ToastUtil.show(info.message);
                }
            }
        });
    }

    public void praiseReply(ReplyBean reply, CommentViewHolder holder) {
        if (!NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
            ToastUtil.showNoNetwork();
            return;
        }
        sendReplyPraise(reply, holder);
    }

    /**
     * Unlike sendCommentPraise, the new state is computed locally from the flag captured before
     * the request, and the server reply only decides whether to apply it.
     */
    public void sendReplyPraise(final ReplyBean reply,final CommentViewHolder holder) {
        int commentid = reply.getCommentId();
        final boolean praised = reply.isPraised();
        new RequestApi().changeCommentPraise(commentid,praised, new BaseModel.ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                Map map = (Map) result;
                // The code comes out of the untyped map as a Double, hence the cast and the
                // comparisons with 5 and 0.
                double code = (double)map.get("code");
                // Code 5 and any code other than 0 both send the user to login; code 0 changes
                // state only when msg equals "success".
                if (code == 5 ){
                    presenter.toLogin(true);
                }else if (code == 0 ){
                    if (map.get("msg").equals("success")) {
                        // Example: a liked reply with 3 likes turns grey and shows and stores 2,
                        // and its count is hidden once it reaches 0; an unliked reply with 0 likes
                        // turns orange and shows 1.
                        if (praised) {
                            holder.replyPraiseIcon.setImageResource(R.drawable.details_zan_icon);
                            // The text is computed from the old count before setPraiseNum stores
                            // the same value, so display and bean agree.
                            holder.replyPraiseCount.setText(String.valueOf(reply.getPraiseNum() - 1));
                            holder.replyPraiseCount.setTextColor(Color.parseColor("#999999"));
                            reply.setPraised(false);
                            reply.setPraiseNum(reply.getPraiseNum() - 1);
                            if (reply.getPraiseNum() <= 0) holder.replyPraiseCount.setVisibility(View.GONE);
                        } else {
                            holder.replyPraiseIcon.setImageResource(R.drawable.icon_zan_selected);
                            holder.replyPraiseCount.setText(String.valueOf(reply.getPraiseNum() + 1));
                            holder.replyPraiseCount.setTextColor(Color.parseColor("#FEB74D"));
                            reply.setPraised(true);
                            reply.setPraiseNum(reply.getPraiseNum() + 1);
                            if (reply.getPraiseNum() >= 0) holder.replyPraiseCount.setVisibility(View.VISIBLE);
                        }
                        // Posts an article-comment event with an empty string after every applied
                        // toggle.
                        EventUtil.postArticleComment("");
                    }
                }else{
                    presenter.toLogin(true);
                }
            }

            @Override
            public void onFailure(int code, String result) {
                ToastUtil.show(result);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo info) {
                if (info != null && info.code == 401) {
                    XApplication.initUserSettings(false);
                    presenter.toLogin(true);
                } else {
                    ToastUtil.show(info.message);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is passed along but unused, as this adapter has a single row layout.
        return createCommentViewHolder(viewGroup, viewType);
    }


    /**
     * Caches each child view once per inflated row so binds avoid repeated lookups.
     */
    public static class CommentViewHolder extends RecyclerView.ViewHolder {
        CircleImageView avatar;
        ImageView vipIcon;
        TextView userName;
        TextView time;
        ExpressionTextView content;
        LinearLayout praiseLayout;
        ImageView praiseIcon;
        TextView praiseCount;
        ImageView topIcon;
        ImageView officialIcon;

        RelativeLayout replyLayout;
        CircleImageView replyAvatar;
        TextView replyUserName;
        TextView replyTime;
        ExpressionTextView replyContent;
        LinearLayout replyPraiseLayout;
        ImageView replyPraiseIcon;
        TextView replyPraiseCount;

        TextView divider;

        /**
         * Every lookup targets the bookdetails_comments_item layout; the reply views are found
         * here although binding keeps replyLayout hidden.
         */
        public CommentViewHolder(View view) {
            super(view);
            avatar = (CircleImageView) view.findViewById(R.id.ci_comments_user_img);
            vipIcon = (ImageView) view.findViewById(R.id.bookdetails_user_vip_img);
            userName = (TextView) view.findViewById(R.id.comments_user_name);
            time = (TextView) view.findViewById(R.id.tv_comments_time);
            content = (ExpressionTextView) view.findViewById(R.id.tv_comments_content);
            praiseLayout = (LinearLayout) view.findViewById(R.id.ll_dianzan_layout);
            praiseIcon = (ImageView) view.findViewById(R.id.comments_zan_img);
            praiseCount = (TextView) view.findViewById(R.id.comments_zan_num);
            topIcon = (ImageView) view.findViewById(R.id.iv_pingluntop);
            officialIcon = (ImageView) view.findViewById(R.id.iv_official);
            replyLayout = (RelativeLayout) view.findViewById(R.id.rl_layout_reply);
            replyAvatar = (CircleImageView) view.findViewById(R.id.ci_comments_user_img_reply);
            replyUserName = (TextView) view.findViewById(R.id.comments_user_name_reply);
            replyTime = (TextView) view.findViewById(R.id.tv_comments_time_reply);
            replyContent = (ExpressionTextView) view.findViewById(R.id.tv_comments_content_reply);
            replyPraiseLayout = (LinearLayout) view.findViewById(R.id.ll_dianzan_layout_reply);
            replyPraiseIcon = (ImageView) view.findViewById(R.id.comments_zan_img_reply);
            replyPraiseCount = (TextView) view.findViewById(R.id.comments_zan_num_reply);
            divider = (TextView) view.findViewById(R.id.tv_line);
        }
    }
}
