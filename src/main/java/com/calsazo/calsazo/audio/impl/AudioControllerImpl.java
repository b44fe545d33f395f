/*
 * Plays book audio for a main id in two requests. It loads the book info, picks the media entry
 * whose viewer type matches the requested audio type, then loads that media's play URL. It then
 * either opens the audio page or sends a Song to the remote PlayControl, and records the current
 * item in AudioStatistics, AudioPlayerManager and the saved CommonPlayInfo. The other operations
 * read that saved CommonPlayInfo back: loadShareInfo and toggleCollect use its main id, and
 * playVideo uses its media id, so they do nothing until some earlier call has saved it. An
 * ErrorInfo failure with code 401 leads to the login screen, except on playAudio's background
 * path, which only shows a toast.
 */
package com.calsazo.calsazo.audio.impl;

import android.os.RemoteException;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.calsazo.calsazo.aidl.PlayControl;
import com.calsazo.calsazo.aidl.Song;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.audio.AudioPlayer;
import com.calsazo.calsazo.audio.AudioPlayerManager;
import com.calsazo.calsazo.audio.AudioRequests;
import com.calsazo.calsazo.audio.AudioStatistics;
import com.calsazo.calsazo.audio.CommonAudioBean;
import com.calsazo.calsazo.audio.callback.AudioLoadCallback;
import com.calsazo.calsazo.audio.callback.CollectCallback;
import com.calsazo.calsazo.audio.callback.CourseListCallback;
import com.calsazo.calsazo.audio.callback.PlayInfoCallback;
import com.calsazo.calsazo.audio.callback.PlaybackCallback;
import com.calsazo.calsazo.audio.type.AudioTypeEnum;
import com.calsazo.calsazo.audio.type.PlayMode;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.bean.AudioVideosBean;
import com.calsazo.calsazo.model.bean.BookInfo;
import com.calsazo.calsazo.model.bean.CollectResultBean;
import com.calsazo.calsazo.model.bean.CommonPlayInfo;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.SubjectPresenter;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.util.dialog.TimeControlDialog;
import com.calsazo.calsazo.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds no fields. All state it reads or writes lives in AudioPlayerManager, AudioStatistics and
 * AppPreferences, so any instance behaves the same as any other.
 */
public class AudioControllerImpl implements AudioPlayer {

