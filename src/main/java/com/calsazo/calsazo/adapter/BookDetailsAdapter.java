/*
 * Builds the rows of a book detail list in a RecyclerView: a book header, a horizontal strip of
 * pushed books, a comments header, one row per comment, and a footer. A caller passes a BookInfo
 * to setBookInfo or setBookInfoAt, which copies its pushed books and comments into the adapter's
 * own lists and rebinds every row. getItemCount and getItemViewType work out the row layout from
 * the size of that comment list alone. Tapping the praise area of a comment or its reply sends a
 * praise toggle request. On success the bean and the row's views are updated in place, and
 * RecyclerView is asked to rebind that position. Context, the hosting activity, login prompts and
 * previews are all reached through the DisplayController given to the constructor.
 */
package com.calsazo.calsazo.adapter;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.RemoteException;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.mabeijianxi.jianxiexpression.widget.ExpressionTextView;
import com.ruffian.library.widget.RTextView;
import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.aidl.PlayControl;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.lib.AudioPlayManager;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.RequestApi;
import com.calsazo.calsazo.model.bean.BookInfo;
import com.calsazo.calsazo.model.bean.BookListItemInfo;
import com.calsazo.calsazo.model.bean.CommentsBean;
import com.calsazo.calsazo.model.bean.EsotericaBean;
import com.calsazo.calsazo.model.bean.ReplyBean;
import com.calsazo.calsazo.model.bean.interactvideo.InteractItemInfo;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.SubjectPresenter;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.LogUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.activity.BookDetailActivity;
import com.calsazo.calsazo.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Row positions are fixed. Position 0 is the book header, 1 the pushed-book strip and 2 the
 * comments header. Positions 3 to comments.size()+2 hold the comments, and comments.size()+3 is
 * the footer. With two comments the list has six rows: the comments sit at positions 3 and 4 and
 * the footer at 5. With no comments it has four rows and the footer is at 3.
 */
