/*
 * Video player built on StandardGSYVideoPlayer that uses its own layout with an article overlay:
 * title, subtitle, and collect, comment and praise counters. setInfo fills that overlay from an
 * ArticleDetailInfo, formatting each count and coloring the collect and praise entries by the
 * user's state. The change-UI overrides adjust the start button around the superclass's own state
 * handling, and updateStartImage picks the button's image from mCurrentState. A click on the
 * surface container goes to ArticleVideoPlayerClickAction, which calls clickStart. Public wrappers
 * expose pause, resume and the overlay layouts to callers.
 */
package com.calsazo.calsazo.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.ArticleDetailInfo;

import java.text.DecimalFormat;

import moe.codeest.enviews.ENPlayView;

public class ArticleVideoPlayer extends StandardGSYVideoPlayer {
    TextView titleView;//标题
    TextView subTitleView;//二级标题
    RelativeLayout collectLayout;
    ImageView collectIcon;
    TextView collectNumView;
    RelativeLayout commentLayout;
    TextView commentNumView;
    RelativeLayout praiseLayout;
    ImageView praiseIcon;
    TextView praiseNumView;
    LinearLayout detailTextLayout;
    RelativeLayout surfaceContainer;
    /**
     * The pattern keeps exactly two decimals; it is used for counts of 10000 and more.
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.00");

    public ArticleVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public ArticleVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ArticleVideoPlayer(Context context) {
        super(context);
    }

    @Override
    protected void init(Context context) {
        // The lookups need the layout that super.init sets up from getLayoutId, so they must come
        // after it.
        super.init(context);
        titleView = (TextView) findViewById(R.id.tv_title);
        subTitleView = (TextView) findViewById(R.id.tv_sub_title);
        collectLayout = (RelativeLayout) findViewById(R.id.rl_coll);
        collectIcon = (ImageView) findViewById(R.id.iv_coll);
        collectNumView = (TextView) findViewById(R.id.tv_coll_num);
        commentLayout = (RelativeLayout) findViewById(R.id.rl_comm);
        commentNumView = (TextView) findViewById(R.id.tv_comm_num);
        praiseLayout = (RelativeLayout) findViewById(R.id.rl_praise);
        praiseIcon = (ImageView) findViewById(R.id.iv_praise);
        praiseNumView = (TextView) findViewById(R.id.tv_praise_num);
        detailTextLayout = (LinearLayout) findViewById(R.id.ll_detail_text);
        surfaceContainer = (RelativeLayout) findViewById(R.id.surface_container);
        // Clicks on the video surface go through ArticleVideoPlayerClickAction, which ends in
        // clickStart.
        surfaceContainer.setOnClickListener(new ArticleVideoPlayerClickAction(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.lib_article_video_layout;
    }

    /**
     * Public wrapper so callers can trigger the superclass's protected touch-up handling.
     */
    public void onTouchSurfaceUp() {
        touchSurfaceUp();
    }

    public void setInfo(ArticleDetailInfo info) {
        // A null info leaves the overlay unchanged.
        if (info != null) {
            titleView.setText(info.getTitle());
            subTitleView.setText(info.getSubtitle());
            String collectNum = "";
            // Both branches set both the text color and the icon background, so a view that is
            // filled again never keeps the previous state.
            if (info.isCollected()) {
                collectNumView.setTextColor(Color.parseColor("#7BD5B5"));
                collectIcon.setBackgroundResource(R.drawable.collect_icon_2);
            } else {
                collectNumView.setTextColor(Color.parseColor("#ffffff"));
                collectIcon.setBackgroundResource(R.drawable.collect_icon);
            }
            // Counts below 10000 show as plain integers. Larger ones are divided by 10000 in float
            // and shown with two decimals and a w suffix, so 15000 gives 1.50w and 123456 gives
            // 12.35w.
            if (info.getCollectNum() < 10000) {
                collectNum = info.getCollectNum() + "";
            } else {
                collectNum = decimalFormat.format(1.0f * info.getCollectNum() / 10000) + "w";
            }
            // A zero count is hidden with INVISIBLE, so it keeps its space in the layout; its text
            // is still set to 0.
            if (info.getCollectNum() == 0) {
                collectNumView.setVisibility(View.INVISIBLE);
                collectNumView.setText(collectNum);
            } else {
                collectNumView.setVisibility(View.VISIBLE);
                collectNumView.setText(collectNum);
            }

            String commentNum = "";
            if (info.getCommentNum() < 10000) {
                commentNum = info.getCommentNum() + "";
            } else {
                commentNum = decimalFormat.format(1.0f * info.getCommentNum() / 10000) + "w";
            }
            if (info.getCommentNum() == 0) {
                commentNumView.setVisibility(View.INVISIBLE);
                commentNumView.setText(commentNum);
            } else {
                commentNumView.setVisibility(View.VISIBLE);
                commentNumView.setText(commentNum);
            }

            String praiseNum = "";
            // Same pattern as the collect entry, applied to the praise state and icon.
            if (info.isPraised()) {
                praiseNumView.setTextColor(Color.parseColor("#7BD5B5"));
                praiseIcon.setBackgroundResource(R.drawable.zan_icon_2);
            } else {
                praiseNumView.setTextColor(Color.parseColor("#ffffff"));
                praiseIcon.setBackgroundResource(R.drawable.zan_icon);
            }
            if (info.getPraiseNum() < 10000) {
                praiseNum = info.getPraiseNum() + "";
            } else {
                praiseNum = decimalFormat.format(1.0f * info.getPraiseNum() / 10000) + "w";
            }
            if (info.getPraiseNum() == 0) {
                praiseNumView.setVisibility(View.INVISIBLE);
                praiseNumView.setText(praiseNum);
            } else {
                praiseNumView.setVisibility(View.VISIBLE);
                praiseNumView.setText(praiseNum);
            }
        }
    }

