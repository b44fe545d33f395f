/*
 * Extends the library's standard video player with a custom layout that adds download, lebo
 * device, info and error-reload controls. Each changeUiTo* state hook first runs the library's
 * handling and then sets the visibility of these extra views. Listener fields are filled through
 * setters and are attached only to the fullscreen player that startWindowFullscreen creates.
 * cloneParams copies visibility, text and enabled state from one player to another. init binds
 * every extra view from lib_video_layout, and the state hooks use those fields afterwards.
 */
package com.calsazo.calsazo.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.calsazo.calsazo.R;

/**
 * Views and listeners are public through plain getters and setters; setters swap references only
 * and never add views to the layout or attach listeners.
 */
public class MyGSYVideoPlayerBAK extends StandardGSYVideoPlayer {

    //Leboview
    protected ImageView downloadButton, searchButton, startSmallButton;
    protected LinearLayout startButtonAndTime;
    protected FrameLayout leboLayout;
    protected TextView changeDeviceText, deviceNameText, connectStateText, disconnectText, infoText, reloadText;
    /**
     * errorLayout is shown by changeUiToError and holds the reload text and the error back image.
     */
    protected RelativeLayout leboRelativeLayout, errorLayout;
    protected ImageView errorBackImage;
    //Fl Info
    protected ViewGroup infoLayout;

    //Listener
    protected View.OnClickListener downloadClickListener,
            searchClickListener,
            changeDeviceClickListener,
            disconnectClickListener,
            startButtonAndTimeClickListener,
            startButtonClickListener,
            infoLayoutClickListener,
            reloadClickListener,
            errorBackClickListener;


