/*
 * Presenter for the main screen. It binds the play service, sends the launch intent on to the
 * advertisement or login page, and keeps the UI, the notification and the saved history in step
 * with playback callbacks. init registers for events and binds the service through a static
 * PlayServiceConnection. onConnected then reads the PlayControl and NotificationController back
 * from that connection, and the play callbacks rely on both being set. startPlay, stopPlay and
 * songCompleted save a HistoryInfo progress record when a song is available, and forward to a
 * static PlayUICallback if one is registered. It also fetches user info, fetches and shows a
 * server pop-up and reports the user's choice; destroy unregisters and unbinds.
 */
package com.calsazo.calsazo.presenter;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.jpush.android.api.JPushInterface;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.exoplayer2.util.Util;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.aidl.PlayControl;
import com.calsazo.calsazo.aidl.Song;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.audio.AudioPlayerManager;
import com.calsazo.calsazo.audio.AudioRequests;
import com.calsazo.calsazo.audio.CommonAudioBean;
import com.calsazo.calsazo.audio.callback.PlayUICallback;
import com.calsazo.calsazo.lib.PlayServiceHelper;
import com.calsazo.calsazo.lib.VersionUpdateManager;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.UserApi;
import com.calsazo.calsazo.model.bean.BombBean;
import com.calsazo.calsazo.model.bean.CourseUploadStatus;
import com.calsazo.calsazo.model.bean.HistoryInfo;
import com.calsazo.calsazo.model.bean.UserInfo;
import com.calsazo.calsazo.model.bean.event.BackMainFragmentEvent;
import com.calsazo.calsazo.model.bean.event.RefreshStandardPageEvent;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.service.AppPreference;
import com.calsazo.calsazo.service.NotificationController;
import com.calsazo.calsazo.service.PlayServiceConnection;
import com.calsazo.calsazo.service.PlayServiceListener;
import com.calsazo.calsazo.service.PlayStatusCallback;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.util.UrlRouter;
import com.calsazo.calsazo.view.view.main.MainSwitchView;

import java.util.Formatter;
import java.util.Locale;
import java.util.Map;

public class SubjectPresenter extends BasePresenter implements PlayServiceListener, PlayStatusCallback {

    /**
     * Remote play service interface, null until onConnected fills it from the static connection.
     * startPlay, stopPlay and songCompleted call it directly, so they expect the service to be
     * connected first.
     */
    protected PlayControl control;
    private MainSwitchView mView;
    private PlayServiceHelper playServiceManager;
    /**
     * Set in onConnected; the start, stop and completion callbacks call updateSong on it directly.
     */
    protected NotificationController playNotifyManager=null;
    private AppPreference appPreference;
    private UserApi model;
    /**
     * Pop-up currently or last shown; requestBombInfo skips a new request while it is showing.
     */
    MaterialDialog materialDialog;
    /**
     * Pop-up data held back while hasGuide is true, shown later when the guide-end
     * RefreshStandardPageEvent arrives.
     */
    private BombBean bombBean;
    /**
     * Static, so it is shared by every instance; true defers the pop-up, and it is cleared when
     * the deferred dialog is finally shown.
     */
    public static boolean hasGuide = false;
    /**
     * Read from the launch intent. While true, resume checks login state, and a 401 in
     * getUserInfo(true) clears the logged-in flag.
     */
    private boolean isAdvertisement = false;
    //广告页之后的标志
    private boolean afterAdverFlag=false;
    /**
     * Empty by default; jumpSuspension and hasSuspensionUrl test it with the same
     * StringUtils.isEmpty check.
     */
    private String suspensionUrl = "";
    /**
     * Static, so a play screen can register through setPlayUICallBack without holding a presenter;
     * null means no play screen is listening.
     */
    private static PlayUICallback playUICallBack;

    /**
     * Static, so getControl, getNotifyManager and getServiceConnection work without an instance;
     * it is replaced in init and in disConnected.
     */
    private static PlayServiceConnection sServiceConnection;

    public SubjectPresenter(DisplayController displayController, MainSwitchView view) {
        super(displayController);
        mView = view;
        model = new UserApi();
    }

    @Override
    public void resume(){
        // Acts only after an advertisement launch. A logged-in user just clears the flag;
        // otherwise, once afterAdver has set its flag, both flags are cleared and the login page
        // opens. Clearing them means this happens once. If neither condition holds, the flag stays
        // set and a later resume checks again.
        if(isAdvertisement){
            if(AppPreferences.isUser()){
                isAdvertisement = false;
            }else if (afterAdverFlag){
                isAdvertisement = false;
                afterAdverFlag = false;
                displayController.toLoginPage(true);
            }
        }
    }