    @Override
    protected void changeUiToError() {
        super.changeUiToError();
    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();

    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        // The start button is hidden while playing; with the screen locked, every widget is hidden
        // too.
        setViewShowState(mStartButton, View.INVISIBLE);
        if (getLockCurScreenState()) {
            hideAllWidget();
        }
    }

    @Override
    protected void changeUiToPauseShow() {
        super.changeUiToPauseShow();

    }

    @Override
    protected void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        // Shows the start button again once playback completes, undoing the hide from the playing
        // state.
        setViewShowState(mStartButton, View.VISIBLE);
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        // With the screen locked, buffering also hides every widget.
        if (getLockCurScreenState()) {
            hideAllWidget();
        }
    }

    @Override
    protected void updateStartImage() {
        // An ENPlayView start button gets a 500 ms duration, then a() while playing and b() on
        // error and in every other state.
        if (mStartButton instanceof ENPlayView) {
            ENPlayView enPlayView = (ENPlayView) mStartButton;
            enPlayView.setDuration(500);
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                enPlayView.a();
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                enPlayView.b();
            } else {
                enPlayView.b();
            }
        } else if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.video_click_pause_selector);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.video_click_error_selector);
            } else {
                imageView.setImageResource(R.drawable.icon_article_play);
            }
        }
    }

    /**
     * These empty bodies replace the superclass's handling of the seek, volume and brightness
     * dialog hooks, so nothing is shown for them.
     */
    @Override
    protected void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {

    }

    @Override
    protected void dismissProgressDialog() {

    }

    @Override
    protected void showVolumeDialog(float deltaY, int volumePercent) {

    }

    @Override
    protected void dismissVolumeDialog() {


    }

    @Override
    protected void showBrightnessDialog(float percent) {

    }

    @Override
    protected void dismissBrightnessDialog() {

    }

    /**
     * Double-tap handling is replaced by an empty body as well.
     */
    @Override
    protected void touchDoubleUp() {

    }

    /**
     * Returns the superclass's full-screen player unchanged.
     */
    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        if (gsyBaseVideoPlayer != null) {
            ArticleVideoPlayer sampleVideo = (ArticleVideoPlayer) gsyBaseVideoPlayer;
        }
        return gsyBaseVideoPlayer;
    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils, boolean hideActionBar, boolean hideStatusBar) {
        super.onConfigurationChanged(activity, newConfig, orientationUtils, hideActionBar, hideStatusBar);
    }

    @Override
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        super.cloneParams(from, to);
    }


    /**
     * Public entry to the superclass's start-icon click handling; the surface click listener calls
     * it.
     */
    public void clickStart() {
        clickStartIcon();
    }

    /**
     * pauseVideo and resumeVideo forward to the superclass's onVideoPause and onVideoResume.
     */
    public void pauseVideo() {
        onVideoPause();
    }


    public void resumeVideo() {
        onVideoResume();
    }


    /**
     * These getters expose to callers the collect, comment, praise and detail-text containers that
     * init looked up.
     */
    public RelativeLayout getRl_coll() {
        return collectLayout;
    }

    public RelativeLayout getRl_comm() {
        return commentLayout;
    }


    public RelativeLayout getRl_praise() {
        return praiseLayout;
    }


    public LinearLayout getLl_detail_text() {
        return detailTextLayout;
    }

}
