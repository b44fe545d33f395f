// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer (no registry serves GSYVideoPlayer).
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.lang.reflect.Constructor;

/**
 * Full screen for a video view: a second player of the same class is laid over the activity's
 * content, takes over the playing video with this player's settings, and gives it back when
 * full screen is left.
 */
public abstract class GSYBaseVideoPlayer extends GSYVideoControlView {
    protected int mEnlargeImageRes = android.R.drawable.ic_menu_zoom;
    protected int mShrinkImageRes = android.R.drawable.ic_menu_revert;
    protected boolean mActionBar;
    protected boolean mStatusBar;
    protected boolean mRotateViewAuto = true;
    protected boolean mLockLand;
    /**
     * This stub only stores this flag and never reads it; in the library, setting it animates the
     * change into and out of full screen.
     */
    protected boolean mShowFullAnimation = true;
    protected GSYBaseVideoPlayer mSmallPlayer;

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onClickFullscreen() {
        if (mIfCurrentIsFullscreen) {
            onBackFullscreen();
        } else {
            startWindowFullscreen(getContext(), mActionBar, mStatusBar);
        }
    }

    /**
     * Lays a full-screen copy of this player over the activity and moves the video to it; both count as full
     * screen until it is left.
     *
     * @return the full-screen player, or null when the player is in no activity
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = CommonUtil.getActivityContext(context);
        if (activity == null) {
            return null;
        }
        mActionBar = actionBar;
        mStatusBar = statusBar;
        CommonUtil.hideSupportActionBar(context, actionBar, statusBar);
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        View old = content.findViewById(GSYVideoManager.FULLSCREEN_ID);
        if (old != null) {
            content.removeView(old);
        }
        cancelProgressTimer();
        cancelDismissControlViewTimer();
        GSYBaseVideoPlayer fullPlayer;
        try {
            Constructor<? extends GSYBaseVideoPlayer> constructor = getClass().getConstructor(Context.class, Boolean.class);
            fullPlayer = constructor.newInstance(activity, true);
        } catch (Exception e) {
            throw new IllegalStateException("A full-screen player needs a (Context, Boolean) constructor", e);
        }
        fullPlayer.setId(GSYVideoManager.FULLSCREEN_ID);
        fullPlayer.mSmallPlayer = this;
        // This stub never turns the screen or reads mRotateViewAuto or mLockLand. In the library,
        // full screen turns to landscape through OrientationUtils by those settings.
        content.addView(fullPlayer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        cloneParams(this, fullPlayer);
        fullPlayer.mIfCurrentIsFullscreen = true;
        mIfCurrentIsFullscreen = true;
        if (fullPlayer.mFullscreenButton != null) {
            fullPlayer.mFullscreenButton.setImageResource(getShrinkImageRes());
        }
        if (isCurrentMediaListener()) {
            GSYVideoManager.instance().setListener(fullPlayer);
            fullPlayer.addTextureView();
        }
        fullPlayer.setStateAndUi(mCurrentState);
        if (mTextureViewContainer != null && mTextureView != null) {
            mTextureViewContainer.removeView(mTextureView);
            mTextureView = null;
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, fullPlayer);
        }
        return fullPlayer;
    }

    /**
     * Leaves full screen: removes this full-screen player and gives the video back to the small
     * one.
     */
    public void onBackFullscreen() {
        if (!mIfCurrentIsFullscreen) {
            return;
        }
        Activity activity = CommonUtil.getActivityContext(getContext());
        ViewGroup content = activity == null ? null : (ViewGroup) activity.findViewById(android.R.id.content);
        cancelProgressTimer();
        cancelDismissControlViewTimer();
        if (content != null) {
            content.removeView(this);
        }
        CommonUtil.showSupportActionBar(getContext(), mActionBar, mStatusBar);
        if (mSmallPlayer != null) {
            mSmallPlayer.resolveNormalVideoShow(this, content, (GSYVideoPlayer) this);
        }
    }

