/*
 * Binds a book's comments into RecyclerView rows. Each row shows the author, the praise state and
 * count, and at most one reply. setBookInfo replaces the whole BookInfo and redraws every row, and
 * onBindViewHolder reads the comment at each position. A tap on a praise area reaches a listener
 * whose onClick wraps the work in an AspectJ AroundClosure. The closure's run calls handleClick,
 * which calls praiseComment or praiseReply to check the network and send the toggle request. A
 * successful response flips the bean's praised flag and count, rebinds the row, and sets
 * pendingPraiseAnim so the next bind of a praised comment plays the Lottie thumb animation.
 */
package com.calsazo.calsazo.adapter;

import android.animation.Animator;
import android.annotation.SuppressLint;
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

import com.airbnb.lottie.LottieAnimationView;
import com.mabeijianxi.jianxiexpression.widget.ExpressionTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.RequestApi;
import com.calsazo.calsazo.model.bean.BookInfo;
import com.calsazo.calsazo.model.bean.CommentsBean;
import com.calsazo.calsazo.model.bean.ReplyBean;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.LogUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.widget.CircleImageView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;
import java.util.Map;

public class CommentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Supplies the Context for every Picasso avatar load and receives toLogin(true) when a praise
     * response has code 5, a code other than 0, or a 401 error.
     */
    private DisplayController presenter;
    private RequestApi commentModel;
    /**
     * Set to true after a request praises an item that was not praised. The next bind of any
     * comment that is already praised posts the thumb_up.json animation and resets the flag, so
     * the animation plays once.
     */
    private boolean pendingPraiseAnim = false;
    /**
     * Holds the rows' data. getItemCount and onBindViewHolder treat a null BookInfo or a null
     * comment list as zero rows, and setBookInfo may replace this with null.
     */
    private BookInfo bookInfo = new BookInfo();

    /**
     * The presenter must not be null, because binding and the praise callbacks call its getContext
     * and toLogin without checking it.
     */
    public CommentListAdapter(DisplayController presenter) {
        this.presenter = presenter;
        this.commentModel = new RequestApi();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCommentHolder(parent, viewType);
    }

    /**
     * Every row uses bookdetails_comments_item whatever the viewType. Inflating with attachToRoot
     * false lets RecyclerView add the view itself while the parent still supplies the layout
     * params.
     */
    public CommentViewHolder createCommentHolder(ViewGroup parent, int viewType) {
        return new CommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bookdetails_comments_item, parent, false));
    }

    /**
     * Swaps in the whole data set and redraws all rows with notifyDataSetChanged, so rows are not
     * animated one by one.
     */
    public void setBookInfo(BookInfo bookInfo, boolean isRefresh) {
        this.bookInfo = bookInfo;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Zero rows are reported while either the BookInfo or its comment list is null, so binding
        // never indexes a missing list.
        if (bookInfo == null || bookInfo.getComments() == null) {
            return 0;
        }
        return bookInfo.getComments().size();
    }

    /**
     * Fills one row and rewires its listeners. A recycled holder still has the views, listeners,
     * tag and text of the row it showed before.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final CommentViewHolder viewHolder = (CommentViewHolder) holder;
        if (bookInfo == null) {
            return;
        }
        List<CommentsBean> comments = bookInfo.getComments();
        if (comments == null || comments.size() == 0) {
            return;
        }
        // A null comment leaves the holder as it was. The praise click listener set at the end of
        // this branch is rebuilt on every bind, so it always targets this comment and position.
        final CommentsBean comment = comments.get(position);
        if (comment != null) {

            // The item view's tag holds the attach listener from the previous bind. Removing it
            // first stops a recycled row from collecting one listener per bind.
            if (viewHolder.itemView.getTag() != null) {
                viewHolder.itemView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) viewHolder.itemView.getTag());
            }
            // On attach, this resets the thumb image from the praised state and adds an animator
            // listener that switches to icon_thumb_up when the Lottie animation ends, through
            // either onAnimationEnd overload. On detach, it removes all animator listeners so they
            // do not pile up across attaches.
            View.OnAttachStateChangeListener onAttachStateChangeListener = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    viewHolder.praiseAnim.setImageResource(comment.isPraised() ? R.drawable.icon_thumb_up : R.drawable.icon_no_thumb);
                    viewHolder.praiseAnim.addAnimatorListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            LogUtil.debug("end");
                            viewHolder.praiseAnim.setImageResource(R.drawable.icon_thumb_up);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }

                        @Override
                        public void onAnimationStart(Animator animation, boolean isReverse) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation, boolean isReverse) {
                            LogUtil.debug("end2");
                            viewHolder.praiseAnim.setImageResource(R.drawable.icon_thumb_up);
                        }
                    });
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    viewHolder.praiseAnim.removeAllAnimatorListeners();
                }
            };
            viewHolder.itemView.addOnAttachStateChangeListener(onAttachStateChangeListener);
            // Kept as the tag so the next bind of this holder can find the listener and remove it.
            viewHolder.itemView.setTag(onAttachStateChangeListener);
            // Example: praising a comment that was not praised succeeds, marks it praised, sets
            // pendingPraiseAnim, and notifyItemChanged rebinds it. This branch then posts the
            // animation to run after layout and clears the flag, so later binds show the static
            // icon.
            if (comment.isPraised() && pendingPraiseAnim) {
                viewHolder.praiseAnim.post(new Runnable() {
                    @Override
                    public void run() {
                        viewHolder.praiseAnim.setAnimation("thumb_up.json");
                        viewHolder.praiseAnim.playAnimation();
                    }
                });
                pendingPraiseAnim = false;
            } else {
                viewHolder.praiseAnim.setImageResource(comment.isPraised() ? R.drawable.icon_thumb_up : R.drawable.icon_no_thumb);
            }
            // Praised rows get the orange count colour and other rows grey. A count of 0 or less
            // is hidden with INVISIBLE rather than GONE, so the count still takes its space in the
            // layout.
            viewHolder.praiseCountText.setTextColor(Color.parseColor(comment.isPraised() ? "#FEB74D" : "#999999"));
            if (comment.getPraiseNum() > 0) {
                viewHolder.praiseCountText.setVisibility(View.VISIBLE);
                viewHolder.praiseCountText.setText(comment.getPraiseNum() + "");
            } else {
                viewHolder.praiseCountText.setVisibility(View.INVISIBLE);
            }
            // Emoji images are drawn at 1.3 times the text size, cut down to whole pixels; for
            // example, 40px text gives 52px emoji.
            viewHolder.contentText.setExpressionSize((int) (viewHolder.contentText.getTextSize() * 1.3));
            // An empty content leaves the view's current text unchanged.
            if (!TextUtils.isEmpty(comment.getContent())) {
                //富文本的展示
                viewHolder.contentText.setText(comment.getContent());
            }
            //书友置顶
            if (comment.isTop()) {
                viewHolder.topImage.setVisibility(View.VISIBLE);
            } else {
                viewHolder.topImage.setVisibility(View.GONE);

            }
            if (comment.isChosen()) {
                viewHolder.chosenImage.setVisibility(View.VISIBLE);
            } else {
                viewHolder.chosenImage.setVisibility(View.GONE);
            }
            //判断是否是会员

            if (comment.getMember() != null) {
                CommentsBean.MemberBean memberBean = comment.getMember();
                if (memberBean != null) {
                    if (!TextUtils.isEmpty(memberBean.getName())) {
                        // Names longer than 8 characters are cut to their first 7 characters plus
                        // "...". A 10-character name becomes 7 characters and an ellipsis, while
                        // an 8-character name is shown whole. An empty name keeps the previous
                        // text.
                        if (memberBean.getName().length() > 8) {
                            viewHolder.nameText.setText(memberBean.getName().substring(0, 7) + "...");
                        } else {
                            viewHolder.nameText.setText(memberBean.getName());
                        }
                    }
                    // The VIP badge is hidden with INVISIBLE, which keeps its space, while the
                    // official, top and chosen badges use GONE.
                    if (memberBean.isVip()) {

                        viewHolder.vipImage.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.vipImage.setVisibility(View.INVISIBLE);
                    }
                    // An avatar is requested only for a non-empty URL, and my_avatar is shown
                    // while it loads or when there is none.
                    if (memberBean.getAvatar() != null && memberBean.getAvatar().length() > 0) {
                        Picasso.with(presenter.getContext()).load(memberBean.getAvatar()).placeholder(R.drawable.my_avatar).into(viewHolder.avatarImage);
                    } else {
                        Picasso.with(presenter.getContext()).load(R.drawable.my_avatar).into(viewHolder.avatarImage);
                    }
                    // The time is only set inside the member branch, so a comment without a member
                    // never updates its time text.
                    if (!TextUtils.isEmpty(comment.getCreateTime())) {

                        viewHolder.timeText.setText(comment.getCreateTime());
                    }
                    ///是否是官方
                    if (memberBean.isOfficial()) {
                        viewHolder.officialImage.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.officialImage.setVisibility(View.GONE);
                    }
                }
            }
            //对回复信息的填充
            if (comment.getReply() != null) {
                // Only a single reply per comment is shown, and a null reply hides the whole reply
                // block with GONE.
                viewHolder.replyLayout.setVisibility(View.VISIBLE);

                // The reply praise listener set at the end of this branch is replaced on every
                // bind, so a tap carries this bind's reply, holder and position.
                ReplyBean reply = comment.getReply();

                // The reply row uses the same colours as the comment row, given as RGB values
                // equal to #FEB74D and #999999. It shows only the static icon on bind and never
                // plays the pending animation.
                if (reply.isPraised()) {
                    viewHolder.replyPraiseAnim.setImageResource(R.drawable.icon_thumb_up);
                    viewHolder.replyPraiseCountText.setTextColor(Color.rgb(254, 183, 77));
                } else {
                    viewHolder.replyPraiseAnim.setImageResource(R.drawable.icon_no_thumb);
                    viewHolder.replyPraiseCountText.setTextColor(Color.rgb(153, 153, 153));
                }
                if (reply.getPraiseNum() > 0) {
                    viewHolder.replyPraiseCountText.setVisibility(View.VISIBLE);
                    viewHolder.replyPraiseCountText.setText(reply.getPraiseNum() + "");
                } else {
                    viewHolder.replyPraiseCountText.setVisibility(View.INVISIBLE);
                }

                viewHolder.replyContentText.setExpressionSize((int) (viewHolder.replyContentText.getTextSize() * 1.3));
                if (!TextUtils.isEmpty(reply.getContent())) {
                    //富文本的展示
                    viewHolder.replyContentText.setText(reply.getContent());
                }
                if (reply.getMember() != null) {
                    ReplyBean.MemberBean memberBean = reply.getMember();
                    if (memberBean != null) {
                        if (!TextUtils.isEmpty(memberBean.getName())) {
                            if (memberBean.getName().length() > 8) {
                                viewHolder.replyNameText.setText(memberBean.getName().substring(0, 7) + "...");
                            } else {
                                viewHolder.replyNameText.setText(memberBean.getName());
                            }
                        }
                        if (memberBean.getAvatar() != null && memberBean.getAvatar().length() > 0) {
                            Picasso.with(presenter.getContext()).load(memberBean.getAvatar()).placeholder(R.drawable.my_avatar).into(viewHolder.replyAvatarImage);
                        } else {
                            Picasso.with(presenter.getContext()).load(R.drawable.my_avatar).into(viewHolder.replyAvatarImage);
                        }
                        if (!TextUtils.isEmpty(reply.getCreateTime())) {
                            viewHolder.replyTimeText.setText(reply.getCreateTime());
                        }
                    }
                }
                //回复的点赞点击回调
                viewHolder.replyPraiseLayout.setOnClickListener(new ReplyClickListener(CommentListAdapter.this, reply, viewHolder, position));
            } else {
                viewHolder.replyLayout.setVisibility(View.GONE);
            }

            // The divider under the last row is hidden with INVISIBLE, so that row keeps the same
            // height as the others.
            if (position == comments.size() - 1) {
                viewHolder.dividerLine.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.dividerLine.setVisibility(View.VISIBLE);
            }

            //评论的点赞
            viewHolder.praiseLayout.setOnClickListener(new CommentClickListener(CommentListAdapter.this, comment, viewHolder, position));
        }

    }

    /**
     * Holds the reply, holder and position captured at bind time. onClick hands itself, the view
     * and a join point to ReplyClickClosure, whose run calls handleClick, which then calls the
     * adapter's praiseReply.
     */
    static class ReplyClickListener implements View.OnClickListener {

        final CommentListAdapter adapter;
        final ReplyBean reply;
        final CommentViewHolder holder;
        final int position;

        ReplyClickListener(CommentListAdapter adapter, ReplyBean reply, CommentViewHolder holder, int position) {
            this.adapter = adapter;
            this.reply = reply;
            this.holder = holder;
            this.position = position;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            try {
                // The state array order of listener, view and join point must match the indexes
                // ReplyClickClosure.run reads. The join point is built from the static part set up
                // in initJoinPoint.
                cn.leo.click.d.d().a(new ReplyClickClosure(new Object[]{this, view, Factory.makeJP(joinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));
                // The click is reported to Sensors Data tracking only after the closure call
                // returns without throwing.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            } catch (Throwable throwable) {
                // Rethrowing through the generic helper lets onClick, which declares no checked
                // exceptions, pass a checked throwable through unwrapped.
                throw rethrow(throwable);
            }
        }

        /**
         * Drops the tap when NetworkAndTextUtils reports a fast repeat click, so a double tap
         * sends one praise request.
         */
        static final void handleClick(ReplyClickListener listener, View view, JoinPoint clickJoinPoint) {
            if (NetworkAndTextUtils.isFastRepeatClick()) {
                return;
            }
            listener.adapter.praiseReply(listener.reply, listener.holder, listener.position);
        }


        /**
         * Builds the static join point describing this listener's onClick(View), which every click
         * reuses. It runs once, from the static block.
         */
        private static void initJoinPoint() {
            Factory factory = new Factory("CommentsAdapter.java", ReplyClickListener.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.CommentsAdapter$3", "android.view.View", "view", "", "void"), 241);
        }

        // rethrows any throwable unchanged, without wrapping it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Declared without an initializer and before the static block, so the value set in
         * initJoinPoint is the one onClick reads.
         */
        private static JoinPoint.StaticPart joinPoint;


        static {
            initJoinPoint();
        }
    }

    /**
     * Follows the same flow as ReplyClickListener, but it goes through CommentClickClosure and
     * ends in praiseComment on the captured comment.
     */
    static class CommentClickListener implements View.OnClickListener {

        final CommentListAdapter adapter;
        final CommentsBean comment;
        final CommentViewHolder holder;
        final int position;

        CommentClickListener(CommentListAdapter adapter, CommentsBean comment, CommentViewHolder holder, int position) {
            this.adapter = adapter;
            this.comment = comment;
            this.holder = holder;
            this.position = position;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            try {
                // The state array order of listener, view and join point must match what
                // CommentClickClosure.run reads.
                cn.leo.click.d.d().a(new CommentClickClosure(new Object[]{this, view, Factory.makeJP(joinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        /**
         * Repeat taps inside the fast-click window are dropped before any network check or
         * request.
         */
        static final void handleClick(CommentClickListener listener, View view, JoinPoint clickJoinPoint) {
            if (NetworkAndTextUtils.isFastRepeatClick()) {
                return;
            }
            listener.adapter.praiseComment(listener.comment, listener.holder, listener.position);
        }


        private static void initJoinPoint() {
            Factory factory = new Factory("CommentsAdapter.java", CommentClickListener.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.CommentsAdapter$4", "android.view.View", "view", "", "void"), 261);
        }

        // rethrows any throwable unchanged, without wrapping it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        private static JoinPoint.StaticPart joinPoint;


        static {
            initJoinPoint();
        }
    }


    /**
     * Checks connectivity on the application instance first. When offline, the tap only shows the
     * no-network toast and leaves the comment unchanged.
     */
    public void praiseComment(final CommentsBean comment, final CommentViewHolder holder, final int position) {
        if (NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
            sendCommentPraise(comment, holder, position);
        } else {
            ToastUtil.showNoNetwork();
        }
    }

    /**
     * commentId and praised are read once before the request, so the callback toggles from the
     * state at tap time. The request is sent with the current praised value, not the new one.
     */
    public void sendCommentPraise(final CommentsBean comment, final CommentViewHolder holder, final int position) {
        final int commentId = comment.getCommentId();
        final boolean praised = comment.isPraised();
        RequestApi model = new RequestApi();
        // Code 5, or any code other than 0, sends the user to login. Code 0 with msg "success"
        // toggles the praise, and code 0 with any other msg changes nothing.
        model.changeCommentPraise(commentId, praised, new BaseModel.ResultCallback() {
            @Override
            public void onSuccess(Object model) {
                Map<String, Object> map = (Map) model;
                // The cast unboxes the map value, so code must arrive as a Double; an Integer or a
                // missing code would throw.
                double code = (double) map.get("code");
                if (code == 5) {//未登录，登录过期
                    presenter.toLogin(true);
                } else if (code == 0) {//已经登录，所有传的参数无异常
                    if (map.get("msg").equals("success")) {
                        // Example of removing a praise: a count of 3 shows 2 in grey, the bean
                        // becomes not praised with 2, and the count is hidden once it reaches 0 or
                        // below.
                        if (praised) {
                            //需要显示的是点赞，点击后取消
                            holder.praiseAnim.setImageResource(R.drawable.icon_no_thumb);
                            holder.praiseCountText.setText(String.valueOf(comment.getPraiseNum() - 1));
                            holder.praiseCountText.setTextColor(Color.parseColor("#999999"));

                            comment.setPraised(false);
                            comment.setPraiseNum(comment.getPraiseNum() - 1);
                            if (comment.getPraiseNum() <= 0) {
                                holder.praiseCountText.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            // Example of praising: a count of 0 plays the animation and shows 1 in
                            // orange, and the bean becomes praised with 1. pendingPraiseAnim makes
                            // the rebind from notifyItemChanged play thumb_up.json.
                            holder.praiseAnim.playAnimation();
                            pendingPraiseAnim = true;
                            holder.praiseAnim.setImageResource(R.drawable.icon_thumb_up);
                            holder.praiseCountText.setText(String.valueOf(comment.getPraiseNum() + 1));
                            holder.praiseCountText.setTextColor(Color.parseColor("#FEB74D"));

                            comment.setPraised(true);
                            comment.setPraiseNum(comment.getPraiseNum() + 1);

                            if (comment.getPraiseNum() >= 0) {
                                holder.praiseCountText.setVisibility(View.VISIBLE);
                            }

                        }
                        // Rebinds the row from the updated bean, so the bind path decides the
                        // final look, not only the direct view edits above.
                        notifyItemChanged(position);
                        EventUtil.postMyComment("");
                    }
                } else {
                    presenter.toLogin(true);
                }
            }

            @Override
            public void onFailure(int code, String strMsg) {
                ToastUtil.showMessage(strMsg);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo err) {
                // A 401 error calls initUserSettings(false) before opening login. Other errors
                // show their message as a toast.
                if (err != null && err.code == 401) {
                    XApplication.initUserSettings(false);
                    presenter.toLogin(true);
                } else {
                    ToastUtil.showMessage(err.message);
                }
            }
        });
    }

    /**
     * Uses the same network gate as praiseComment, applied to the reply's praise area.
     */
    public void praiseReply(final ReplyBean reply, final CommentViewHolder holder, final int position) {
        if (NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
            sendReplyPraise(reply, holder, position);
        } else {
            ToastUtil.showNoNetwork();
        }
    }

    /**
     * Sends the same changeCommentPraise request as sendCommentPraise, using the reply's
     * commentId, and mirrors its response handling on the reply views. It also sets
     * pendingPraiseAnim, which the next bind of a praised comment consumes, not the reply.
     */
    public void sendReplyPraise(final ReplyBean reply, final CommentViewHolder holder, final int position) {
        final int commentId = reply.getCommentId();
        final boolean praised = reply.isPraised();
        RequestApi model = new RequestApi();
        model.changeCommentPraise(commentId, praised, new BaseModel.ResultCallback() {
            @Override
            public void onSuccess(Object model) {
                Map<String, Object> map = (Map) model;
                double code = (double) map.get("code");
                if (code == 5) {//未登录，登录过期
                    presenter.toLogin(true);
                } else if (code == 0) {//已经登录，所有传的参数无异常
                    if (map.get("msg").equals("success")) {
                        if (praised) {
                            //需要显示的是点赞，点击后取消
                            holder.replyPraiseAnim.setImageResource(R.drawable.icon_no_thumb);
                            holder.replyPraiseCountText.setText(String.valueOf(reply.getPraiseNum() - 1));
                            holder.replyPraiseCountText.setTextColor(Color.parseColor("#999999"));

                            reply.setPraised(false);
                            reply.setPraiseNum(reply.getPraiseNum() - 1);
                            if (reply.getPraiseNum() <= 0) {
                                holder.replyPraiseCountText.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            holder.replyPraiseAnim.playAnimation();
                            pendingPraiseAnim = true;
                            holder.replyPraiseAnim.setImageResource(R.drawable.icon_thumb_up);
                            holder.replyPraiseCountText.setText(String.valueOf(reply.getPraiseNum() + 1));
                            holder.replyPraiseCountText.setTextColor(Color.parseColor("#FEB74D"));

                            reply.setPraised(true);
                            reply.setPraiseNum(reply.getPraiseNum() + 1);

                            if (reply.getPraiseNum() >= 0) {
                                holder.replyPraiseCountText.setVisibility(View.VISIBLE);
                            }

                        }
                        notifyItemChanged(position);
                        EventUtil.postMyComment("");
                    }
                } else {
                    presenter.toLogin(true);
                }
            }

            @Override
            public void onFailure(int code, String strMsg) {
                ToastUtil.showMessage(strMsg);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo err) {
                if (err != null && err.code == 401) {
                    XApplication.initUserSettings(false);
                    presenter.toLogin(true);
                } else {
                    ToastUtil.showMessage(err.message);
                }
            }
        });
    }

    /**
     * Caches every row view once, so binds do not have to search the view tree.
     */
    public static class CommentViewHolder extends RecyclerView.ViewHolder {

        CircleImageView avatarImage;
        ImageView vipImage;
        TextView nameText;
        TextView timeText;
        ExpressionTextView contentText;

        LinearLayout praiseLayout;
        LottieAnimationView praiseAnim;
        TextView praiseCountText;
        ImageView topImage;
        ImageView officialImage;
        ImageView chosenImage;

        RelativeLayout replyLayout;
        CircleImageView replyAvatarImage;
        TextView replyNameText;
        TextView replyTimeText;
        ExpressionTextView replyContentText;

        LinearLayout replyPraiseLayout;
        LottieAnimationView replyPraiseAnim;
        TextView replyPraiseCountText;

        TextView dividerLine;


        /**
         * Each cast must match the view's type in bookdetails_comments_item, or building the
         * holder throws ClassCastException.
         */
        public CommentViewHolder(View itemView) {
            super(itemView);
            avatarImage = (CircleImageView) itemView.findViewById(R.id.ci_comments_user_img);
            vipImage = (ImageView) itemView.findViewById(R.id.bookdetails_user_vip_img);
            nameText = (TextView) itemView.findViewById(R.id.comments_user_name);
            timeText = (TextView) itemView.findViewById(R.id.tv_comments_time);
            contentText = (ExpressionTextView) itemView.findViewById(R.id.tv_comments_content);
            praiseLayout = (LinearLayout) itemView.findViewById(R.id.ll_dianzan_layout);
            praiseAnim = (LottieAnimationView) itemView.findViewById(R.id.comments_zan_img);
            praiseCountText = (TextView) itemView.findViewById(R.id.comments_zan_num);
            //学友置顶标签
            topImage = (ImageView) itemView.findViewById(R.id.iv_pingluntop);
            //是否是官方
            officialImage = (ImageView) itemView.findViewById(R.id.iv_official);
            //控制精华的图标
            chosenImage = (ImageView) itemView.findViewById(R.id.iv_pinglunchosen);
            replyLayout = (RelativeLayout) itemView.findViewById(R.id.rl_layout_reply);
            replyAvatarImage = (CircleImageView) itemView.findViewById(R.id.ci_comments_user_img_reply);
            replyNameText = (TextView) itemView.findViewById(R.id.comments_user_name_reply);
            replyTimeText = (TextView) itemView.findViewById(R.id.tv_comments_time_reply);
            replyContentText = (ExpressionTextView) itemView.findViewById(R.id.tv_comments_content_reply);

            replyPraiseLayout = (LinearLayout) itemView.findViewById(R.id.ll_dianzan_layout_reply);
            replyPraiseAnim = (LottieAnimationView) itemView.findViewById(R.id.comments_zan_img_reply);
            replyPraiseCountText = (TextView) itemView.findViewById(R.id.comments_zan_num_reply);
            // The divider is looked up as a TextView, so tv_line in the layout must be a TextView
            // or a subclass of it.
            dividerLine = (TextView) itemView.findViewById(R.id.tv_line);

        }
    }
}