public class BookDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * View type constants returned by getItemViewType and matched in onCreateViewHolder; the value
     * 1 is not one of them.
     */
    private final int TYPE_HEADER = 0;
    private final int TYPE_AUDIO = 2;
    private final int TYPE_COMMENTS_HEADER =3;
    private final int TYPE_COMMENT = 4;
    private final int TYPE_FOOTER = 5;
    /**
     * Supplies the Context, the hosting activity, and the login and preview screens for every row
     * and callback in this adapter.
     */
    DisplayController displayPresenter;
    /**
     * Starts as an empty BookInfo, so binding the header before the first setBookInfo call reads
     * empty fields rather than a null reference.
     */
    BookInfo bookInfo;
    int[] location = new int[2];
    /**
     * Owned by the adapter and refilled in place. The strip adapter created in onBindViewHolder
     * and the strip's click handler therefore index this same list.
     */
    private List<BookListItemInfo> pushBooks;
    /**
     * Drives getItemCount and the mapping from adapter position to comment index; refilled in
     * place by setBookInfo and setBookInfoAt.
     */
    private List<CommentsBean> comments;
    private AudioVedioTypeAdapter pushAdapter;
    /**
     * When true, the audio row stays in the list but its views are set to GONE, so the positions
     * of the rows after it never shift.
     */
    private boolean hideAudioList=false;
    /**
     * Set from the constructor and afterwards only by setBookInfoAt.
     */
    private int selectedIndex = -1;
    /**
     * Taken from the last non-null BookInfo passed in; loadPreview marks it previewed once a
     * preview URL has been shown.
     */
    private EsotericaBean esoterica;
    private RequestApi bookModel;
    /**
     * Both lists start empty, so getItemCount returns 4 before any data arrives and the footer
     * binds in its empty state.
     */
    public BookDetailsAdapter(DisplayController displayPresenter, boolean finalHideAudioList, int selectIndex) {
        this.displayPresenter = displayPresenter;
        bookInfo = new BookInfo();
        pushBooks = new ArrayList<>();
        comments = new ArrayList<>();
        hideAudioList = finalHideAudioList;
        selectedIndex = selectIndex;
        bookModel = new RequestApi();
    }

    /**
     * Asks the playback control held by SubjectPresenter to report data ready, but only when its
     * playlist holds exactly 10 entries. With no control nothing happens. A RemoteException from
     * the cross-process call is printed and swallowed.
     */
    private void releaseControl() {
        PlayControl control = SubjectPresenter.getControl();
        if (control != null) {
            try {
                if (control.getPlaylistSize() == 10){
                    control.onDataReady();
                }
            } catch (RemoteException e1) {
                e1.printStackTrace();
            }
        }
    }
    /**
     * Casts the hosting activity to BookDetailActivity, so this only works while that activity
     * hosts the adapter.
     */
    private void refreshDetailPage(){
        ((BookDetailActivity)displayPresenter.getBaseActivity()).pauseVideo();
    }

    /**
     * Does the same copy as setBookInfo and also stores index as selectedIndex. The index is
     * stored even when bookInfo is null, and notifyDataSetChanged always runs, so every row
     * rebinds.
     */
    public void setBookInfoAt(BookInfo bookInfo, int index){
        if(bookInfo != null){
            this.bookInfo = bookInfo;
            esoterica =  bookInfo.getEsoterica();
            // Both branches clear first, so an empty or missing list in the new book empties the
            // strip instead of keeping the previous book's entries.
            if(bookInfo.getPushBooks() != null && bookInfo.getPushBooks().size() != 0){
                pushBooks.clear();
                pushBooks.addAll(bookInfo.getPushBooks());
            }else{
                pushBooks.clear();
            }
            if(bookInfo.getComments() != null && bookInfo.getComments().size()>0){
                this.comments.clear();
                this.comments.addAll(bookInfo.getComments());
            }else {
                this.comments.clear();
            }
        }
        selectedIndex = index;
        notifyDataSetChanged();
    }
    /**
     * A null argument keeps the previous book, comments and pushed books, but every row is still
     * rebound.
     */
    public void setBookInfo(BookInfo bookInfo) {
        if(bookInfo != null){
            this.bookInfo = bookInfo;
            esoterica =  bookInfo.getEsoterica();
            if(bookInfo.getPushBooks() != null && bookInfo.getPushBooks().size() != 0){
                pushBooks.clear();
                pushBooks.addAll(bookInfo.getPushBooks());
            }else{
                pushBooks.clear();
            }
            // Comments are replaced wholesale. When the new book has none, getItemCount falls back
            // to 4 and position 3 becomes the footer.
            if(bookInfo.getComments() != null && bookInfo.getComments().size()>0){
                this.comments.clear();
                this.comments.addAll(bookInfo.getComments());
            }else {
                this.comments.clear();
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Positions 0 to 2 are tested first. With zero comments, position 3 equals comments.size()+3
     * and yields the footer. Every position between 2 and the footer is a comment.
     */
    @Override
    public int getItemViewType(int position) {
        if(position == 0){
            return TYPE_HEADER;
        }else if(position == 1){
            return TYPE_AUDIO;
        }else if(position == 2) {
            return TYPE_COMMENTS_HEADER;
        }else if(position == comments.size() +3) {
            return TYPE_FOOTER;
        }else {
            return TYPE_COMMENT;
        }
    }
    /**
     * Creates one holder class per view type; the header, audio, comments-header and comment rows
     * go through inflateItem, the footer does not.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == TYPE_HEADER){
            View detailHeaderView = inflateItem(R.layout.bookdetails_item_constraint_layout);
            return new BookDetailsHolder(detailHeaderView);
        }else if(viewType == TYPE_AUDIO){
            View audioView = inflateItem(R.layout.audio_vedio_type_recyclerview_layout);
            return new AudioViewHolder(audioView);
        }else if(viewType == TYPE_COMMENTS_HEADER){
            View headerView = inflateItem(R.layout.bookdetails_item_comment_header_layout);
            return new CommentsHeaderViewHolder(headerView);
        }else if(viewType == TYPE_FOOTER) {
            // Inflated against parent with attachToRoot false, so the footer keeps the layout
            // parameters declared on its XML root.
            View footerView = LayoutInflater.from(displayPresenter.getContext()).inflate(R.layout.comments_fotter_all, parent, false);
            return new FooterViewHolder(footerView);
        }else{
            View commentItemView = inflateItem(R.layout.bookdetails_comments_item);
            return  new CommentViewHolder(commentItemView);
        }
    }

    /**
     * View.inflate with a null root discards the root element's layout_ attributes, so these rows
     * get the RecyclerView's default layout parameters.
     */
    private View inflateItem(int layoutId) {
        return View.inflate(displayPresenter.getContext(),layoutId, null);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        if (viewHolder instanceof BookDetailsHolder) {
            final BookDetailsHolder bookDetailsHolder = (BookDetailsHolder) viewHolder;
            // A new click closure is set on every bind and replaces the previous one; the buy
            // button is shown only when the book has a non-blank JdSkuId.
            bookDetailsHolder.tvBuyBook.setOnClickListener(new BookDetailsAdapterClosure(this));
            if(StringUtils.isBlank(bookInfo.getJdSkuId())){
                bookDetailsHolder.tvBuyBook.setVisibility(View.GONE);
            }else{
                bookDetailsHolder.tvBuyBook.setVisibility(View.VISIBLE);
            }
            bookDetailsHolder.tvBookNameDetail.setText(bookInfo.getName());
            // The age badge is shown only when the age tag is not blank; otherwise it is GONE and
            // takes no space.
            if(bookInfo != null && !StringUtils.isBlank(bookInfo.getAgeTag())){
                bookDetailsHolder.tvDesAge.setVisibility(View.VISIBLE);
                bookDetailsHolder.tvDesAge.setText(bookInfo.getAgeTag());
            }else{
                bookDetailsHolder.tvDesAge.setVisibility(View.GONE);
            }
            List<InteractItemInfo> interactList = bookInfo.getInteractList();
            // A new horizontal adapter and layout manager are created on every header bind, so the
            // interact strip always reflects the current bookInfo. The strip is hidden when the
            // interact list is null or empty.
            BookInteractHorizonAdapter adapter = new BookInteractHorizonAdapter(displayPresenter);
            adapter.setItems(interactList);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(displayPresenter.getContext(), LinearLayoutManager.HORIZONTAL, false);
            bookDetailsHolder.interactRecyclerView.setAdapter(adapter);
            bookDetailsHolder.interactRecyclerView.setLayoutManager(linearLayoutManager);
            if(interactList == null || interactList.isEmpty()){
                bookDetailsHolder.interactRecyclerView.setVisibility(View.GONE);
            }else{
                bookDetailsHolder.interactRecyclerView.setVisibility(View.VISIBLE);
            }
        }else if (viewHolder instanceof AudioViewHolder) {
            AudioViewHolder audioViewHolder = (AudioViewHolder) viewHolder;
            // Visibility follows hideAudioList only; the row itself keeps position 1 either way.
            if(hideAudioList){
                audioViewHolder.rootLayout.setVisibility(View.GONE);
                audioViewHolder.audioRecycler.setVisibility(View.GONE);
            }else {
                audioViewHolder.rootLayout.setVisibility(View.VISIBLE);
                audioViewHolder.audioRecycler.setVisibility(View.VISIBLE);
            }
            // A fresh strip adapter is created on every bind and kept in pushAdapter. It is handed
            // the adapter's own pushBooks list, which setBookInfo refills in place.
            pushAdapter = new AudioVedioTypeAdapter(displayPresenter);
            audioViewHolder.audioRecycler.setLayoutManager(new LinearLayoutManager(displayPresenter.getContext(),LinearLayoutManager.HORIZONTAL, false));
            audioViewHolder.audioRecycler.setAdapter(pushAdapter);
            // Disabling nested scrolling on the inner horizontal list leaves vertical scrolling to
            // the outer list.
            audioViewHolder.audioRecycler.setNestedScrollingEnabled(false);
            pushAdapter.setOnItemClickListener(new AudioVedioTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder viewHolder, View view, int position) {
                    // Opening a pushed book needs a network connection. The clicked position
                    // indexes pushBooks directly, and the host activity loads that book's id into
                    // the same screen with false as the second argument. Without a connection, a
                    // no-network toast is shown instead.
                    if(NetworkAndTextUtils.hasNetwork(displayPresenter.getContext())){
                        // Ignores a click that arrives after the list was emptied by a newer
                        // setBookInfo call.
                        if(pushBooks == null || pushBooks.size() == 0){
                            return;
                        }
                        BookListItemInfo bookListItemInfo = pushBooks.get(position);
                        if(bookListItemInfo != null){
                            ((BookDetailActivity)displayPresenter.getBaseActivity()).initBookInfo(bookListItemInfo.getBookId(), false);
                        }
                    }else{
                        ToastUtil.showNoNetworkToast();
                    }
                }

                @Override
                public void onItemLongClick(View view, int position) {
                }
            });

            pushAdapter.setBooks(pushBooks,false);
        }else if(viewHolder instanceof CommentViewHolder){
            final CommentViewHolder commentsViewHolder = (CommentViewHolder)viewHolder;
            // Returns before touching any view when there are no comments, leaving the recycled
            // row as it was.
            if(comments == null || comments.size() == 0 ){
                return;
            }
            // Comment rows start at adapter position 3, so position 3 maps to index 0 and position
            // 5 to index 2.
            final CommentsBean bean = comments.get(position -3);
            if(bean != null){

                // The previous attach listener is kept in the item view's tag. Removing it before
                // adding a new one keeps a recycled row from collecting listeners that refer to
                // beans it no longer shows.
                if (commentsViewHolder.itemView.getTag() != null) {
                    commentsViewHolder.itemView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) commentsViewHolder.itemView.getTag());
                }
                View.OnAttachStateChangeListener onAttachStateChangeListener = new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        // On each attach, the static icon is reset from the bean. An animator
                        // listener is also added that puts the static thumb-up image back whenever
                        // an animation ends on a praised comment, so the row does not stay on the
                        // last animation frame.
                        commentsViewHolder.praiseAnim.setImageResource(bean.isPraised() ? R.drawable.icon_thumb_up : R.drawable.icon_no_thumb);
                        commentsViewHolder.praiseAnim.addAnimatorListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animator) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                LogUtil.info("end");
                                if (bean.isPraised()) {
                                    commentsViewHolder.praiseAnim.setImageResource(R.drawable.icon_thumb_up);
                                }

                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {

                            }

                            @Override
                            public void onAnimationStart(Animator animator, boolean b) {

                            }

                            // Both the one-argument and the two-argument forms of onAnimationEnd
                            // restore the icon, so the reset happens whichever form the framework
                            // calls.
                            @Override
                            public void onAnimationEnd(Animator animator, boolean b) {
                                LogUtil.info("end2");
                                if (bean.isPraised()) {
                                    commentsViewHolder.praiseAnim.setImageResource(R.drawable.icon_thumb_up);
                                }
                            }
                        });
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        // Removing all animator listeners on detach drops the one added on attach,
                        // so each attach/detach cycle leaves at most one listener in place.
                        commentsViewHolder.praiseAnim.removeAllAnimatorListeners();
                    }
                };
                commentsViewHolder.itemView.addOnAttachStateChangeListener(onAttachStateChangeListener);
                // Saved for the removal step at the top of the next bind of this holder.
                commentsViewHolder.itemView.setTag(onAttachStateChangeListener);

                // a praise that was just toggled on plays the thumb-up animation once on rebind
                if(bean.isPraised() && pendingAnimation){
                    // Posting defers the Lottie animation until after the current bind pass, which
                    // is triggered by notifyItemChanged in toggleCommentPraise. The flag is
                    // cleared at once, so later binds show the static icon.
                    commentsViewHolder.praiseAnim.post(new Runnable() {
                        @Override
                        public void run() {
                            commentsViewHolder.praiseAnim.setAnimation("thumb_up.json");
                            commentsViewHolder.praiseAnim.playAnimation();
                        }
                    });
                    pendingAnimation = false;
                }else{
                    commentsViewHolder.praiseAnim.setImageResource(bean.isPraised() ? R.drawable.icon_thumb_up : R.drawable.icon_no_thumb);
                }
                // The count text uses the highlight color when praised and grey otherwise. A count
                // of zero or less makes it INVISIBLE rather than GONE, so it still takes its space
                // and the row does not shift.
                commentsViewHolder.praiseCount.setTextColor(Color.parseColor(bean.isPraised()?"#FEB74D":"#999999"));
                if(bean.getPraiseNum() > 0){
                    commentsViewHolder.praiseCount.setVisibility(View.VISIBLE);
                    commentsViewHolder.praiseCount.setText(bean.getPraiseNum()+"");
                }else{
                    commentsViewHolder.praiseCount.setVisibility(View.INVISIBLE);
                }

                // Emoji in the comment are drawn at 1.3 times the text size, cut to an int; 40 px
                // text gives 52 px emoji.
                commentsViewHolder.commentContent.setExpressionSize((int) (commentsViewHolder.commentContent.getTextSize() * 1.3));
                // Empty content leaves whatever text the recycled view showed before.
                if(!TextUtils.isEmpty(bean.getContent())){
                    commentsViewHolder.commentContent.setText(bean.getContent());
                }
                if(bean.isTop()){
                    commentsViewHolder.topIcon.setVisibility(View.VISIBLE);
                }else{
                    commentsViewHolder.topIcon.setVisibility(View.GONE);
                }
                if(bean.isChosen()){
                    commentsViewHolder.chosenIcon.setVisibility(View.VISIBLE);
                }else {
                    commentsViewHolder.chosenIcon.setVisibility(View.GONE);
                }
                if(bean.getMember() == null){
                }else{
                    final CommentsBean.MemberBean member = bean.getMember();
                    if(member == null){
                    }else{
                        if(!TextUtils.isEmpty(member.getName())){
                            // Names longer than 8 characters are cut to their first 7 plus "...".
                            // A 10-character name shows 7 characters and the dots, while an
                            // 8-character name is shown whole.
                            if(member.getName().length() > 8){
                                commentsViewHolder.userName.setText(member.getName().substring(0,7)+"...");
                            }else {
                                commentsViewHolder.userName.setText(member.getName());
                            }
                        }
                        // INVISIBLE keeps the VIP badge's space, so the layout around it stays put
                        // whether or not the member is VIP.
                        if(member.isVip()){
                            commentsViewHolder.vipIcon.setVisibility(View.VISIBLE);
                        }else{
                            commentsViewHolder.vipIcon.setVisibility(View.INVISIBLE);
                        }
                        // Avatars load through Picasso with a placeholder. When the URL is null or
                        // empty, no load starts and the recycled view keeps its previous image.
                        if(member.getAvatar() != null && member.getAvatar().length()>0){
                            Picasso.with(displayPresenter.getContext()).load(member.getAvatar()).placeholder(R.drawable.my_avatar).into(commentsViewHolder.userAvatar);
                        }
                        // The time is only written inside the member branch, so a comment without
                        // a member leaves the time text of the recycled view unchanged.
                        if(!TextUtils.isEmpty(bean.getCreateTime())){
                            commentsViewHolder.commentTime.setText(bean.getCreateTime());
                        }
                        if(member.isOfficial()){
                            commentsViewHolder.officialIcon.setVisibility(View.VISIBLE);
                        }else{
                            commentsViewHolder.officialIcon.setVisibility(View.GONE);
                        }
                    }
                }
                // The reply block is shown only when the comment carries a reply.
                // Color.rgb(254,183,77) and (153,153,153) are the same colors as the hex strings
                // "#FEB74D" and "#999999" used elsewhere.
                if(bean.getReply() != null){
                    commentsViewHolder.replyLayout.setVisibility(View.VISIBLE);
                    final ReplyBean reply = bean.getReply();
                      if(reply.isPraised()){
                          commentsViewHolder.replyPraiseAnim.setImageResource(R.drawable.icon_thumb_up);
                          commentsViewHolder.replyPraiseCount.setTextColor(Color.rgb(254,183,77));
                      }else{
                          commentsViewHolder.replyPraiseAnim.setImageResource(R.drawable.icon_no_thumb);
                          commentsViewHolder.replyPraiseCount.setTextColor(Color.rgb(153,153,153));
                      }
                    if(reply.getPraiseNum() > 0){
                        commentsViewHolder.replyPraiseCount.setVisibility(View.VISIBLE);
                        commentsViewHolder.replyPraiseCount.setText(reply.getPraiseNum()+"");
                    }else{
                        commentsViewHolder.replyPraiseCount.setVisibility(View.INVISIBLE);
                    }
                    // Reply emoji use the same 1.3 scale as the comment text above.
                    commentsViewHolder.replyContent.setExpressionSize((int) (commentsViewHolder.replyContent.getTextSize() * 1.3));
                    if(!TextUtils.isEmpty(reply.getContent())){
                        commentsViewHolder.replyContent.setText(reply.getContent());
                    }
                    if(reply.getMember() != null){
                        final ReplyBean.MemberBean memberReply = reply.getMember();
                        if(memberReply == null){
                        }else{
                            // Same 8/7 truncation rule as the comment author's name.
                            if(!TextUtils.isEmpty(memberReply.getName())){
                                if(memberReply.getName().length() > 8){
                                    commentsViewHolder.replyUserName.setText(memberReply.getName().substring(0,7)+"...");
                                }else {
                                    commentsViewHolder.replyUserName.setText(memberReply.getName());
                                }
                            }
                            if(memberReply.getAvatar() != null && memberReply.getAvatar().length()>0){
                                Picasso.with(displayPresenter.getContext()).load(memberReply.getAvatar()).placeholder(R.drawable.my_avatar).into(commentsViewHolder.replyAvatar);
                            }
                            if(!TextUtils.isEmpty(reply.getCreateTime())){
                                commentsViewHolder.replyTime.setText(reply.getCreateTime());
                            }
                        }
                    }

                    // Reply praise clicks go through BookDetailsAdapterClosure7 with the reply,
                    // the holder and this adapter position, the same arguments onReplyPraiseClick
                    // takes.
                    commentsViewHolder.replyPraiseLayout.setOnClickListener(new BookDetailsAdapterClosure7(this, reply, commentsViewHolder, position));
                }else{
                    commentsViewHolder.replyLayout.setVisibility(View.GONE);
                }

                if(position== comments.size() +3){
                    commentsViewHolder.divider.setVisibility(View.INVISIBLE);
                }else {
                    commentsViewHolder.divider.setVisibility(View.VISIBLE);
                }

                // Comment praise clicks go through BookDetailsAdapterClosure8 with the bean,
                // holder and position, matching the parameters of onCommentPraiseClick.
                commentsViewHolder.praiseLayout.setOnClickListener(new BookDetailsAdapterClosure8(this, bean, commentsViewHolder, position));

            }
        }else if(viewHolder instanceof CommentsHeaderViewHolder){
            CommentsHeaderViewHolder commentsHeaderViewHolder = (CommentsHeaderViewHolder)viewHolder;
            // The comments header passes its own holder to BookDetailsAdapterClosure9 on every
            // bind.
            commentsHeaderViewHolder.commentsEntry.setOnClickListener(new BookDetailsAdapterClosure9(this, commentsHeaderViewHolder));
        }else if (viewHolder instanceof FooterViewHolder){
            FooterViewHolder footerViewHolder = (FooterViewHolder)viewHolder;
            // With no comments the footer shows only the blank icon. Otherwise it shows the "more"
            // text and arrow instead, never both.
            if(comments.size() == 0){
                footerViewHolder.blankIcon.setVisibility(View.VISIBLE);
                footerViewHolder.moreText.setVisibility(View.GONE);
                footerViewHolder.arrowIcon.setVisibility(View.GONE);
            }else{
                footerViewHolder.blankIcon.setVisibility(View.GONE);
                footerViewHolder.moreText.setVisibility(View.VISIBLE);
                footerViewHolder.arrowIcon.setVisibility(View.VISIBLE);
            }

            // Only the "more" text is clickable; the arrow has no listener of its own.
            footerViewHolder.moreText.setOnClickListener(new BookDetailsAdapterClosure10(this, footerViewHolder));
        }
    }
    /**
     * Runs only when the network check passes and the current book has an esoterica entry. It
     * shows a loading dialog and requests the preview URL for the book id, sent as a string.
     */
    private void loadPreview() {
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayPresenter.getContext())
                && bookInfo != null
                && bookInfo.getEsoterica() != null) {
            displayPresenter.getBaseActivity().showLoading("数据加载中...");

            bookModel.getEsotericUrl(String.valueOf(bookInfo.getBookId()), new BaseModel.ResultCallback<Map>() {
                @Override
                public void onSuccess(Map result) {
                    if (result != null) {
                        // The code is read as a Double, so the response map must carry numbers as
                        // Double; 0.0 means success and anything else shows the server message.
                        double code = (Double) result.get("code");
                        String msg = (String) result.get("msg");
                        if ( code == 0.0 ) {
                            Map data = (Map) result.get("data");
                            String url = (String) data.get("htmlBlock");
                            // hasFile is read as a boolean and passed to showPreview along with
                            // the URL, the book id, the name and the book's string form.
                            boolean isExistURL = (boolean) data.get("hasFile");

                            if (!StringUtils.isBlank(url)) {
                                // Audio playback is paused before the preview opens, and the
                                // esoterica entry is then marked as previewed.
                                AudioPlayManager.pauseAudio();
                                displayPresenter.showPreview(url, isExistURL, bookInfo.getBookId(),bookInfo.getName(),bookInfo.toString());
                                esoterica.setPreviewed(true);
                            } else {
                                ToastUtil.showToast("共读宝链接为空，目前不能查看！");
                            }
                        } else {
                            ToastUtil.showToast(msg);
                        }
                    }
                    // The loading dialog is dismissed here for every success result, including a
                    // null one, and again in both failure callbacks.
                    displayPresenter.getBaseActivity().dismissLoadingDialog();
                }

                @Override
                public void onFailure(int code, String msg) {
                    displayPresenter.getBaseActivity().dismissLoadingDialog();
                    // A 401 sends the user to login; any other code shows the server message.
                    if (code == 401) {
                        displayPresenter.toLogin(true);
                    } else {
                        ToastUtil.showToast(msg);
                    }
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo error) {
                    displayPresenter.getBaseActivity().dismissLoadingDialog();
                    ToastUtil.showToast(error.message);
                }
            });
        }
    }
    /**
     * Four fixed rows plus one per comment; three comments give 7 rows, none gives 4.
     */
    @Override
    public int getItemCount() {

        if(comments == null || comments.size() == 0){
            return 4;
        }else{
            return 4 + comments.size();
        }
    }

    /**
     * Callback carrying new and old left/top offsets and a position; registered through
     * setListener and kept in the public listener field.
     */
    public interface MarginListener {
        void onMarginChanged(int leftOffset, int topOffset, int oldleftOffset, int oldtopOffset, int pos);
    }

    /**
     * Holds the views of a question row. All of them are found by id once in the constructor, so
     * binding does not search the view tree again.
     */
    public static class QuestionViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout contentLayout;
        RelativeLayout rootLayout;
        ImageView shareIcon;
        ImageView soundIcon;
        TextView questionText;
        TextView answerText;
        RecyclerView answerPhotos;
        RelativeLayout answerSoundLayout;
        TextView soundSeconds;
        ImageView soundPlayIcon;
        TextView picButton;
        TextView soundButton;
        ImageView pocketIcon;
        RelativeLayout moreAnswersLayout;
        ImageView toIcon;
        TextView answersNum;
        CircleImageView firstIcon;
        CircleImageView secondIcon;
        CircleImageView thirdIcon;
        CircleImageView replyHeader;
        RelativeLayout replyAllLayout;
        TextView replyUserName;
        ExpressionTextView replyContent;
        TextView replyTime;

        public QuestionViewHolder(View itemView) {
            super(itemView);
            rootLayout = (RelativeLayout)itemView.findViewById(R.id.rl_root);
            shareIcon = (ImageView)itemView.findViewById(R.id.iv_question_share);
            soundIcon = (ImageView)itemView.findViewById(R.id.iv_question_sound);
            questionText = (TextView)itemView.findViewById(R.id.tv_question_text);
            answerText = (TextView)itemView.findViewById(R.id.tv_answer_text);
            answerPhotos = (RecyclerView)itemView.findViewById(R.id.tv_answer_photos);
            answerSoundLayout = (RelativeLayout)itemView.findViewById(R.id.rl_answer_sound);
            soundSeconds = (TextView)itemView.findViewById(R.id.tv_sound_second);
            soundPlayIcon = (ImageView)itemView.findViewById(R.id.iv_sound_play);
            picButton = (TextView)itemView.findViewById(R.id.tv_pic_button);
            soundButton = (TextView)itemView.findViewById(R.id.tv_sound_button);
            pocketIcon = (ImageView)itemView.findViewById(R.id.iv_pocket);
            moreAnswersLayout = (RelativeLayout)itemView.findViewById(R.id.rl_more_answers);
            toIcon = (ImageView)itemView.findViewById(R.id.iv_to);
            answersNum = (TextView)itemView.findViewById(R.id.tv_answers_num);
            thirdIcon = (CircleImageView)itemView.findViewById(R.id.iv_icon3);
            secondIcon = (CircleImageView)itemView.findViewById(R.id.iv_icon2);
            firstIcon = (CircleImageView)itemView.findViewById(R.id.iv_icon1);
            replyHeader = (CircleImageView)itemView.findViewById(R.id.civ_reply_header);
            replyAllLayout = (RelativeLayout)itemView.findViewById(R.id.rl_reply_all);
            replyUserName = (TextView)itemView.findViewById(R.id.tv_user_name_reply);
            replyContent = (ExpressionTextView) itemView.findViewById(R.id.tv_comments_content_reply);
            replyTime = (TextView)itemView.findViewById(R.id.tv_reply_time);
            contentLayout = (RelativeLayout) itemView.findViewById(R.id.rl_content_layout);
        }
    }
    /**
     * ButterKnife fills the annotated fields from the header view in the constructor, so these ids
     * must exist in the header layout.
     */
    public static class BookDetailsHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.interactRecyclerView)
        RecyclerView interactRecyclerView;
        @Bind(R.id.tvBookNameDetail)
        TextView tvBookNameDetail;
        @Bind(R.id.tvDesAge)
        RTextView tvDesAge;
        @Bind(R.id.tvBuyBook)
        RTextView tvBuyBook;

        public BookDetailsHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * The root layout and the inner list are both toggled by hideAudioList when bound.
     */
    public static class AudioViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rootLayout;
        RecyclerView audioRecycler;
        public AudioViewHolder(View itemView) {
            super(itemView);
            rootLayout = (RelativeLayout)itemView.findViewById(R.id.rl_root);
            audioRecycler = (RecyclerView)itemView.findViewById(R.id.rv_audio_video);
        }
    }
    public static class CommentsHeaderViewHolder extends RecyclerView.ViewHolder{
        LinearLayout commentsEntry;
        public CommentsHeaderViewHolder(View view) {
            super(view);
            commentsEntry = (LinearLayout) view.findViewById(R.id.ll_to_comments);
        }
    }
    /**
     * Holds the views for a comment and its optional reply. The two praise icons are Lottie views,
     * so each can show either a static drawable or an animation.
     */
    public static class CommentViewHolder extends RecyclerView.ViewHolder {
        CircleImageView userAvatar;
        ImageView vipIcon;
        TextView userName;
        TextView commentTime;
        ExpressionTextView commentContent;
        LinearLayout praiseLayout;
        LottieAnimationView praiseAnim;
        TextView praiseCount;
        ImageView topIcon;
        ImageView officialIcon;
        ImageView chosenIcon;
        RelativeLayout replyLayout;
        CircleImageView replyAvatar;
        TextView replyUserName;
        TextView replyTime;
        ExpressionTextView replyContent;
        LinearLayout replyPraiseLayout;
        LottieAnimationView replyPraiseAnim;
        TextView replyPraiseCount;
        TextView divider;
        public CommentViewHolder(View itemView) {
            super(itemView);
            userAvatar = (CircleImageView) itemView.findViewById(R.id.ci_comments_user_img);
            vipIcon = (ImageView)itemView.findViewById(R.id.bookdetails_user_vip_img);
            userName = (TextView)itemView.findViewById(R.id.comments_user_name);
            commentTime = (TextView)itemView.findViewById(R.id.tv_comments_time);
            commentContent = (ExpressionTextView) itemView.findViewById(R.id.tv_comments_content);
            praiseLayout = (LinearLayout)itemView.findViewById(R.id.ll_dianzan_layout);
            praiseAnim = (LottieAnimationView) itemView.findViewById(R.id.comments_zan_img);
            praiseCount = (TextView)itemView.findViewById(R.id.comments_zan_num);
            topIcon = (ImageView)itemView.findViewById(R.id.iv_pingluntop);
            officialIcon = (ImageView)itemView.findViewById(R.id.iv_official);
            chosenIcon = (ImageView)itemView.findViewById(R.id.iv_pinglunchosen);
            replyLayout = (RelativeLayout)itemView.findViewById(R.id.rl_layout_reply);
            replyAvatar = (CircleImageView)itemView.findViewById(R.id.ci_comments_user_img_reply);
            replyUserName = (TextView)itemView.findViewById(R.id.comments_user_name_reply);
            replyTime = (TextView)itemView.findViewById(R.id.tv_comments_time_reply);
            replyContent = (ExpressionTextView) itemView.findViewById(R.id.tv_comments_content_reply);
            replyPraiseLayout = (LinearLayout)itemView.findViewById(R.id.ll_dianzan_layout_reply);
            replyPraiseAnim = (LottieAnimationView) itemView.findViewById(R.id.comments_zan_img_reply);
            replyPraiseCount = (TextView)itemView.findViewById(R.id.comments_zan_num_reply);
            divider = (TextView)itemView.findViewById(R.id.tv_line);
        }
    }

    /**
     * The blank icon, on one side, and the "more" text with arrow, on the other, are shown
     * alternately depending on whether any comments exist.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder{
        ImageView blankIcon;
        TextView moreText;
        ImageView arrowIcon;
        public FooterViewHolder(View view) {
            super(view);
            blankIcon = (ImageView)view.findViewById(R.id.iv_blank);
            moreText = (TextView)view.findViewById(R.id.tv_tomore);
            arrowIcon = (ImageView)view.findViewById(R.id.iv_arrow);
        }
    }

    /**
     * Checks connectivity with the application context and either starts the praise toggle or
     * shows a no-network toast.
     */
    public void onCommentPraiseClick(CommentsBean bean, CommentViewHolder commentViewHolder, int pos){
        if(NetworkAndTextUtils.hasNetwork(XApplication.getInstance())){
            toggleCommentPraise(bean,commentViewHolder, pos);
        }else{
            ToastUtil.showNoNetworkToast();
        }
    }

    /**
     * The praised state is read before the request and sent with it. The same captured value
     * decides which way the local state flips when the server confirms.
     */
    public void toggleCommentPraise(final CommentsBean bean, final CommentViewHolder commentsViewHolder, final int pos){
        final int commentId = bean.getCommentId();
        final boolean praised = bean.isPraised();
        RequestApi requestApi = new RequestApi();
        requestApi.changeCommentPraise(commentId, praised, new BaseModel.ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                Map map = (Map) result;
                // Server codes are handled as follows. Code 5 opens login. Code 0 with msg
                // "success" flips the praise. Code 0 with any other msg changes nothing. Any other
                // code also opens login.
                double code = (double) map.get("code");
                if(code == 5){
                    displayPresenter.toLogin(true);
                    return;
                }else if(code == 0){
                    if(map.get("msg").equals("success")){
                        // Unpraise path: the text shows the old count minus one before the bean is
                        // decremented, so 3 becomes 2 on screen and in the bean. A result of 0
                        // hides the count.
                        if(praised){
                            commentsViewHolder.praiseAnim.setImageResource(R.drawable.icon_no_thumb);
                            commentsViewHolder.praiseCount.setText((bean.getPraiseNum()-1)+"");
                            commentsViewHolder.praiseCount.setTextColor(Color.parseColor("#999999"));
                            bean.setPraised(false);
                            bean.setPraiseNum(bean.getPraiseNum()-1);
                            if(bean.getPraiseNum() <= 0){
                                commentsViewHolder.praiseCount.setVisibility(View.INVISIBLE);
                            }
                        }else{
                            // Praise path: the current animation plays at once, and
                            // pendingAnimation is set so the rebind below plays thumb_up.json. The
                            // bean's count goes up by one.
                            commentsViewHolder.praiseAnim.playAnimation();
                            pendingAnimation = true;
                            bean.setPraised(true);
                            bean.setPraiseNum(bean.getPraiseNum()+1);
                            if(bean.getPraiseNum() >= 0){
                                commentsViewHolder.praiseCount.setVisibility(View.VISIBLE);
                            }
                        }
                        // Rebinding this position rebuilds the icon, count text and color from the
                        // updated bean.
                        notifyItemChanged(pos);
                    }
                }else{
                    displayPresenter.toLogin(true);
                }
            }

            @Override
            public void onFailure(int code, String msg) {

                ToastUtil.showToast(msg);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                // A 401 from the network layer resets user settings with false and opens login;
                // other errors show their message.
                if(error != null && error.code == 401){
                    XApplication.initUserSettings(false);
                    displayPresenter.toLogin(true);
                }else{
                    ToastUtil.showToast(error.message);
                }
            }
        });
    }
    /**
     * Checks connectivity with the application context and either starts the reply praise toggle
     * or shows a no-network toast.
     */
    public void onReplyPraiseClick(ReplyBean bean, CommentViewHolder commentViewHolder, int pos) {
        if(NetworkAndTextUtils.hasNetwork(XApplication.getInstance())){
            toggleReplyPraise(bean,commentViewHolder, pos);
        }else{
            ToastUtil.showNoNetworkToast();
        }
    }
    /**
     * Adapter-wide flag set after a successful praise and cleared by the next bind of a praised
     * comment. That bind plays the thumb-up animation instead of showing the static icon.
     */
    private boolean pendingAnimation = false;
    /**
     * Uses the same request and response codes as toggleCommentPraise, but against the reply's
     * comment id, and updates the reply views directly. A reply with 4 praises shows 5 in the
     * highlight color after praising, and 3 in grey after unpraising.
     */
    public void toggleReplyPraise(final ReplyBean reply, CommentViewHolder commentViewHolder, final int position) {
        final int commentId = reply.getCommentId();
        final boolean praised = reply.isPraised();
        RequestApi requestApi = new RequestApi();
        requestApi.changeCommentPraise(commentId, praised, new BaseModel.ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                Map map = (Map) result;
                double code = (double) map.get("code");
                if(code == 5){
                    displayPresenter.toLogin(true);
                    return;
                }else if(code == 0){
                    if(map.get("msg").equals("success")){
                        if(praised){
                            commentViewHolder.replyPraiseAnim.setImageResource(R.drawable.icon_no_thumb);
                            commentViewHolder.replyPraiseCount.setText((reply.getPraiseNum()-1)+"");
                            commentViewHolder.replyPraiseCount.setTextColor(Color.parseColor("#999999"));
                            reply.setPraised(false);
                            reply.setPraiseNum(reply.getPraiseNum()-1);
                            if(reply.getPraiseNum() <= 0){
                                commentViewHolder.replyPraiseCount.setVisibility(View.INVISIBLE);
                            }
                        }else{
                            commentViewHolder.praiseAnim.playAnimation();
                            pendingAnimation = true;
                            commentViewHolder.replyPraiseAnim.setImageResource(R.drawable.icon_thumb_up);
                            commentViewHolder.replyPraiseCount.setText((reply.getPraiseNum()+1)+"");
                            commentViewHolder.replyPraiseCount.setTextColor(Color.parseColor("#FEB74D"));
                            reply.setPraised(true);
                            reply.setPraiseNum(reply.getPraiseNum()+1);
                            if(reply.getPraiseNum() >= 0){
                                commentViewHolder.replyPraiseCount.setVisibility(View.VISIBLE);
                            }
                        }
                        // Rebinds the whole comment row; the reply views are rebuilt from the
                        // updated reply bean.
                        notifyItemChanged(position);
                    }
                }else{
                    displayPresenter.toLogin(true);
                }
            }

            @Override
            public void onFailure(int code, String msg) {

                ToastUtil.showToast(msg);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                if(error != null && error.code == 401){
                    XApplication.initUserSettings(false);
                    displayPresenter.toLogin(true);
                }else{
                    ToastUtil.showToast(error.message);
                }
            }
        });
    }
    /**
     * Set only through setListener.
     */
    public MarginListener listener;

    /**
     * Shifts the target's left and top margins by dx and dy pixels over duration milliseconds, in
     * 20 ms ticks.
     */
    private void startMarginAnimation(ImageView target, int dx, int dy, int duration) {
        MarginAnimator animator = new MarginAnimator(target, dx, dy, duration, 20);
        animator.start();
    }

    public void setListener(MarginListener listener) {
        this.listener = listener;
    }

    /**
     * Moves an ImageView's left and top margins in a straight line on CountDownTimer ticks. The
     * target's layout params must be RelativeLayout.LayoutParams, since they are cast to that
     * type.
     */
    class MarginAnimator extends CountDownTimer {

        ImageView target;
        RelativeLayout.LayoutParams params;

        float startLeft;
        float startTop;
        float stepX;
        float stepY;

        float offsetX;
        float offsetY;
        int steps;
        int tickCount = 0;

        public MarginAnimator(ImageView target, float offsetX, float offsetY, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);

            if (target != null) {
                this.target = target;
                params = (RelativeLayout.LayoutParams) target.getLayoutParams();
                startLeft = params.leftMargin;
                startTop = params.topMargin;

                // The step count is the duration divided by the tick interval. For example, 200 ms
                // at 20 ms gives 10 steps, so a 30 px offset moves 3 px per tick.
                steps = (int) (millisInFuture / countDownInterval);

                this.offsetX = offsetX;
                this.offsetY = offsetY;
                stepX = offsetX / steps;
                stepY = offsetY / steps;
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // top越来越小则上升；
            tickCount++;
            // Each position is computed from the start margin and the tick count, not added to the
            // current margin, so rounding does not build up. In the example, after tick 4 the left
            // margin is start + 12.
            int left = (int) (startLeft + stepX * tickCount);
            int top = (int) (startTop + stepY * tickCount);
            // Right and bottom margins are set to 0 on every tick.
            params.setMargins(left, top, 0, 0);
            target.setLayoutParams(params);
        }

        @Override
        public void onFinish() {
            // The final margin is set to start plus the full offset, so the end position does not
            // depend on how many ticks actually fired.
            int left = (int) (startLeft + offsetX);
            int top = (int) (startTop + offsetY);
            params.setMargins(left, top, 0, 0);
            target.setLayoutParams(params);
        }
    }
}