    @Override
    public void init(Intent intent) {

        // Event bus registration comes first so the onEventMainThread handlers receive events. The
        // connection is stored in the static field before binding, because onConnected reads the
        // control back through getControl.
        registerEventBus();
        //上报自定义属性
        VersionUpdateManager.INSTANCE.reportCustomProperty();
        appPreference = new AppPreference(displayController.getContext());
        playServiceManager = new PlayServiceHelper(displayController.getContext());
        sServiceConnection = new PlayServiceConnection(this, this, displayController.getBaseActivity());
        playServiceManager.bindPlayService(sServiceConnection);
        // Missing extras default to false, so a plain launch goes straight to the login check.
        this.isAdvertisement = intent.getBooleanExtra("isAdvertisement", false);
        boolean isFromAnimationPage = intent.getBooleanExtra("isFromAnimationPage",false);
        if(isAdvertisement){

            //跳转到广告页
            displayController.toAdvertisement(isFromAnimationPage);
        }else {
            if (AppPreferences.isUser()) {
                // A logged-in user counts as having agreed to the rules, so analytics collection
                // is enabled and the version check runs.
                AppPreferences.setAgreeRule(true);
                SensorsDataAPI.sharedInstance().enableDataCollect();
                //已登录时检测版本
                VersionUpdateManager.INSTANCE.checkVersion(true);
            }else{
                displayController.toLoginPage(true);
            }
        }
    }

    /**
     * 注册播放界面回调函数，播放界面要响应播放状态
     */
    public static void setPlayUICallBack(PlayUICallback playUICallBack){
        SubjectPresenter.playUICallBack = playUICallBack;
    }

    /**
     * 点击广告之后的回调函数
     */
    public void afterAdver(){
        // Read by resume the next time the screen comes back.
        afterAdverFlag = true;
    }


    /**
     * 登录之后调用此方法
     */
    public void afterLogin(){
        VersionUpdateManager.INSTANCE.checkVersion(true);
    }

