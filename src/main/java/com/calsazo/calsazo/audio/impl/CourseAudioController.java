/*
 * Plays one course unit. It loads the unit info by media id, takes the unit's audio URL and makes
 * the unit the manager's only list item. It then either opens the audio page or plays a Song
 * through the remote PlayControl and saves the CommonPlayInfo. loadShareInfo later reads that
 * saved info's main id, which here is the course id, to fetch course share data. Unlike
 * AudioControllerImpl, this controller touches no AudioStatistics state, saves no collected flag,
 * and leaves collecting, video and course-list calls empty.
 */
package com.calsazo.calsazo.audio.impl;

import android.os.RemoteException;

import com.calsazo.calsazo.aidl.PlayControl;
import com.calsazo.calsazo.aidl.Song;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.audio.AudioPlayer;
import com.calsazo.calsazo.audio.AudioPlayerManager;
import com.calsazo.calsazo.audio.AudioRequests;
import com.calsazo.calsazo.audio.CommonAudioBean;
import com.calsazo.calsazo.audio.callback.AudioLoadCallback;
import com.calsazo.calsazo.audio.callback.CollectCallback;
import com.calsazo.calsazo.audio.callback.CourseListCallback;
import com.calsazo.calsazo.audio.callback.PlayInfoCallback;
import com.calsazo.calsazo.audio.callback.PlaybackCallback;
import com.calsazo.calsazo.audio.type.AudioTypeEnum;
import com.calsazo.calsazo.audio.type.PlayMode;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.bean.CommonPlayInfo;
import com.calsazo.calsazo.model.bean.GXCourseUnitInfo;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.SubjectPresenter;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 国学音频控制台
 */

public class CourseAudioController implements AudioPlayer {