    /**
     * Starts an asynchronous chain and always returns null, so results surface only through the
     * activity, the player service and the saved play info. Without an activity that can update
     * its UI and a network, nothing happens at all, not even a toast. isClicked chooses the
     * foreground path (a blocking loading dialog, then the audio page) or the background path (the
     * activity's loading state, then direct playback through PlayControl).
     */
    @Override
    public CommonAudioBean playAudio(final String mainId, final String sourceId, final AudioTypeEnum audioType, final BaseActivity activity, final boolean isClicked) {
        if (activity != null && activity.canUpdateUi() && NetworkAndTextUtils.hasNetworkFromApp()) {
            if (isClicked) {
                activity.showLoading("加载中...");
            } else {
                activity.setLoadingState(true);
            }
            AudioRequests.loadBookInfo(mainId, new BaseModel.ResultCallback<BookInfo>() {
                @Override
                public void onSuccess(BookInfo info) {
                    if (info != null) {
                        if (info.isCanPlay()) {
                            // Example: with an audio type value of 2 and entries of viewer types
                            // 1, 2 and 2, the id of the first type-2 entry becomes the media id.
                            int type = audioType.getValue();
                            String mediaId = null;
                            List<AudioVideosBean> list = info.getAudioVideos();
                            if (list != null && !list.isEmpty()) {
                                // the first entry whose viewer type matches the requested audio type
                                for (AudioVideosBean bean : list) {
                                    if (type == bean.getViewerType()) {
                                        mediaId = String.valueOf(bean.getAudioVideoId());
                                        break;
                                    }
                                }
                            }
                            // The media id stays null when the list is null or empty, or when no
                            // entry matches. That case clears the loading UI and shows the invalid
                            // player type toast instead of requesting a URL.
                            if (!StringUtils.isEmpty(mediaId)) {
                                final String finalMediaId = mediaId;
                                AudioRequests.loadVideoUrl(mediaId, false, new BaseModel.ResultCallback() {
                                    @Override
                                    public void onSuccess(Object object) {
                                        // The loading UI is cleared before the response is
                                        // inspected, so every success outcome ends the spinner,
                                        // including a bad code or an empty URL.
                                        if (activity != null && activity.canUpdateUi()) {
                                            activity.dismissLoadingDialog();
                                            activity.setLoadingState(false);
                                        }
                                        // The response is a raw map. code must be held as a Double
                                        // or the cast throws, and data with a playUrl entry is
                                        // read only when code is 0.
                                        Map<String, Object> map = (Map<String, Object>) object;
                                        double code = (double) map.get("code");
                                        final String msg = (String) map.get("msg");
                                        if (code == 0) {
                                            Map<String, Object> data = (Map<String, Object>) map.get("data");
                                            final String playUrl = (String) data.get("playUrl");
                                            if (!StringUtils.isEmpty(playUrl)) {
                                                final CommonAudioBean bean = new CommonAudioBean();
                                                bean.setMainId(mainId);
                                                bean.setCollected(info.isCollected());
                                                bean.setAudioName(info.getName());
                                                bean.setMediaId(finalMediaId);
                                                bean.setAudioUrl(playUrl);
                                                bean.setPlaying(true);
                                                bean.setCoverImage(info.getFaceThumbUrl());
                                                bean.setDetailImageUrl(info.getDetailUrl());
                                                // The audio type held before this call chooses the
                                                // statistics step. A book type reports an app play
                                                // only when isCurrentAudio says mainId and mediaId
                                                // are not the current audio. A type that is neither
                                                // unknown nor the guoxue ear list starts timing.
                                                // Unknown and guoxue ear list types report the
                                                // current book's play progress.
                                                AudioTypeEnum oldType = AudioPlayerManager.getInstance().getAudioType();
                                                if (AudioStatistics.isBookType(oldType)) {
                                                    if (!AudioStatistics.isCurrentAudio(mainId, finalMediaId)) {
                                                        AudioStatistics.reportAppPlay();
                                                    }
                                                } else if (!AudioStatistics.isUnknownType(oldType) && !AudioStatistics.isGuoxueEarList(oldType)) {
                                                    AudioStatistics.startTiming();
                                                } else {
                                                    AudioStatistics.reportCurrentBookPlayProgress();
                                                }
                                                // The current-item fields and setAudioType are
                                                // updated only after the statistics step, because
                                                // that step read the previous type from the manager.
                                                AudioStatistics.currentBookCode = mainId;
                                                AudioStatistics.currentAudioCode = finalMediaId;
                                                AudioStatistics.currentBook = info;
                                                AudioPlayerManager.getInstance().setAudioType(audioType);
                                                // The manager's list is replaced by one bean at
                                                // index 0, which is the list playAt later indexes
                                                // into.
                                                List<CommonAudioBean> list = new ArrayList<>();
                                                list.add(bean);
                                                AudioPlayerManager.getInstance().setAudioList(list, 0);
                                                if (isClicked) {
                                                    // Foreground path: the audio page receives the bean,
                                                    // and no play info is saved here.
                                                    AudioPlayerManager.getInstance().startAudioActivity(bean, activity);
                                                } else {
                                                    // Background path: when the control is null, the
                                                    // song is not played and nothing is saved.
                                                    PlayControl control1 = SubjectPresenter.getControl();
                                                    // The Song carries the media id, the audio type's
                                                    // value as a string, the play URL, the name and the
                                                    // cover image.
                                                    Song song = new Song(bean.getMediaId(), String.valueOf(audioType.getValue()), playUrl, bean.getAudioName(), bean.getCoverImage());
                                                    if (control1 != null) {
                                                        try {
                                                            control1.play(song);
                                                            // The play info and the notification update happen
                                                            // only when the activity can still update its UI
                                                            // after play() returns. Otherwise the player runs
                                                            // while the saved info still describes the previous
                                                            // item.
                                                            if (activity != null && activity.canUpdateUi()) {
                                                                activity.setPlayButtonState(true);
                                                                final CommonPlayInfo info = new CommonPlayInfo();
                                                                info.setAudioUrl(bean.getAudioUrl());
                                                                info.setDetailImageUrl(bean.getDetailImageUrl());
                                                                info.setTitle(bean.getAudioName());
                                                                info.setAudioType(audioType);
                                                                info.setCoverImage(bean.getCoverImage());
                                                                info.setMainId(mainId);
                                                                info.setMediaId(finalMediaId);
                                                                info.setCollected(bean.isCollected());
                                                                // The saved play info is what loadShareInfo,
                                                                // toggleCollect and playVideo read
                                                                // later, so it must include the mainId, the mediaId
                                                                // and the collected flag.
                                                                AppPreferences.setCommonPlayInfo(info);//save current info
                                                                SubjectPresenter.getNotifyManager().updateSong(song);

                                                            }
                                                        } catch (RemoteException e) {
                                                            // A RemoteException from play() or from the steps
                                                            // after it is only logged; the user sees no message.
                                                            e.printStackTrace();
                                                        }

                                                    }
                                                }
                                            } else {
                                                ToastUtil.show("播放地址无效！");
                                            }
                                        } else {
                                            ToastUtil.show(msg);
                                        }
                                    }

                                    // A failure with a code clears the loading UI but shows no
                                    // toast, unlike the ErrorInfo failure below.
                                    @Override
                                    public void onFailure(int code, String msg) {
                                        if (activity != null && activity.canUpdateUi()) {
                                            activity.dismissLoadingDialog();
                                            activity.setLoadingState(false);
                                        }
                                    }

                                    @Override
                                    public void onFailure(NetworkMgr.ErrorInfo info) {
                                        if (activity != null && activity.canUpdateUi()) {
                                            activity.dismissLoadingDialog();
                                            activity.setLoadingState(false);
                                        }
                                        ToastUtil.show(info.message);
                                    }
                                });
                            } else {
                                // Reached when the book can be played but no media entry matched
                                // the requested type.
                                if (activity != null && activity.canUpdateUi()) {
                                    activity.dismissLoadingDialog();
                                    activity.setLoadingState(false);
                                }
                                ToastUtil.show("播放器类型参数不合法！");
                            }
                        } else {
                            // isCanPlay() returned false, so no URL is requested.
                            if (activity != null && activity.canUpdateUi()) {
                                activity.dismissLoadingDialog();
                                activity.setLoadingState(false);
                            }
                            ToastUtil.show("您目前不能播放该音频！");
                        }
                    } else {
                        if (activity != null && activity.canUpdateUi()) {
                            activity.dismissLoadingDialog();
                            activity.setLoadingState(false);
                        }
                        ToastUtil.show("获取图书信息失败");
                    }
                }

                // The book info request failed with a code; the server message is shown even when
                // the activity is gone.
                @Override
                public void onFailure(int code, String msg) {
                    if (activity != null && activity.canUpdateUi()) {
                        activity.dismissLoadingDialog();
                        activity.setLoadingState(false);
                    }
                    ToastUtil.show(msg);
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo info) {
                    if (activity != null && activity.canUpdateUi()) {
                        activity.dismissLoadingDialog();
                        activity.setLoadingState(false);
                        // 401 opens the login screen on the foreground path, and only shows a
                        // relogin toast on the background path. Both happen only while the
                        // activity can update its UI.
                        if (info.code == 401) {
                            if (isClicked) {
                                activity.getDisplayPresenter().toLogin(false);
                            } else {
                                ToastUtil.show("登录失效了，请重新登录！");
                            }
                        } else {
                            ToastUtil.show(info.message);
                        }
                    }
                }
            });
        }
        // Always null; the loaded bean is never returned to the caller.
        return null;
    }