    /**
     * 调到悬浮框的页面
     */
    public void jumpSuspension(){
        // A null or empty link shows a toast and returns without opening anything.
        if(StringUtils.isEmpty(suspensionUrl)){
            ToastUtil.show("\u8fd0\u8425\u94fe\u63a5\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }
        UrlRouter.openUrl( displayController.getBaseActivity(),suspensionUrl);
    }

    public void setSuspensionUrl(String suspensionUrl){
        this.suspensionUrl = suspensionUrl;
    }

    public boolean hasSuspensionUrl(){
        // Uses the same emptiness test as jumpSuspension, so true means jumpSuspension will open
        // the link.
        if(StringUtils.isEmpty(suspensionUrl)){
            return false;
        }else{
            return true;
        }
    }


    public void pauseAudio() {

        try {
            // Does nothing while the service is unbound, or unless it reports a playlist size of
            // exactly 10. A RemoteException from the cross-process call is only printed.
            if(control!=null&&control.getPlaylistSize()==10){
                control.onDataReady();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void onEventMainThread(BackMainFragmentEvent event){

        // Switches the main view to the tab position carried by the event.
        int index = event.position;
        mView.setSelectedIndex(index);
    }


    /**
     * Returns early without network. When data arrives it is stored and the user is marked logged
     * in. On a 401 the logged-in flag is cleared only when clearOnUnauthorized is true and the
     * screen came from an advertisement launch. Failures with a code and message are ignored.
     */
    public void getUserInfo(final boolean clearOnUnauthorized) {
        if(!NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())){
            return;
        }
        model.getNewUserInfo(new BaseModel.ResultCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                if (data != null) {
                    AppPreferences.setUserInfo(data);
                    AppPreferences.setUser(true);
                }
            }

            @Override
            public void onFailure(int code, String message) {
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                if(clearOnUnauthorized&&errorInfo.code==401){
                    if (isAdvertisement) {
                        AppPreferences.setUser(false);
                    }

                }
            }
        });
    }


    /**
     * Same request as the flagged variant, but any 401 clears the logged-in flag.
     */
    public void getUserInfo() {
        if(!NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())){
            return;
        }
        model.getNewUserInfo(new BaseModel.ResultCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                if (data != null) {
                    AppPreferences.setUserInfo(data);
                    AppPreferences.setUser(true);
                }
            }

            @Override
            public void onFailure(int code, String message) {
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                if(errorInfo.code==401){
                    AppPreferences.setUser(false);
                }
            }
        });
    }

    /**
     * 向服务器上报当前正在播放的媒资id
     */
    private void uploadPlayListIndex(String mediaId){
        // Skipped silently without network, using hasNetwork rather than the notifying check;
        // failures are ignored.
        if(!NetworkAndTextUtils.hasNetwork(displayController.getContext())){
            return;
        }
        AudioRequests.submitCurrentIndex(mediaId, new BaseModel.ResultCallback<Map>() {
            @Override
            public void onSuccess(Map data) {
                if(data!=null){
                    double code = (double)data.get("code");
                    String msg = (String)data.get("msg");
                }
            }

            @Override
            public void onFailure(int code, String message) {
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {

            }
        });
    }




    /***********************************************************
     * Begin implements PlayStatusCallback interface    		   *
     ***********************************************************/

    @Override
    public void songCompleted(Song song, int index) {

        // Progress is reset to zero first, then the notification and the activity's timer and
        // button are updated from the service's current song. With a play screen registered, the
        // completion goes to it; otherwise AudioPlayerManager.play is called with false.
        savePreferenceCompleted();
        try {
            Song _song = control.getCurrentSong();
            if(_song!=null){
                playNotifyManager.updateSong(_song);
            }
            displayController.getBaseActivity().stopProgressTimer();
            displayController.getBaseActivity().setPlayButtonState(false);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        if(playUICallBack!=null){
            playUICallBack.songCompleted();
        }else{
            AudioPlayerManager.getInstance().play(displayController.getBaseActivity(),false);
        }
    }

    @Override
    public void error(String errorMsg, int stat) {
        // Forwarded only when a play screen is registered; otherwise the error is dropped.
        if(playUICallBack!=null){
            playUICallBack.error(errorMsg,stat);
        }
    }

    @Override
    public void startPlay(Song song, int index) {
        if (null != song) {
            String unitId = song.unitId;
            // A change of unit id or media type records the new unit id and marks it not uploaded;
            // the same unit and type keep the previous upload flag.
            if (!unitId.equals(XApplication.courseUploadStatus.unitId) || !song.type.equals(XApplication.courseUploadStatus.type)) {
                XApplication.courseUploadStatus.unitId = song.unitId;
                XApplication.courseUploadStatus.isUploaded = false;
            }
            try {
                String songUnitId = song.unitId;
                String songName = song.name;
                //媒资类型
                String type = song.type;

                //分享内容
                String content = song.content;
                // getStringForTime clears the shared builder on each call, so one builder and
                // formatter serve all four pieces of text.
                long total = control.getCurrentPosition();
                long duration = control.getDuration();
                StringBuilder builder = new StringBuilder();
                Formatter formatter = new Formatter(builder, Locale.getDefault());
                //00:00/00:25
                String defaultTxt =
                        Util.getStringForTime(builder, formatter, 0) + "/" +
                                Util.getStringForTime(builder, formatter, duration);
                // The displayed position is clamped to the duration. With position 30000 ms and
                // duration 25000 ms, txt becomes 00:25/00:25 while progress still stores 30000.
                String txt =
                        Util.getStringForTime(builder, formatter, Math.min(total, duration)) + "/" +
                                Util.getStringForTime(builder, formatter, duration);

                //保存进度，
                HistoryInfo historyInfo = new HistoryInfo ();
                historyInfo .setDuration(duration);
                historyInfo .setProgress(total);
                historyInfo.setDefaultTxt(defaultTxt);
                historyInfo.setProgressAndDuraiton(txt);
                // Each start overwrites the saved history, so it only ever holds the latest item
                // and position.
                AppPreferences.setHistoryInfo(historyInfo);

            } catch (RemoteException e) {
                e.printStackTrace();
            }
            //触发notification更新
            playNotifyManager.updateSong(song);
        }
        //触发播放图标旋转
        displayController.getBaseActivity().startProgressTimer();

        XApplication.setEnabled(true);
        // 1 marks the saved play mode as audio, which the bottom bar reads back.
        appPreference.setPlaySuffix(1);

        // The last cover thumbnail is replaced only when the song carries a non-empty extra; an
        // empty extra keeps the previous one.
        if (null != song && !StringUtils.isEmpty(song.extra))
            appPreference.setLastBookFaceThumbUrl(song.extra);
        //触发播放按钮状态改变
        displayController.getBaseActivity().setPlayButtonState(true);
        //通知播放界面
        if(playUICallBack!=null){
            playUICallBack.startPlay();
        }


        //国学小耳朵列表播放时上报当前播放的媒资id
        if(AudioPlayerManager.getInstance().isGuoxueEarList()){
            //获取当前播放的本地存储对象
            CommonAudioBean currentBean = AudioPlayerManager.getInstance().getPlayingAudio();
            // With no playing bean, nothing is reported.
            if(currentBean!=null){
                //网络请求，传递MediaId
                uploadPlayListIndex(currentBean.getMediaId());
            }
        }
    }

    @Override
    public void stopPlay(Song song, int index) {
        // Saves the same progress snapshot as startPlay, then stops the timer and shows the paused
        // button. Unlike startPlay it leaves the upload status and the thumbnail untouched.
        if (null != song) {
            try {
                String songUnitId = song.unitId;
                String songName = song.name;
                //媒资类型
                String type = song.type;

                //分享内容
                String content = song.content;

                long total = control.getCurrentPosition();
                long duration = control.getDuration();
                StringBuilder builder = new StringBuilder();
                Formatter formatter = new Formatter(builder, Locale.getDefault());
                //00:00/00:25
                String defaultTxt =
                        Util.getStringForTime(builder,formatter,0)+"/"+
                                Util.getStringForTime(builder,formatter,duration);
                //00:00/00:25
                String txt =
                        Util.getStringForTime(builder,formatter, Math.min(total,duration))+"/"+
                                Util.getStringForTime(builder,formatter,duration);

                //保存进度
                HistoryInfo historyInfo = new HistoryInfo ();
                historyInfo .setDuration(duration);
                historyInfo .setProgress(total);
                historyInfo.setDefaultTxt(defaultTxt);
                historyInfo.setProgressAndDuraiton(txt);
                AppPreferences.setHistoryInfo(historyInfo);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            //触发notification更新
            playNotifyManager.updateSong(song);
        }
        //停止播放图标旋转
        displayController.getBaseActivity().stopProgressTimer();
        //触发播放按钮状态改变,默认是暂停状态
        displayController.getBaseActivity().setPlayButtonState(false);
        //通知播放界面
        if(playUICallBack!=null){
            playUICallBack.stopPlay();
        }


    }

    //听完后写记录
    private void savePreferenceCompleted(){
        try {
            // Returns quietly while unbound or when the service has no current song.
            if(control==null){
                return;
            }
            Song _song  = control.getCurrentSong();
            if(_song==null){
                return;
            }
            String songUnitId = _song.unitId;
            String songName = _song.name;
            //媒资类型
            String type = _song.type;

            //分享内容
            String content = _song.content;

            long duration = control.getDuration();
            StringBuilder builder = new StringBuilder();
            Formatter formatter = new Formatter(builder, Locale.getDefault());
            String defaultTxt =
                    Util.getStringForTime(builder,formatter,0)+"/"+
                            Util.getStringForTime(builder,formatter,duration);
            //00:00/00:25
            String txt =
                    Util.getStringForTime(builder,formatter, 0)+"/"+
                            Util.getStringForTime(builder,formatter,duration);

            //保存进度
            HistoryInfo historyInfo = new HistoryInfo ();
            historyInfo .setDuration(duration);
            // Progress 0 and 00:00 text in both fields make a finished item resume from the start.
            // For example, a duration of 25000 ms gives 00:00/00:25 for both.
            historyInfo .setProgress(0);
            historyInfo.setDefaultTxt(defaultTxt);
            historyInfo.setProgressAndDuraiton(txt);
            AppPreferences.setHistoryInfo(historyInfo);

        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /***********************************************************
     * Begin implements PlayServiceListener interface           *
     ***********************************************************/

    @Override
    public void onConnected(ComponentName name, IBinder service) {
        // Reads the control and the notification controller from the static connection rather than
        // from the binder argument, then registers the controller once it is obtained.
        control = SubjectPresenter.getControl();
        playNotifyManager = SubjectPresenter.getNotifyManager();
        if (playNotifyManager != null) {
            playNotifyManager.register();
        }
    }

    @Override
    public void disConnected(ComponentName name) {
        // On a drop, a fresh connection is created and bound so the static accessors point at it.
        // control and playNotifyManager keep their old values until onConnected runs again.
        sServiceConnection=null;
        sServiceConnection = new PlayServiceConnection(this, this, displayController.getBaseActivity());
        playServiceManager.bindPlayService(sServiceConnection);
    }
    /***********************************************************
     * End implements PlayServiceListener interface             *
     ***********************************************************/

    @Override
    public void destroy() {
        // Unregisters events and unbinds, then unregisters and cancels the notification if one was
        // obtained.
        super.destroy();
        unregisterEventBus();
        unbindService();
        if (playNotifyManager != null) {
            playNotifyManager.unregister();
            playNotifyManager.cancel();
        }
    }

    private void unbindService() {
        // Only a connection marked connected is disconnected and unbound; clearing the flag
        // afterwards makes a second call do nothing.
        if (sServiceConnection != null && sServiceConnection.connected) {
            sServiceConnection.disconnect();
            displayController.getBaseActivity().unbindService(sServiceConnection);
            sServiceConnection.connected = false;
        }
    }

    public static PlayControl getControl() {
        // Null before init; otherwise whatever the current connection holds.
        if (sServiceConnection == null)
            return null;
        return sServiceConnection.getService();
    }

    public static NotificationController getNotifyManager() {
        if (sServiceConnection == null)
            return null;
        return sServiceConnection.getController();
    }

    public static PlayServiceConnection getServiceConnection() {
        if (sServiceConnection == null)
            return null;
        return sServiceConnection;
    }

    public void onEventMainThread(RefreshStandardPageEvent event){

        String jsonObj = event.pageFlag;
        // Shows the deferred pop-up only for the guide-end flag and only if a stored bean with a
        // jump URL exists. hasGuide is cleared first so later pop-ups show at once.
        if(jsonObj.equals("pageCode_refresh_main_end_guide")
                &&bombBean!=null&&!StringUtils.isEmpty(bombBean.getJumpUrl())){
            hasGuide = false;
            showCustomDialog(bombBean);
        }
    }

    //app内弹窗请求
    public void requestBombInfo() {
        // A pop-up already showing blocks a new request; without network a no-network toast is
        // shown and nothing is requested.
        if(materialDialog!=null && materialDialog.isShowing()){
            return;
        }
        if(!NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())){
            ToastUtil.showNoNetwork();
            return;
        }
        model.getBombInfo(JPushInterface.getRegistrationID(displayController.getContext()), new BaseModel.ResultCallback<BombBean>() {
            @Override
            public void onSuccess(BombBean data) {
                // Only data with a non-empty jump URL is used. While a guide is on screen it is
                // stored in bombBean for the guide-end event; otherwise it is shown now.
                if (data != null && !StringUtils.isEmpty(data.getJumpUrl())) {
                    if(hasGuide){
                        bombBean = data;
                    }else{
                        showCustomDialog(data);
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {

            }
        });
    }

    public void showCustomDialog(final BombBean data) {
        // Inflates the pop-up layout and loads the cover only for a non-empty image URL. The
        // dialog is shown with this custom view, and touches outside it do not cancel it.
        View dialog = LayoutInflater.from(displayController.getBaseActivity()).inflate(R.layout.bomb_dialog, null);
        ImageView iv_cover = (ImageView) dialog.findViewById(R.id.iv_cover);
        RelativeLayout rl_close = (RelativeLayout) dialog.findViewById(R.id.rl_close);
        if (data != null) {
            if (data.getImageUrl() != null && data.getImageUrl().length()>0) {
                Picasso.with(displayController.getBaseActivity()).load(data.getImageUrl()).into(iv_cover);
            }
        }
        MaterialDialog.Builder builder = new MaterialDialog.Builder(displayController.getBaseActivity());
        builder.customView(dialog, false);
        materialDialog = builder.show();
        materialDialog.setCanceledOnTouchOutside(false);
        // The view three levels above the custom view gets a transparent background so only the
        // inflated layout is visible; each level is null-checked before the cast.
        if (materialDialog.getCustomView().getParent() != null && materialDialog.getCustomView().getParent().getParent() != null && materialDialog.getCustomView().getParent().getParent().getParent() != null) {
            ViewGroup viewGroup = (ViewGroup) materialDialog.getCustomView().getParent().getParent().getParent();
            viewGroup.setBackgroundColor(Color.TRANSPARENT);
        }

        // A cover tap dismisses the dialog, opens the jump URL when present and reports 1; the
        // close area dismisses it and reports 0.
        iv_cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDialog.dismiss();
                if (data != null && data.getJumpUrl() != null ) {
                    UrlRouter.openUrl(displayController.getBaseActivity(), data.getJumpUrl());
                }
                uploadBombResule(data, 1);
            }
        });

        rl_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDialog.dismiss();
                uploadBombResule(data, 0);
            }
        });
    }

    /**
     * Reports the choice with the bean's id and the JPush registration id, and ignores the result.
     * It is skipped silently without network. data must be non-null here because its bomb id is
     * read.
     */
    final void uploadBombResule(BombBean data, int value) {

        if(!NetworkAndTextUtils.hasNetwork(displayController.getContext())){
            return;
        }
        model.submitBombResult(data.getBombId(), JPushInterface.getRegistrationID(displayController.getContext()), value, new BaseModel.ResultCallback() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onFailure(int code, String message) {

            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {

            }
        });

    }

}
