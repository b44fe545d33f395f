// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.video.base.GSYVideoControlView (no registry serves GSYVideoPlayer).
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

/**
 * The controls of a video view, found in its layout by the library's id names (start, thumb,
 * layout_top, layout_bottom, progress, current, total, back, fullscreen, title, lock_screen,
 * loading, bottom_progressbar, surface_container): the start button, the seek bar and times
 * kept up to date while playing, the controls hidden after a while, and touch gestures that
 * seek, change the volume or the brightness.
 */
public abstract class GSYVideoControlView extends GSYVideoView implements View.OnClickListener,
        View.OnTouchListener, SeekBar.OnSeekBarChangeListener {
    private static final int PROGRESS_INTERVAL_MS = 300;

    protected View mStartButton;
    protected View mThumbImageView;
    protected ViewGroup mThumbImageViewLayout;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected SeekBar mProgressBar;
    protected ProgressBar mBottomProgressBar;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected TextView mTitleTextView;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected ImageView mLockScreen;
    protected View mLoadingProgressBar;
    protected GestureDetector gestureDetector;
    protected AudioManager mAudioManager;
    protected GSYVideoProgressListener mGSYVideoProgressListener;
    protected LockClickListener mLockClickListener;

    protected boolean mLockCurScreen;
    protected boolean mNeedLockFull;
    protected boolean mIsTouchWiget = true;
    protected boolean mIsTouchWigetFull = true;
    protected boolean mNeedShowWifiTip = true;
    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mBrightness;
    protected boolean mHideKey = true;
    protected boolean mShowVKey;
    protected boolean mTouchingProgressBar;
    protected float mDownX;
    protected float mDownY;
    protected float mSeekRatio = 1;
    protected float mBrightnessData = -1;
    protected int mDownPosition;
    protected int mGestureDownVolume;
    protected int mSeekTimePosition;
    protected int mDismissControlTime = 2500;
    protected int mThreshold = 80;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
                setTextAndProgress();
                handler.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };
    private final Runnable dismissControlTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState != CURRENT_STATE_NORMAL && mCurrentState != CURRENT_STATE_ERROR
                    && mCurrentState != CURRENT_STATE_AUTO_COMPLETE) {
                hideAllWidget();
                setViewShowState(mLockScreen, GONE);
                if (mHideKey && mIfCurrentIsFullscreen && mShowVKey) {
                    CommonUtil.hideNavKey(mContext);
                }
            }
        }
    };

    public GSYVideoControlView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYVideoControlView(Context context) {
        super(context);
    }

    public GSYVideoControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected abstract void changeUiToNormal();

    protected abstract void changeUiToPreparingShow();

    protected abstract void changeUiToPlayingShow();

    protected abstract void changeUiToPauseShow();

    protected abstract void changeUiToPlayingBufferingShow();

    protected abstract void changeUiToCompleteShow();

    protected abstract void changeUiToError();

    protected abstract void onClickUiToggle();

    protected abstract void hideAllWidget();

    protected abstract void updateStartImage();

    protected abstract void showWifiDialog();

    protected abstract void showProgressDialog(float deltaX, String seekTime, int seekTimePosition,
                                               String totalTime, int totalTimeDuration);

    protected abstract void dismissProgressDialog();

    protected abstract void showVolumeDialog(float deltaY, int volumePercent);

    protected abstract void dismissVolumeDialog();

    protected abstract void showBrightnessDialog(float percent);

    protected abstract void dismissBrightnessDialog();

    @Override
    protected void init(Context context) {
        super.init(context);
        // Each control is found by its id name through findViewByName rather than by the compiled
        // R.id fields that GSYVideoPlayer uses. A name missing from the app's resources leaves the
        // field null, which is why each control is null-checked before use.
        mStartButton = findViewByName("start");
        mTitleTextView = (TextView) findViewByName("title");
        mBackButton = (ImageView) findViewByName("back");
        mFullscreenButton = (ImageView) findViewByName("fullscreen");
        mProgressBar = (SeekBar) findViewByName("progress");
        mCurrentTimeTextView = (TextView) findViewByName("current");
        mTotalTimeTextView = (TextView) findViewByName("total");
        mBottomContainer = (ViewGroup) findViewByName("layout_bottom");
        mTopContainer = (ViewGroup) findViewByName("layout_top");
        mThumbImageViewLayout = (ViewGroup) findViewByName("thumb");
        mLockScreen = (ImageView) findViewByName("lock_screen");
        mLoadingProgressBar = findViewByName("loading");
        mBottomProgressBar = (ProgressBar) findViewByName("bottom_progressbar");
        mAudioManager = (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        if (mStartButton != null) {
            mStartButton.setOnClickListener(this);
        }
        if (mFullscreenButton != null) {
            mFullscreenButton.setOnClickListener(this);
        }
        if (mProgressBar != null) {
            mProgressBar.setOnSeekBarChangeListener(this);
        }
        if (mBottomContainer != null) {
            mBottomContainer.setOnClickListener(this);
        }
        if (mTextureViewContainer != null) {
            mTextureViewContainer.setOnClickListener(this);
            mTextureViewContainer.setOnTouchListener(this);
        }
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.setVisibility(GONE);
            mThumbImageViewLayout.setOnClickListener(this);
        }
        if (mLockScreen != null) {
            mLockScreen.setVisibility(GONE);
            mLockScreen.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE || mCurrentState == CURRENT_STATE_ERROR) {
                        return;
                    }
                    lockTouchLogic();
                    if (mLockClickListener != null) {
                        mLockClickListener.onClick(v, mLockCurScreen);
                    }
                }
            });
        }
        gestureDetector = new GestureDetector(getContext().getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                touchDoubleUp();
                return super.onDoubleTap(e);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (!mChangePosition && !mChangeVolume && !mBrightness) {
                    onClickUiToggle();
                }
                return super.onSingleTapConfirmed(e);
            }
        });
    }

    /** Shows or hides a control, when the layout has it. */
    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    @Override
    protected void setStateAndUi(int state) {
        mCurrentState = state;
        switch (mCurrentState) {
            case CURRENT_STATE_NORMAL:
                if (isCurrentMediaListener()) {
                    cancelProgressTimer();
                }
                cancelDismissControlViewTimer();
                changeUiToNormal();
                break;
            case CURRENT_STATE_PREPAREING:
                resetProgressAndTime();
                changeUiToPreparingShow();
                startDismissControlViewTimer();
                break;
            case CURRENT_STATE_PLAYING:
                startProgressTimer();
                changeUiToPlayingShow();
                startDismissControlViewTimer();
                break;
            case CURRENT_STATE_PAUSE:
                startProgressTimer();
                changeUiToPauseShow();
                cancelDismissControlViewTimer();
                break;
            case CURRENT_STATE_ERROR:
                cancelProgressTimer();
                changeUiToError();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                cancelProgressTimer();
                changeUiToCompleteShow();
                cancelDismissControlViewTimer();
                if (mProgressBar != null) {
                    mProgressBar.setProgress(100);
                }
                if (mBottomProgressBar != null) {
                    mBottomProgressBar.setProgress(100);
                }
                if (mCurrentTimeTextView != null && mTotalTimeTextView != null) {
                    mCurrentTimeTextView.setText(mTotalTimeTextView.getText());
                }
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                changeUiToPlayingBufferingShow();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mStartButton) {
            clickStartIcon();
        } else if (v == mFullscreenButton) {
            onClickFullscreen();
        } else if (v == mTextureViewContainer || v == mBottomContainer) {
            if (v == mTextureViewContainer && mCurrentState == CURRENT_STATE_ERROR) {
                clickStartIcon();
                return;
            }
            startDismissControlViewTimer();
        } else if (v == mThumbImageViewLayout) {
            if (TextUtils.isEmpty(mUrl)) {
                return;
            }
            if (mCurrentState == CURRENT_STATE_NORMAL) {
                if (isShowNetConfirm()) {
                    showWifiDialog();
                    return;
                }
                startPlayLogic();
            } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
                onClickUiToggle();
            }
        }
    }

    /** The full-screen button was tapped. */
    protected void onClickFullscreen() {
    }

    /**
     * The start button was tapped: starts, pauses or resumes the video by its state.
     */
    protected void clickStartIcon() {
        if (TextUtils.isEmpty(mUrl)) {
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickStartError(mOriginUrl, mTitle, this);
            }
            return;
        }
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR) {
            if (isShowNetConfirm()) {
                showWifiDialog();
                return;
            }
            startButtonLogic();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            getGSYVideoManager().pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                mVideoAllCallBack.onClickStop(mOriginUrl, mTitle, this);
            }
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            if (!mHadPrepared) {
                startPlayLogic();
            } else {
                getGSYVideoManager().start();
                setStateAndUi(CURRENT_STATE_PLAYING);
            }
        } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            startButtonLogic();
        }
    }

    /** Starts the video from the start button. */
    public void startButtonLogic() {
        prepareVideo();
    }

    /** Whether to ask before playing a remote video on a mobile network. */
    protected boolean isShowNetConfirm() {
        return mOriginUrl != null && !mOriginUrl.startsWith("file") && !mOriginUrl.startsWith("android.resource")
                && !CommonUtil.isWifiConnected(getContext()) && mNeedShowWifiTip
                && !getGSYVideoManager().cachePreview(mContext.getApplicationContext(), mCachePath, mOriginUrl);
    }

    /** Locks or unlocks the controls of the full-screen player. */
    protected void lockTouchLogic() {
        mLockCurScreen = !mLockCurScreen;
        if (mLockCurScreen) {
            hideAllWidget();
        } else {
            onClickUiToggle();
        }
    }

    /** A double tap pauses or plays the video. */
    protected void touchDoubleUp() {
        if (!mHadPlay) {
            return;
        }
        clickStartIcon();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            onClickUiToggle();
            startDismissControlViewTimer();
            return true;
        }
        if (v == mTextureViewContainer) {
            float x = event.getX();
            float y = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchSurfaceDown(x, y);
                    break;
                case MotionEvent.ACTION_MOVE:
                    float deltaX = x - mDownX;
                    float deltaY = y - mDownY;
                    if ((mIfCurrentIsFullscreen && mIsTouchWigetFull) || (mIsTouchWiget && !mIfCurrentIsFullscreen)) {
                        if (!mChangePosition && !mChangeVolume && !mBrightness) {
                            touchSurfaceMoveFullLogic(Math.abs(deltaX), Math.abs(deltaY));
                        }
                    }
                    touchSurfaceMove(deltaX, deltaY, y);
                    break;
                case MotionEvent.ACTION_UP:
                    startDismissControlViewTimer();
                    touchSurfaceUp();
                    startProgressTimer();
                    break;
                default:
                    break;
            }
            gestureDetector.onTouchEvent(event);
        }
        return false;
    }

    protected void touchSurfaceDown(float x, float y) {
        mDownX = x;
        mDownY = y;
        mChangeVolume = false;
        mChangePosition = false;
        mBrightness = false;
    }

    /**
     * Decides what a drag does: a sideways drag seeks, an upright one on the right changes the
     * volume and on the left the brightness.
     */
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        int width = mIfCurrentIsFullscreen ? mScreenHeight : mScreenWidth;
        if (absDeltaX > mThreshold || absDeltaY > mThreshold) {
            cancelProgressTimer();
            if (absDeltaX >= mThreshold) {
                int screenWidth = getResources().getDisplayMetrics().widthPixels;
                if (Math.abs(screenWidth - mDownX) > 2 * mThreshold) {
                    mChangePosition = true;
                    mDownPosition = getCurrentPositionWhenPlaying();
                }
            } else {
                boolean inRightHalf = mDownX >= width * 0.5f;
                mChangeVolume = inRightHalf;
                mBrightness = !inRightHalf;
                mGestureDownVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            }
        }
    }

    private void touchSurfaceMove(float deltaX, float deltaY, float y) {
        int curWidth = mIfCurrentIsFullscreen ? mScreenHeight : mScreenWidth;
        int curHeight = mIfCurrentIsFullscreen ? mScreenWidth : mScreenHeight;
        if (mChangePosition) {
            int totalTimeDuration = getDuration();
            mSeekTimePosition = (int) (mDownPosition + (deltaX * totalTimeDuration / curWidth) / mSeekRatio);
            mSeekTimePosition = Math.max(0, Math.min(mSeekTimePosition, totalTimeDuration));
            showProgressDialog(deltaX, CommonUtil.stringForTime(mSeekTimePosition), mSeekTimePosition,
                    CommonUtil.stringForTime(totalTimeDuration), totalTimeDuration);
        } else if (mChangeVolume) {
            int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int delta = (int) (max * -deltaY * 3 / curHeight);
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mGestureDownVolume + delta, 0);
            int volumePercent = (int) (mGestureDownVolume * 100 / max + -deltaY * 3 * 100 / curHeight);
            showVolumeDialog(-deltaY, volumePercent);
        } else if (mBrightness && Math.abs(deltaY) > mThreshold) {
            float percent = -deltaY / curHeight;
            onBrightnessSlide(percent);
            mDownY = y;
        }
    }

    private void onBrightnessSlide(float percent) {
        if (getActivityContext() == null) {
            return;
        }
        WindowManager.LayoutParams params = ((android.app.Activity) getActivityContext()).getWindow().getAttributes();
        if (mBrightnessData < 0) {
            mBrightnessData = params.screenBrightness < 0 ? 0.5f : params.screenBrightness;
        }
        params.screenBrightness = Math.max(0.01f, Math.min(1f, mBrightnessData + percent));
        mBrightnessData = params.screenBrightness;
        ((android.app.Activity) getActivityContext()).getWindow().setAttributes(params);
        showBrightnessDialog(params.screenBrightness);
    }

    protected void touchSurfaceUp() {
        if (mChangePosition) {
            int duration = getDuration();
            int progress = duration == 0 ? 0 : mSeekTimePosition * 100 / duration;
            if (mBottomProgressBar != null) {
                mBottomProgressBar.setProgress(progress);
            }
            seekTo(mSeekTimePosition);
        }
        mTouchingProgressBar = false;
        dismissProgressDialog();
        dismissVolumeDialog();
        dismissBrightnessDialog();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && mCurrentTimeTextView != null) {
            mCurrentTimeTextView.setText(CommonUtil.stringForTime(progress * getDuration() / 100));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = true;
        cancelProgressTimer();
        cancelDismissControlViewTimer();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = false;
        if (mHadPrepared && isCurrentMediaListener()) {
            seekTo((long) seekBar.getProgress() * getDuration() / 100);
        }
        startProgressTimer();
        startDismissControlViewTimer();
    }

    protected void startProgressTimer() {
        handler.removeCallbacks(progressTask);
        handler.postDelayed(progressTask, PROGRESS_INTERVAL_MS);
    }

    protected void cancelProgressTimer() {
        handler.removeCallbacks(progressTask);
    }

    protected void startDismissControlViewTimer() {
        handler.removeCallbacks(dismissControlTask);
        handler.postDelayed(dismissControlTask, mDismissControlTime);
    }

    protected void cancelDismissControlViewTimer() {
        handler.removeCallbacks(dismissControlTask);
    }

    /** Shows the position and buffered part of the playing video. */
    protected void setTextAndProgress() {
        int position = getCurrentPositionWhenPlaying();
        int duration = getDuration();
        int progress = duration == 0 ? 0 : (int) ((long) position * 100 / duration);
        int secProgress = getGSYVideoManager().getBufferedPercentage();
        if (mGSYVideoProgressListener != null && mCurrentState == CURRENT_STATE_PLAYING) {
            mGSYVideoProgressListener.onProgress(progress, secProgress, position, duration);
        }
        if (mTouchingProgressBar) {
            return;
        }
        if (mProgressBar != null) {
            mProgressBar.setProgress(progress);
            mProgressBar.setSecondaryProgress(secProgress);
        }
        if (mBottomProgressBar != null) {
            mBottomProgressBar.setProgress(progress);
            mBottomProgressBar.setSecondaryProgress(secProgress);
        }
        if (mTotalTimeTextView != null) {
            mTotalTimeTextView.setText(CommonUtil.stringForTime(duration));
        }
        if (mCurrentTimeTextView != null && duration > 0) {
            mCurrentTimeTextView.setText(CommonUtil.stringForTime(position));
        }
    }

    protected void resetProgressAndTime() {
        if (mProgressBar != null) {
            mProgressBar.setProgress(0);
            mProgressBar.setSecondaryProgress(0);
        }
        if (mBottomProgressBar != null) {
            mBottomProgressBar.setProgress(0);
            mBottomProgressBar.setSecondaryProgress(0);
        }
        if (mCurrentTimeTextView != null) {
            mCurrentTimeTextView.setText(CommonUtil.stringForTime(0));
        }
        if (mTotalTimeTextView != null) {
            mTotalTimeTextView.setText(CommonUtil.stringForTime(0));
        }
    }

    /** Shows the given view as the cover of the video until it plays. */
    public void setThumbImageView(View view) {
        if (mThumbImageViewLayout != null) {
            mThumbImageView = view;
            resolveThumbImage(view);
        }
    }

    /** Puts the cover view into the cover container, moving it from where it was. */
    protected void resolveThumbImage(View thumb) {
        if (mThumbImageViewLayout == null || thumb == null) {
            return;
        }
        mThumbImageViewLayout.removeAllViews();
        if (thumb.getParent() instanceof ViewGroup) {
            ((ViewGroup) thumb.getParent()).removeView(thumb);
        }
        mThumbImageViewLayout.addView(thumb, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public View getStartButton() {
        return mStartButton;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public boolean getLockCurScreenState() {
        return mLockCurScreen;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setIsTouchWigetFull(boolean isTouchWigetFull) {
        mIsTouchWigetFull = isTouchWigetFull;
    }

    public void setNeedShowWifiTip(boolean needShowWifiTip) {
        mNeedShowWifiTip = needShowWifiTip;
    }

    public void setSeekRatio(float seekRatio) {
        if (seekRatio > 0) {
            mSeekRatio = seekRatio;
        }
    }

    public void setDismissControlTime(int dismissControlTime) {
        mDismissControlTime = dismissControlTime;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mGSYVideoProgressListener = listener;
    }

    public void setLockClickListener(LockClickListener lockClickListener) {
        mLockClickListener = lockClickListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelProgressTimer();
        cancelDismissControlViewTimer();
    }
}