    /**
     * 加载当前播放内容的数据并回调
     */
    @Override
    public void loadShareInfo(BaseActivity activity, PlayInfoCallback listener) {
        // Needs a saved play info with a non-empty main id, plus a network. Otherwise it returns
        // without showing anything or calling the listener. On code 0 with data, the data map is
        // wrapped in a JSONObject for the listener. Code 0 without data, and any other code, show
        // msg instead.
        if (activity != null && activity.canUpdateUi()) {
            CommonPlayInfo info = AppPreferences.getCommonPlayInfo();
            if (NetworkAndTextUtils.hasNetworkFromApp() && info != null && !StringUtils.isEmpty(info.getMainId())) {
                activity.showLoading("正在加载中...");
                AudioRequests.shareBook(info.getMainId(), new BaseModel.ResultCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        Map<String, Object> map = (Map<String, Object>) object;
                        double code = (double) map.get("code");
                        final String msg = (String) map.get("msg");
                        // The response is parsed first, but nothing is shown or delivered once the
                        // activity can no longer update its UI.
                        if (activity != null && activity.canUpdateUi()) {
                            activity.dismissLoadingDialog();
                            if (code == 0) {
                                Map<String, Object> data = (Map<String, Object>) map.get("data");
                                if (data != null) {
                                    if (listener != null) {
                                        listener.onResult(new JSONObject(data));
                                    }
                                } else {
                                    ToastUtil.show(msg);
                                }
                            } else {
                                ToastUtil.show(msg);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (activity != null && activity.canUpdateUi()) {
                            activity.dismissLoadingDialog();
                        }
                        ToastUtil.show(msg);
                    }

                    @Override
                    public void onFailure(NetworkMgr.ErrorInfo info) {
                        if (activity != null && activity.canUpdateUi()) {
                            activity.dismissLoadingDialog();
                            // 401 resets user settings with initUserSettings(false) before opening
                            // the login screen.
                            if (info != null && info.code == 401) {
                                XApplication.initUserSettings(false);
                                activity.getDisplayPresenter().toLogin(false);
                            } else {
                                ToastUtil.show(info.message);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * 向后播放
     */
    @Override
    public void playNext(BaseActivity activity, AudioLoadCallback callback) {
        // Never calls the callback. With a network it shows the last-item toast; without one it
        // does nothing.
        if (NetworkAndTextUtils.hasNetworkFromApp()) {
            ToastUtil.show("当前播放的已经是最后一首");
        }
    }

    /**
     * 向前播放
     */
    @Override
    public void playPrevious(BaseActivity activity, AudioLoadCallback callback) {
        // The same as playNext, with the first-item toast.
        if (NetworkAndTextUtils.hasNetworkFromApp()) {
            ToastUtil.show("当前播放的已经是第一首");
        }
    }

    /**
     * 按播放状态处理，必要时回调指定位置的音频
     */
    @Override
    public void playAt(String courseId, String mediaId, int position, BaseActivity activity, AudioLoadCallback callback) {
        // Branches on the playlist size the remote control reports. At 10 it does nothing, at 11
        // it seeks to the start, and at 13 it reads the repeat mode and discards it. Any other
        // size hands the manager's bean at position to the callback. A null control skips all of
        // it.
        PlayControl control = SubjectPresenter.getControl();
        try {
            if (control != null && control.getPlaylistSize() != 10) {
                if (control.getPlaylistSize() == 11) {
                    control.seekTo(0L);
                } else if (control.getPlaylistSize() == 13) {
                    control.getRepeatMode();
                } else if (callback != null) {
                    // position must lie inside the manager's list for this activity, and a null
                    // bean at that position skips the callback.
                    CommonAudioBean bean = AudioPlayerManager.getInstance().getAudioList(activity).get(position);
                    if (bean != null) {
                        callback.onLoaded(bean);
                    }
                }
            }
        } catch (RemoteException e) {
            // Remote failures are logged and otherwise ignored.
            e.printStackTrace();
        }
    }

    /**
     * 上报播放统计，循环模式下从头播放
     */
    @Override
    public void play(BaseActivity activity, boolean needRestart, final AudioLoadCallback callback) {
        // The elapsed seconds are read before restartTiming runs. They are then sent to reportPlay
        // as the last position, together with false and -1. Example: with 95 seconds elapsed, 95
        // is reported and timing restarts.
        if (activity != null && activity.canUpdateUi()) {
            PlayControl control = SubjectPresenter.getControl();
            int lastPosition = AudioStatistics.getElapsedSeconds();
            AudioStatistics.restartTiming();
            AudioStatistics.reportPlay("App播放", false, -1L, lastPosition);
            // Both loop modes seek the remote player to 0, and any other mode leaves it alone.
            // needRestart and callback are never read.
            PlayMode mode = AudioPlayerManager.getInstance().getPlayMode();
            try {
                if (mode == PlayMode.SINGLE_LOOP) {
                    control.seekTo(0L);
                } else if (mode == PlayMode.LIST_LOOP) {
                    control.seekTo(0L);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 收藏
     */
    @Override
    public void toggleCollect(BaseActivity activity, final CollectCallback collectCallback) {
        // Sends the saved main id together with its saved collected flag. The server's resulting
        // state goes only to the callback and is not written back into the saved play info.
        if (activity != null && activity.canUpdateUi()) {
            CommonPlayInfo info = AppPreferences.getCommonPlayInfo();
            if (NetworkAndTextUtils.hasNetworkFromApp() && info != null && !StringUtils.isEmpty(info.getMainId())) {
                activity.showLoading("正在加载中...");
                AudioRequests.setBookCollected(info.getMainId(), info.isCollected(), new BaseModel.ResultCallback<CollectResultBean>() {
                    @Override
                    public void onSuccess(CollectResultBean info) {
                        if (activity != null && activity.canUpdateUi()) {
                            activity.dismissLoadingDialog();
                            // A null result only closes the dialog, with no callback and no toast.
                            if (info != null) {
                                boolean state = info.isCollected();
                                if (collectCallback != null) {
                                    collectCallback.onCollectChanged(state);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (activity != null && activity.canUpdateUi()) {
                            activity.dismissLoadingDialog();
                        }
                        ToastUtil.show(msg);
                    }

                    @Override
                    public void onFailure(NetworkMgr.ErrorInfo info) {
                        if (activity != null && activity.canUpdateUi()) {
                            activity.dismissLoadingDialog();
                            if (info != null && info.code == 401) {
                                XApplication.initUserSettings(false);
                                activity.getDisplayPresenter().toLogin(false);
                            } else {
                                ToastUtil.show(info.message);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * 获取播放地址并交给页面播放
     */
    @Override
    public void playVideo(BaseActivity activity, final PlaybackCallback progressCallback) {
        // A time-limit gate comes first. Example: with 60 played against a limit of 60, the video
        // leaves window full screen and the time control dialog appears, and no request is made.
        if (activity != null && activity.canUpdateUi()) {
            if (AppPreferences.getTimeControlPlayedTime() >= AppPreferences.getTimeControlLimitTime()) {
                GSYVideoManager.backFromWindowFull(activity);
                TimeControlDialog dialog = new TimeControlDialog();
                dialog.show(activity);
            } else {
                // Below the limit, the saved media id drives a video URL request. With no network,
                // no saved info or an empty media id, nothing happens.
                CommonPlayInfo info = AppPreferences.getCommonPlayInfo();
                if (NetworkAndTextUtils.hasNetworkFromApp() && info != null && !StringUtils.isEmpty(info.getMediaId())) {
                    activity.showLoading("正在加载中...");
                    AudioRequests.loadVideoUrl(info.getMediaId(), true, new BaseModel.ResultCallback() {

                        @Override
                        public void onSuccess(Object object) {
                            Map<String, Object> map = (Map<String, Object>) object;
                            double code = (double) map.get("code");
                            final String msg = (String) map.get("msg");
                            if (activity != null && activity.canUpdateUi()) {
                                activity.dismissLoadingDialog();
                                if (code == 0) {
                                    Map<String, Object> data = (Map<String, Object>) map.get("data");
                                    final String playUrl = (String) data.get("playUrl");
                                    if (!StringUtils.isEmpty(playUrl)) {
                                        // onNavigate runs before the display presenter receives
                                        // the URL through showWarning.
                                        if (progressCallback != null) {
                                            progressCallback.onNavigate();
                                        }
                                        activity.getDisplayPresenter().showWarning(playUrl);
                                    } else {
                                        ToastUtil.show(msg);
                                    }
                                } else {
                                    ToastUtil.show(msg);
                                }
                            }
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            if (activity != null && activity.canUpdateUi()) {
                                activity.dismissLoadingDialog();
                            }
                            ToastUtil.show(msg);
                        }

                        @Override
                        public void onFailure(NetworkMgr.ErrorInfo info) {
                            if (activity != null && activity.canUpdateUi()) {
                                activity.dismissLoadingDialog();
                                if (info != null && info.code == 401) {
                                    XApplication.initUserSettings(false);
                                    activity.getDisplayPresenter().toLogin(false);
                                } else {
                                    ToastUtil.show(info.message);
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Does nothing and never calls the callback.
     */
    @Override
    public void playCourse(BaseActivity activity, String mediaId, CourseListCallback callback) {
        //not do that
    }
}