    /**
     * Takes the video back from the full-screen player.
     *
     * @param oldF           the full-screen player that is left
     * @param vp             the content view it was laid over
     * @param gsyVideoPlayer the full-screen player
     */
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        mIfCurrentIsFullscreen = false;
        if (gsyVideoPlayer != null) {
            cloneParams(gsyVideoPlayer, this);
            if (gsyVideoPlayer.isCurrentMediaListener()) {
                GSYVideoManager.instance().setListener(this);
                addTextureView();
            }
        }
        if (mFullscreenButton != null) {
            mFullscreenButton.setImageResource(getEnlargeImageRes());
        }
        setStateAndUi(mCurrentState);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
        }
    }

    /** Copies a player's video, state and settings to another. */
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mHadPlay = from.mHadPlay;
        to.mHadPrepared = from.mHadPrepared;
        to.mCache = from.mCache;
        to.mCachePath = from.mCachePath;
        to.mUrl = from.mUrl;
        to.mOriginUrl = from.mOriginUrl;
        to.mTitle = from.mTitle;
        to.mCurrentState = from.mCurrentState;
        to.mCurrentPosition = from.mCurrentPosition;
        to.mSpeed = from.mSpeed;
        to.mLooping = from.mLooping;
        to.mSeekOnStart = from.mSeekOnStart;
        to.mNeedLockFull = from.mNeedLockFull;
        to.mLockLand = from.mLockLand;
        to.mRotateViewAuto = from.mRotateViewAuto;
        to.mIsTouchWiget = from.mIsTouchWiget;
        to.mIsTouchWigetFull = from.mIsTouchWigetFull;
        to.mNeedShowWifiTip = from.mNeedShowWifiTip;
        to.mSeekRatio = from.mSeekRatio;
        to.mDismissControlTime = from.mDismissControlTime;
        to.mEnlargeImageRes = from.mEnlargeImageRes;
        to.mShrinkImageRes = from.mShrinkImageRes;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mGSYVideoProgressListener = from.mGSYVideoProgressListener;
        to.mLockClickListener = from.mLockClickListener;
        to.mActionBar = from.mActionBar;
        to.mStatusBar = from.mStatusBar;
        if (to.mTitleTextView != null) {
            to.mTitleTextView.setText(from.mTitle);
        }
    }

    /**
     * Follows a turn of the activity: to landscape the player goes full screen, to portrait it
     * leaves full screen.
     */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!isIfCurrentIsFullscreen()) {
                startWindowFullscreen(activity, hideActionBar, hideStatusBar);
            }
        } else {
            if (isIfCurrentIsFullscreen() && !isVerticalFullByVideoSize()) {
                GSYVideoManager.backFromWindowFull(activity);
            }
            if (orientationUtils != null) {
                orientationUtils.setEnable(true);
            }
        }
    }

    /** The player showing the video: the full-screen one while there is one. */
    public GSYVideoPlayer getCurrentPlayer() {
        Activity activity = CommonUtil.getActivityContext(getContext());
        if (activity != null) {
            View full = activity.findViewById(GSYVideoManager.FULLSCREEN_ID);
            if (full instanceof GSYVideoPlayer) {
                return (GSYVideoPlayer) full;
            }
        }
        return (GSYVideoPlayer) this;
    }

    /** Whether the video is taller than wide, so full screen keeps portrait. */
    public boolean isVerticalFullByVideoSize() {
        int width = GSYVideoManager.instance().getCurrentVideoWidth();
        int height = GSYVideoManager.instance().getCurrentVideoHeight();
        return isCurrentMediaListener() && width > 0 && height > width;
    }

    public int getEnlargeImageRes() {
        return mEnlargeImageRes;
    }

    public void setEnlargeImageRes(int enlargeImageRes) {
        mEnlargeImageRes = enlargeImageRes;
    }

    public int getShrinkImageRes() {
        return mShrinkImageRes;
    }

    public void setShrinkImageRes(int shrinkImageRes) {
        mShrinkImageRes = shrinkImageRes;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }
}