    public MyGSYVideoPlayerBAK(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public MyGSYVideoPlayerBAK(Context context) {
        super(context);
    }

    public MyGSYVideoPlayerBAK(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        // The ids looked up in init must exist in this layout; a missing id leaves its field null.
        return R.layout.lib_video_layout;
    }

    @Override
    protected void init(Context context) {
        // The base init runs first, then each extra view is found by id in the inflated player
        // layout.
        super.init(context);
        errorLayout = (RelativeLayout) findViewById(R.id.rl_playererror);
        reloadText = (TextView) findViewById(R.id.tv_reload);
        errorBackImage = (ImageView) findViewById(R.id.iv_error_back);
        infoLayout = (ViewGroup) findViewById(R.id.fl_info);
        infoText = (TextView) findViewById(R.id.tv_info);
        downloadButton = (ImageView) findViewById(R.id.iv_download);
        leboLayout = (FrameLayout) findViewById(R.id.fl_tv_lebo);
        searchButton = (ImageView) findViewById(R.id.tv_search);
        changeDeviceText = (TextView) findViewById(R.id.tv_changeDevice);
        leboRelativeLayout = (RelativeLayout) findViewById(R.id.rl_tv_lebo);
        deviceNameText = (TextView) findViewById(R.id.tv_device_name);
        connectStateText = (TextView) findViewById(R.id.tv_connect_state);
        disconnectText = (TextView) findViewById(R.id.tv_unonline);
        startSmallButton = (ImageView) findViewById(R.id.iv_play_button);
        startButtonAndTime = (LinearLayout) findViewById(R.id.ll_play_button);
    }

    @Override
    protected void changeUiToError() {
        super.changeUiToError();
        // In the error state the large start button is hidden and the error layout takes its
        // place.
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(errorLayout, VISIBLE);
    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        // The normal state hides the download button, lebo frame and large start button; the
        // library decides the rest.
        setViewShowState(downloadButton, INVISIBLE);
        setViewShowState(leboLayout, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
    }


    @Override
    protected void changeUiToPlayingShow() {
        // While playing, download and lebo controls show, the large start button hides, and the
        // small button switches to the pause image. With the screen lock on, every widget is then
        // hidden again.
        super.changeUiToPlayingShow();
        setViewShowState(downloadButton, VISIBLE);
        setViewShowState(leboLayout, VISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        startSmallButton.setImageResource(R.drawable.pause_video);
        if (getLockCurScreenState())
            hideAllWidget();
    }

    @Override
    protected void changeUiToPauseShow() {
        // Paused and completed states show the same set: download, lebo and large start button
        // visible, and the small button showing the play image.
        super.changeUiToPauseShow();
        setViewShowState(downloadButton, VISIBLE);
        setViewShowState(leboLayout, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        startSmallButton.setImageResource(R.drawable.play_video);
    }

    @Override
    protected void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        setViewShowState(downloadButton, VISIBLE);
        setViewShowState(leboLayout, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        startSmallButton.setImageResource(R.drawable.play_video);
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        // Download and lebo controls are hidden while the video prepares and return in the
        // playing, pause or complete states.
        setViewShowState(downloadButton, INVISIBLE);
        setViewShowState(leboLayout, INVISIBLE);
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        // Keeps the controls hidden while buffering if the screen is locked, matching the playing
        // state.
        if (getLockCurScreenState())
            hideAllWidget();
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The library creates a new player for fullscreen. The cast assumes it is this class.
        // Listeners are read from this instance's fields, so setters must run before entering
        // fullscreen; a null field leaves that view without a listener.
        GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        if (gsyBaseVideoPlayer != null) {
            MyGSYVideoPlayerBAK gsyVideoPlayer = (MyGSYVideoPlayerBAK) gsyBaseVideoPlayer;
            gsyVideoPlayer.downloadButton.setOnClickListener(this.downloadClickListener);
            gsyVideoPlayer.searchButton.setOnClickListener(this.searchClickListener);
            gsyVideoPlayer.changeDeviceText.setOnClickListener(this.changeDeviceClickListener);
            gsyVideoPlayer.disconnectText.setOnClickListener(this.disconnectClickListener);
            gsyVideoPlayer.startButtonAndTime.setOnClickListener(this.startButtonAndTimeClickListener);
            gsyVideoPlayer.getStartButton().setOnClickListener(this.startButtonClickListener);
            gsyVideoPlayer.infoLayout.setOnClickListener(this.infoLayoutClickListener);
            gsyVideoPlayer.reloadText.setOnClickListener(this.reloadClickListener);
            gsyVideoPlayer.errorBackImage.setOnClickListener(this.errorBackClickListener);
        }
        return gsyBaseVideoPlayer;
    }


    @Override
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils, boolean hideActionBar, boolean hideStatusBar) {
        // Pure delegation; configuration changes are handled entirely by the library.
        super.onConfigurationChanged(activity, newConfig, orientationUtils, hideActionBar, hideStatusBar);
    }


    @Override
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        // Runs after the library copies its own state. Both players are cast, so both must be this
        // class, and each view pair is copied only when both sides are non-null. Visibility is
        // copied for the frames, buttons and texts, text as well for the device name, connect
        // state and disconnect views, and enabled state for the start-and-time row.
        super.cloneParams(from, to);
        MyGSYVideoPlayerBAK sf = (MyGSYVideoPlayerBAK) from;
        MyGSYVideoPlayerBAK st = (MyGSYVideoPlayerBAK) to;
        if (sf.getFl_tv_lebo() != null && st.getFl_tv_lebo() != null)
            st.getFl_tv_lebo().setVisibility(sf.getFl_tv_lebo().getVisibility());
        if (sf.getmDowmLoadButton() != null && st.getmDowmLoadButton() != null)
            st.getmDowmLoadButton().setVisibility(sf.getmDowmLoadButton().getVisibility());
        if (sf.getmLeBoButton() != null && st.getmLeBoButton() != null)
            st.getmLeBoButton().setVisibility(sf.getmLeBoButton().getVisibility());
        if (sf.getmLeBoText() != null && st.getmLeBoText() != null)
            st.getmLeBoText().setVisibility(sf.getmLeBoText().getVisibility());
        if (sf.getmLeBoRelativeLayout() != null && st.getmLeBoRelativeLayout() != null)
            st.getmLeBoRelativeLayout().setVisibility(sf.getmLeBoRelativeLayout().getVisibility());
        if (sf.getmLeBoDeviceName() != null && st.getmLeBoDeviceName() != null) {
            st.getmLeBoDeviceName().setVisibility(sf.getmLeBoDeviceName().getVisibility());
            st.getmLeBoDeviceName().setText(sf.getmLeBoDeviceName().getText());
        }
        if (sf.getmLeBoDeviceConnectState() != null && st.getmLeBoDeviceConnectState() != null) {
            st.getmLeBoDeviceConnectState().setVisibility(sf.getmLeBoDeviceConnectState().getVisibility());
            st.getmLeBoDeviceConnectState().setText(sf.getmLeBoDeviceConnectState().getText());
        }
        if (sf.getmLeBoDisconnect() != null && st.getmLeBoDisconnect() != null) {
            st.getmLeBoDisconnect().setVisibility(sf.getmLeBoDisconnect().getVisibility());
            st.getmLeBoDisconnect().setText(sf.getmLeBoDisconnect().getText());
        }
        if (sf.getmStartButtonAndTime() != null && st.getmStartButtonAndTime() != null) {
            st.getmStartButtonAndTime().setEnabled(sf.getmStartButtonAndTime().isEnabled());
        }
        //Set FL_Info
        if (sf.getFlInfo() != null && st.getFlInfo() != null) {
            st.getFlInfo().setVisibility(sf.getFlInfo().getVisibility());
            // The same Drawable instance ends up as the background of both info layouts, with the
            // info text and its color list copied alongside.
            st.getFlInfo().setBackground(sf.getFlInfo().getBackground());
            if (sf.getTv_info() != null && st.getTv_info() != null) {
                st.getTv_info().setText(sf.getTv_info().getText());
                st.getTv_info().setTextColor(sf.getTv_info().getTextColors());
            }
        }
        //Set RL_PlayErrorLayout
        if (sf.getRl_playererror() != null && st.getRl_playererror() != null) {
            // Carries the error layout's visibility across, so a player in the error state stays
            // in it after switching windows.
            st.getRl_playererror().setVisibility(sf.getRl_playererror().getVisibility());
        }
        //Set ErrorBack visibility, inverted from the source player
        if (sf.getIv_error_back() != null && st.getIv_error_back() != null) {
            // Any source state other than VISIBLE, including GONE, makes the
            // target VISIBLE.
            st.getIv_error_back().setVisibility(sf.getIv_error_back().getVisibility() == VISIBLE ? INVISIBLE : VISIBLE);
        }
    }

    public ViewGroup getFlInfo() {
        return infoLayout;
    }

    public ImageView getmDowmLoadButton() {
        return downloadButton;
    }

    public ImageView getmLeBoButton() {
        return searchButton;
    }

    public TextView getmLeBoText() {
        return changeDeviceText;
    }

    public RelativeLayout getmLeBoRelativeLayout() {
        return leboRelativeLayout;
    }

    public TextView getmLeBoDeviceName() {
        return deviceNameText;
    }

    public TextView getmLeBoDeviceConnectState() {
        return connectStateText;
    }

    public TextView getmLeBoDisconnect() {
        return disconnectText;
    }

    public ImageView getmStartSmallButton() {
        return startSmallButton;
    }

    public LinearLayout getmStartButtonAndTime() {
        return startButtonAndTime;
    }

    public TextView getTv_info() {
        return infoText;
    }

    /**
     * Public wrappers around the library's start, pause and resume methods for callers outside the
     * player.
     */
    public void clickStart() {
        clickStartIcon();
    }

    public void pauseVideo() {
        onVideoPause();
    }

    public void resumeVideo() {
        onVideoResume();
    }

    public int getmLeBoButton_state() {
        // The *_state getters return a View visibility constant such as VISIBLE or GONE straight
        // from the view.
        return searchButton.getVisibility();
    }

    /**
     * View setters replace the field reference used by cloneParams and the state hooks; the old
     * view stays in the layout.
     */
    public void setFl_info(ViewGroup fl_info) {
        this.infoLayout = fl_info;
    }

    public void setmDowmLoadButton(ImageView b) {
        this.downloadButton = b;
    }

    public void setmLeBoButton(ImageView b) {
        this.searchButton = b;
    }

    public void setmLeBoText(TextView b) {
        this.changeDeviceText = b;
    }

    public void setmLeBoRelativeLayout(RelativeLayout rl) {
        this.leboRelativeLayout = rl;
    }

    public void setmLeBoDeviceName(TextView b) {
        this.deviceNameText = b;
    }

    public void setmLeBoDeviceConnectState(TextView b) {
        this.connectStateText = b;
    }

    public void setmLeBoDisconnect(TextView b) {
        this.disconnectText = b;
    }

    public void setmStartSmallButton(ImageView b) {
        this.startSmallButton = b;
    }

    public void setmStartButtonAndTime(LinearLayout b) {
        this.startButtonAndTime = b;
    }

    public int getmLeBoText_state() {
        return changeDeviceText.getVisibility();
    }

    public int getmLeBoRelativeLayout_state() {
        return leboRelativeLayout.getVisibility();
    }

    /**
     * The *_state setters change visibility directly, outside the changeUiTo* state hooks, so the
     * next state change may overwrite them.
     */
    public void setmLeBoButton_state(int state) {
        searchButton.setVisibility(state);
    }

    public void setmLeBoText_state(int state) {
        this.changeDeviceText.setVisibility(state);
    }

    public void setmLeBoRelativeLayout_state(int state) {
        this.leboRelativeLayout.setVisibility(state);
    }

    /**
     * Listener setters only store the listener; it is attached to the fullscreen copy at the next
     * startWindowFullscreen.
     */
    public void setmDowmLoadButtonListener(View.OnClickListener listener) {
        this.downloadClickListener = listener;
    }

    public void setmLeBoButtonListener(View.OnClickListener listener) {
        this.searchClickListener = listener;
    }

    public void setmLeBoTextListener(View.OnClickListener listener) {
        this.changeDeviceClickListener = listener;
    }

    public void setmLeBoDisconnectListener(View.OnClickListener listener) {
        this.disconnectClickListener = listener;
    }

    public void setmStartButtonAndTimeListener(View.OnClickListener listener) {
        this.startButtonAndTimeClickListener = listener;
    }

    public void setmStartButtonListener(View.OnClickListener listener) {
        this.startButtonClickListener = listener;
    }

    public void setmFlInfoListener(View.OnClickListener listener) {
        this.infoLayoutClickListener = listener;
    }

    /**
     * The reload listener is put on the fullscreen copy's reload text in startWindowFullscreen,
     * along with the other stored listeners.
     */
    public void setmReloadListener(View.OnClickListener listener) {
        this.reloadClickListener = listener;
    }

    public FrameLayout getFl_tv_lebo() {
        return leboLayout;
    }

    public RelativeLayout getRl_playererror() {
        return errorLayout;
    }

    public TextView getTv_reload() {
        return reloadText;
    }

    public ImageView getIv_error_back() {
        return errorBackImage;
    }

    public void setIv_error_back(ImageView b) {
        this.errorBackImage = b;
    }

    public View.OnClickListener getmErrorBackListener() {
        return errorBackClickListener;
    }

    /**
     * Attached to the fullscreen copy's error back image when startWindowFullscreen runs.
     */
    public void setmErrorBackListener(View.OnClickListener listener) {
        this.errorBackClickListener = listener;
    }
}