    /**
     * 页面播放
     */
    @Override
    public CommonAudioBean playAudio(final String courseId, final String mediaId, final AudioTypeEnum audioType, final BaseActivity activity, final boolean needRestart) {
        // Returns null at once, and nothing starts without an activity that can update its UI and
        // a network. needRestart picks the foreground path (dialog, then audio page) or the
        // background path (loading state, then direct playback). Only one request is made, keyed
        // by mediaId; courseId is only copied into the bean and the play info.
        if (activity != null && activity.canUpdateUi() && NetworkAndTextUtils.hasNetworkFromApp()) {
            if (needRestart) {
                activity.showLoading("加载中...");
            } else {
                activity.setLoadingState(true);
            }
            AudioRequests.loadGXCourseUnitInfo(mediaId, new BaseModel.ResultCallback<GXCourseUnitInfo>() {
                @Override
                public void onSuccess(GXCourseUnitInfo info) {
                    // The loading UI is cleared before the result is checked, so a null info or an
                    // empty URL still ends the spinner.
                    if (activity != null && activity.canUpdateUi()) {
                        activity.dismissLoadingDialog();
                        activity.setLoadingState(false);
                    }
                    if (info != null) {
                        String playUrl = info.getAudioUrl();
                        if (!StringUtils.isEmpty(playUrl)) {
                            CommonAudioBean bean = new CommonAudioBean();
                            bean.setMainId(courseId);
                            bean.setAudioName(info.getTitle());
                            bean.setMediaId(mediaId);
                            bean.setAudioUrl(playUrl);
                            bean.setPlaying(true);
                            bean.setCoverImage(info.getCoverImage());
                            bean.setDetailImageUrl(info.getDetailImageUrl());
                            // The type is set, then the list is replaced by this single bean at
                            // index 0, which playAt later indexes.
                            AudioPlayerManager.getInstance().setAudioType(audioType);
                            List<CommonAudioBean> list = new ArrayList<>();
                            list.add(bean);
                            AudioPlayerManager.getInstance().setAudioList(list, 0);
                            // Foreground path: the audio page gets the bean, and nothing is saved
                            // here.
                            if (needRestart) {
                                AudioPlayerManager.getInstance().startAudioActivity(bean, activity);
                            } else {
                                // Background path: a null control drops the song with no message.
                                // Unlike the book controller, the notification is updated before
                                // the play info is saved. Both happen only while the activity can
                                // still update its UI.
                                PlayControl control = SubjectPresenter.getControl();
                                Song song = new Song(bean.getMediaId(), String.valueOf(audioType.getValue()), playUrl, bean.getAudioName(), bean.getCoverImage());
                                if (control != null) {
                                    try {
                                        control.play(song);
                                        if (activity != null && activity.canUpdateUi()) {
                                            activity.setPlayButtonState(true);
                                            SubjectPresenter.getNotifyManager().updateSong(song);
                                            final CommonPlayInfo playInfo = new CommonPlayInfo();
                                            playInfo.setAudioUrl(bean.getAudioUrl());
                                            playInfo.setDetailImageUrl(bean.getDetailImageUrl());
                                            playInfo.setTitle(bean.getAudioName());
                                            playInfo.setAudioType(audioType);
                                            playInfo.setCoverImage(bean.getCoverImage());
                                            // The course id is saved as the main id, which is the
                                            // key loadShareInfo later sends.
                                            playInfo.setMainId(courseId);
                                            playInfo.setMediaId(mediaId);
                                            AppPreferences.setCommonPlayInfo(playInfo);//save current info
                                        }
                                    } catch (RemoteException e) {
                                        // A RemoteException is only logged, and no toast follows.
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } else {
                            ToastUtil.show("播放地址无效！");
                        }
                    } else {
                        ToastUtil.show("获取数据失败");
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    // A failure with a code clears the loading UI and shows the server message.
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
                        // 401 opens the login screen on the foreground path and shows a relogin
                        // toast on the background path, only while the activity can update its UI.
                        if (info.code == 401) {
                            if (needRestart) {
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
        return null;
    }

    /**
     * 加载当前播放内容的数据并回调
     */
    @Override
    public void loadShareInfo(BaseActivity activity, PlayInfoCallback listener) {
        // Requires a saved play info with a non-empty main id, plus a network. On code 0 with
        // data, the data map is handed to the listener as a JSONObject; otherwise msg is shown.
        if (activity != null && activity.canUpdateUi()) {
            CommonPlayInfo info = AppPreferences.getCommonPlayInfo();
            if (NetworkAndTextUtils.hasNetworkFromApp() && info != null && !StringUtils.isEmpty(info.getMainId())) {
                activity.showLoading("正在加载中...");
                AudioRequests.loadGXCourseShareInfo(info.getMainId(), new BaseModel.ResultCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        Map<String, Object> map = (Map<String, Object>) object;
                        double code = (double) map.get("code");
                        final String msg = (String) map.get("msg");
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
                            // 401 resets user settings before opening the login screen.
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
        // Shows the last-item toast only when online, and never calls the callback.
        if (NetworkAndTextUtils.hasNetworkFromApp()) {
            ToastUtil.show("当前播放的已经是最后一首");
        }
    }

    /**
     * 向前播放
     */
    @Override
    public void playPrevious(BaseActivity activity, AudioLoadCallback callback) {
        // Shows the first-item toast only when online, and never calls the callback.
        if (NetworkAndTextUtils.hasNetworkFromApp()) {
            ToastUtil.show("当前播放的已经是第一首");
        }
    }

    /**
     * 按播放状态处理，必要时回调指定位置的音频
     */
    @Override
    public void playAt(String courseId, String mediaId, int position, BaseActivity activity, AudioLoadCallback callback) {
        // Returns early on a null control. Then it branches on the reported playlist size the same
        // way AudioControllerImpl does: 10 does nothing, 11 seeks to 0, 13 only reads the repeat
        // mode, and any other size passes the bean at position to the callback.
        PlayControl control = SubjectPresenter.getControl();
        if (control == null) {
            return;
        }
        try {
            if (control.getPlaylistSize() != 10) {
                if (control.getPlaylistSize() == 11) {
                    control.seekTo(0L);
                } else if (control.getPlaylistSize() == 13) {
                    control.getRepeatMode();
                } else if (callback != null) {
                    // position must fall inside the manager's list for this activity.
                    CommonAudioBean bean = AudioPlayerManager.getInstance().getAudioList(activity).get(position);
                    if (bean != null) {
                        callback.onLoaded(bean);
                    }
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 循环模式下从头播放
     */
    @Override
    public void play(BaseActivity activity, boolean needRestart, final AudioLoadCallback callback) {
        // Nothing is reported to statistics here. A null control returns early, both loop modes
        // seek to 0, and needRestart and callback are unused.
        if (activity != null && activity.canUpdateUi()) {
            PlayControl control = SubjectPresenter.getControl();
            if (control == null) {
                return;
            }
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
     * Does nothing, so collectCallback is never called.
     */
    @Override
    public void toggleCollect(BaseActivity activity, CollectCallback collectCallback) {
        //not do this
    }

    /**
     * Does nothing, so progressCallback is never called.
     */
    @Override
    public void playVideo(BaseActivity activity, PlaybackCallback progressCallback) {
        //not do this
    }

    /**
     * Does nothing, so the course list callback is never called.
     */
    @Override
    public void playCourse(BaseActivity activity, String mediaId, CourseListCallback callback) {
        //not do this
    }
}
