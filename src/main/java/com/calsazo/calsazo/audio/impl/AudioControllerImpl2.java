/*
 * Loads a course's unit playlist over the network, turns its enabled items into CommonAudioBean
 * entries and passes them to the shared AudioPlayerManager singleton. That manager then holds the
 * list, playing index, play mode and audio type, which the navigation methods read and update.
 * Navigation moves the index with wrap-around and either returns the chosen bean through an
 * AudioLoadCallback or, in playIndex, sends a Song to the remote PlayControl and saves a
 * CommonPlayInfo. loadShareInfo reads such a saved record to fetch share data. Each request shows
 * a loading state, clears it in every callback and sends 401 errors to login.
 */
package com.calsazo.calsazo.audio.impl;

import android.os.RemoteException;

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
import com.calsazo.calsazo.model.bean.CommonPlayInfo;
import com.calsazo.calsazo.model.bean.CourseUnitPlayConfig;
import com.calsazo.calsazo.model.bean.CourseUnitPlayList;
import com.calsazo.calsazo.model.bean.CourseUnitPlayListItem;
import com.calsazo.calsazo.model.ResultCallback;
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
 * 课程单元播放列表的音频控制
 */
public class AudioControllerImpl2 implements AudioPlayer {

    /**
     * Does nothing unless the activity can update its UI and the app has network. isLoading picks
     * between a blocking dialog and a lighter loading state, and both are cleared in the
     * callbacks. The method returns null on every path because the list is started later, inside
     * onSuccess.
     */
    @Override
    public CommonAudioBean playAudio(final String courseId, final String courseMediaIds, final AudioTypeEnum audioType,
                           final BaseActivity activity, final boolean isLoading) {
        if (activity != null && activity.canUpdateUi() && NetworkAndTextUtils.hasNetworkFromApp()) {
            if (isLoading) {
                activity.showLoading("加载中...");
            } else {
                activity.setLoadingState(true);
            }
            AudioRequests.loadCourseUnitPlayList(courseId, new ResultCallback<CourseUnitPlayList>() {
                @Override
                public void onSuccess(CourseUnitPlayList courseUnitPlayList) {
                    // Loading is cleared before the list is checked, so a null or empty playlist
                    // ends quietly with no toast.
                    if (activity != null && activity.canUpdateUi()) {
                        activity.dismissLoadingDialog();
                        activity.setLoadingState(false);
                    }
                    if (courseUnitPlayList != null && courseUnitPlayList.getAudioList() != null
                            && !courseUnitPlayList.getAudioList().isEmpty()) {
                        courseUnitPlayList.setCourseId(courseId);
                        List<CourseUnitPlayListItem> courseUnitPlayListItem = courseUnitPlayList.getAudioList();
                        List<CommonAudioBean> audioBeanList = new ArrayList<>();
                        int size = courseUnitPlayListItem.size();
                        CommonAudioBean mCommonAudioBean;
                        CourseUnitPlayListItem mCourseUnitPlayListItem;
                        CourseUnitPlayConfig mCourseUnitPlayConfig = courseUnitPlayList.getAudioSetting();
                        // The start position stays 0 when there is no audio setting or no enabled
                        // item matches the saved current unit, so playback then begins at the
                        // first enabled item.
                        int index = 0;
                        String lastUnitId = null;
                        if (mCourseUnitPlayConfig != null) {
                            lastUnitId = String.valueOf(mCourseUnitPlayConfig.getCurrentUnitId());
                        }
                        for (int i = 0; i < size; i++) {
                            mCourseUnitPlayListItem = courseUnitPlayListItem.get(i);
                            if (mCourseUnitPlayListItem.isEnabled()) {
                                mCommonAudioBean = new CommonAudioBean();
                                mCommonAudioBean.setAudioName(mCourseUnitPlayListItem.getTitle());
                                mCommonAudioBean.setAudioUrl(mCourseUnitPlayListItem.getAudioUrl());
                                // Example: items A (unit 5, enabled), B (unit 6, disabled) and C
                                // (unit 7, enabled) with current unit 7 give the list [A, C]. The
                                // index becomes 1 because C is added at that position, not 2 as in
                                // the raw list.
                                if (!StringUtils.isEmpty(lastUnitId) && (String.valueOf(mCourseUnitPlayListItem.getUnitId()).equals(lastUnitId))) {
                                    // 位置按过滤后的列表计算
                                    index = audioBeanList.size();
                                }
                                // The media id is the unit id as text and the main id is the
                                // course id. playIndex refuses beans with an empty media id, and
                                // the main id is what a later saved play record carries.
                                mCommonAudioBean.setMediaId(String.valueOf(mCourseUnitPlayListItem.getUnitId()));
                                mCommonAudioBean.setMainId(courseId);
                                mCommonAudioBean.setDetailImageUrl(mCourseUnitPlayListItem.getDetailImageUrl());
                                mCommonAudioBean.setCoverImage(mCourseUnitPlayListItem.getCoverImage());
                                audioBeanList.add(mCommonAudioBean);
                            }
                        }
                        // This reads the type of what was playing before this list replaces it, so
                        // any report concerns the previous content. Unknown types and a list of
                        // the same ear-list type report nothing.
                        AudioTypeEnum mAudioTypeEnum = AudioPlayerManager.getInstance().getAudioType();
                        if (!(AudioStatistics.isUnknownType(mAudioTypeEnum) || AudioStatistics.isGuoxueEarList(mAudioTypeEnum))) {
                            if (AudioStatistics.isBookType(mAudioTypeEnum)) {
                                AudioStatistics.reportBookPlay();
                            } else if (AudioStatistics.isHarryPotterOrDefault(mAudioTypeEnum)) {
                                AudioStatistics.reportCurrentBookPlayProgress();
                            }
                        }
                        // Registers the filtered list and start index under GUOXUE_EAR_LIST. From
                        // here on, playNext, playPrevious, playAt and play work on this list
                        // through the manager.
                        AudioPlayerManager.getInstance().playList(AudioTypeEnum.GUOXUE_EAR_LIST,
                                courseId,
                                audioBeanList,
                                index,
                                activity);
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    // The toast is shown even when the activity can no longer update its UI.
                    if (activity != null && activity.canUpdateUi()) {
                        activity.dismissLoadingDialog();
                        activity.setLoadingState(false);
                    }
                    ToastUtil.show(message);
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo error) {
                    if (activity != null && activity.canUpdateUi()) {
                        activity.dismissLoadingDialog();
                        activity.setLoadingState(false);
                        // A 401 opens login without a toast, and other errors show their message.
                        // Both happen only while the activity can still update its UI.
                        if (error.code == 401) {
                            activity.getDisplayPresenter().toLogin(false);
                        } else {
                            ToastUtil.show(error.message);
                        }
                    }
                }
            });
        }
        return null;
    }

    /**
     * 加载当前播放内容的信息，并把数据交给回调
     */
    @Override
    public void loadShareInfo(final BaseActivity activity, final PlayInfoCallback callback) {
        // Runs only with an updatable activity, network and a stored CommonPlayInfo that has a
        // non-empty main id. If any of these is missing, the method returns without loading,
        // toasting or calling the callback.
        if (activity != null && activity.canUpdateUi()) {
            CommonPlayInfo mCommonPlayInfo = AppPreferences.getCommonPlayInfo();
            if (NetworkAndTextUtils.hasNetworkFromApp() && mCommonPlayInfo != null && !StringUtils.isEmpty(mCommonPlayInfo.getMainId())) {
                activity.showLoading("正在加载中...");
                AudioRequests.loadGXCourseShareInfo(mCommonPlayInfo.getMainId(),
                        new ResultCallback() {
                            @Override
                            public void onSuccess(Object object) {
                                // The result arrives as a raw map. The casts assume "code" is a
                                // Double and "msg" a String. A code of 0.0 counts as success, and
                                // any other code, or success without a data map, shows msg
                                // instead.
                                Map<String, Object> resultMap = (Map<String, Object>) object;
                                double code = (Double) resultMap.get("code");
                                String msg = (String) resultMap.get("msg");
                                if (activity != null && activity.canUpdateUi()) {
                                    activity.dismissLoadingDialog();
                                    if (code == 0.0) {
                                        Map<String, Object> dataMap = (Map<String, Object>) resultMap.get("data");
                                        if (dataMap != null) {
                                            if (callback != null) {
                                                // The data map is wrapped in a JSONObject for the
                                                // callback, and a null callback drops the data
                                                // silently.
                                                callback.onResult(new JSONObject(dataMap));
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
                            public void onFailure(NetworkMgr.ErrorInfo error) {
                                if (activity != null && activity.canUpdateUi()) {
                                    activity.dismissLoadingDialog();
                                    if (error != null && error.code == 401) {
                                        // Unlike the other 401 handlers in this class, this one
                                        // resets user settings with false before opening login.
                                        XApplication.initUserSettings(false);
                                        activity.getDisplayPresenter().toLogin(false);
                                    } else {
                                        ToastUtil.show(error.message);
                                    }
                                }
                            }
                        });
            }
        }
    }

    /**
     * 列表只有一首时显示toast信息
     */
    private boolean toastIfCode(int currentSize, String msg) {
        // Returns true after showing msg only when the list holds exactly one item. Callers treat
        // true as "stop here", so a one-item list never moves.
        if (currentSize == 1) {
            ToastUtil.show(msg);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 切换到下一首
     */
    @Override
    public void playNext(final BaseActivity activity, final AudioLoadCallback callback) {
        // Without network nothing happens and the callback is not called.
        if (NetworkAndTextUtils.hasNetworkFromApp()) {
            int nextIndex = AudioPlayerManager.getInstance().getPlayingIndex() + 1;
            int currentSize = AudioPlayerManager.getInstance().getAudioCount();
            // An empty list returns silently. Because of the short-circuit, toastIfCode runs only
            // for a non-empty list, and a single item shows the "last one" message and stops
            // instead of looping.
            if (currentSize == 0 || toastIfCode(currentSize, "当前播放的已经是最后一首")) {
                return;
            }
            // Wrap-around: with index 4 in a list of 5, the next index is 5, which equals the
            // size, so it becomes 0.
            if (nextIndex == currentSize) {
                // 已经到最后一首
                nextIndex = 0;
            }
            // The new index is saved only when both the callback and the bean are non-null. A null
            // callback therefore leaves the playing position unchanged.
            CommonAudioBean audioBean = AudioPlayerManager.getInstance().getAudioList(activity).get(nextIndex);
            if (callback != null && audioBean != null) {
                AudioPlayerManager.getInstance().setPlayingIndex(nextIndex);
                callback.onLoaded(audioBean);
            }
        }
    }

    /**
     * 切换到上一首
     */
    @Override
    public void playPrevious(final BaseActivity activity, final AudioLoadCallback callback) {
        if (NetworkAndTextUtils.hasNetworkFromApp()) {
            int preIndex = AudioPlayerManager.getInstance().getPlayingIndex() - 1;
            int currentSize = AudioPlayerManager.getInstance().getAudioCount();
            // The same guard as in playNext applies: an empty list returns silently and a single
            // item shows the "first one" message.
            if (currentSize == 0 || toastIfCode(currentSize, "当前播放的已经是第一首")) {
                return;
            }
            // Example: index 0 gives -1, which becomes size minus 1, so in a list of 5 it moves to
            // 4.
            if (preIndex == -1) {
                // 已经到第一首
                preIndex = currentSize - 1;
            }
            CommonAudioBean audioBean = AudioPlayerManager.getInstance().getAudioList(activity).get(preIndex);
            if (callback != null && audioBean != null) {
                AudioPlayerManager.getInstance().setPlayingIndex(preIndex);
                callback.onLoaded(audioBean);
            }
        }
    }

    @Override
    public void toggleCollect(BaseActivity activity, CollectCallback callback) {

    }

    @Override
    public void playVideo(BaseActivity activity, PlaybackCallback callback) {

    }

    /**
     * 列表播放
     */
    @Override
    public void playAt(String courseId, String courseMediaIds, int i, BaseActivity activity, AudioLoadCallback callback) {
        // The bean at i is looked up before any check, so i must be a valid position in the
        // manager's current list.
        PlayControl mControl = SubjectPresenter.getControl();
        int playingIndex = AudioPlayerManager.getInstance().getPlayingIndex();
        CommonAudioBean mCommonAudioBean = AudioPlayerManager.getInstance().getAudioList(activity).get(i);
        try {
            // When the chosen item is already playing, the remote playlist size is checked against
            // 10, 11 and 13. A size of 11 restarts the track from its start, and all three of
            // these values return without calling the callback. Any other size returns the same
            // bean again with the index left as it is.
            if (playingIndex == i) {
                if (mControl.getPlaylistSize() == 10) {
                    return;
                }
                if (mControl.getPlaylistSize() == 11) {
                    mControl.seekTo(0L);
                    return;
                }
                if (mControl.getPlaylistSize() == 13) {
                    mControl.getRepeatMode();
                    return;
                }
                if (callback != null && mCommonAudioBean != null) {
                    callback.onLoaded(mCommonAudioBean);
                }
            } else {
                // A different item first becomes the playing index and is then returned through
                // the callback. Both steps are skipped when the callback or the bean is null.
                if (callback != null && mCommonAudioBean != null) {
                    AudioPlayerManager.getInstance().setPlayingIndex(i);
                    callback.onLoaded(mCommonAudioBean);
                }
            }
        } catch (RemoteException e) {
            // The PlayControl calls go to a remote binder, and a RemoteException is only printed,
            // so the caller gets no callback.
            e.printStackTrace();
        }
    }

    /**
     * 播放
     */
    @Override
    public void play(final BaseActivity activity, final boolean isStartAudioActivity, final AudioLoadCallback callback) {
        // Acts only on SINGLE_LOOP, which restarts the current track, and LIST_LOOP, which
        // advances. Any other play mode does nothing here.
        if (activity != null && activity.canUpdateUi()) {
            PlayControl mControl = SubjectPresenter.getControl();
            PlayMode mPlayMode = AudioPlayerManager.getInstance().getPlayMode();
            try {
                if (mPlayMode == PlayMode.SINGLE_LOOP) {
                    // 单曲循环
                    mControl.seekTo(0L);
                } else if (mPlayMode == PlayMode.LIST_LOOP) {
                    // 列表循环
                    int nextIndex = AudioPlayerManager.getInstance().getPlayingIndex() + 1;
                    int currentSize = AudioPlayerManager.getInstance().getAudioCount();
                    // A one-item list restarts its only track instead of reloading it through
                    // playIndex.
                    if (currentSize == 1) {
                        // 列表只有一首的情况
                        mControl.seekTo(0L);
                        return;
                    }
                    if (nextIndex == currentSize) {
                        // 已经到最后一首
                        nextIndex = 0;
                    }
                    // Example: index 2 in a list of 3 gives next index 3, which equals the size
                    // and wraps to 0 before playIndex runs.
                    playIndex(activity, isStartAudioActivity, mControl, nextIndex, currentSize, callback);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Plays the bean at nextIndex. Network, a non-empty list, an index below currentSize, a
     * non-null bean and a non-empty media id are all required, and failing any of them makes the
     * call a silent no-op.
     */
    private void playIndex(final BaseActivity activity, final boolean isStartAudioActivity, PlayControl mControl, int nextIndex, int currentSize, final AudioLoadCallback callback) {
        if (NetworkAndTextUtils.hasNetworkFromApp()) {
            List<CommonAudioBean> audioList = AudioPlayerManager.getInstance().getAudioList(activity);
            if (audioList != null && !audioList.isEmpty() && nextIndex < currentSize) {
                CommonAudioBean audioBean = audioList.get(nextIndex);
                if (audioBean != null) {
                    String mainId = audioBean.getMainId();
                    String mediaId = audioBean.getMediaId();
                    if (!StringUtils.isEmpty(mediaId)) {
                        // The index is saved before the play attempt, so it stays moved even if
                        // mControl is null or the remote play throws.
                        AudioPlayerManager.getInstance().setPlayingIndex(nextIndex);
                        if (isStartAudioActivity) {
                            // The activity path only hands the bean to the manager. It builds no
                            // Song, saves no play record and does not call the callback.
                            AudioPlayerManager.getInstance().startAudioActivity(audioBean, activity);
                        } else {
                            AudioTypeEnum mAudioTypeEnum = AudioPlayerManager.getInstance().getAudioType();
                            // The Song takes its type from the manager's current audio type, sent
                            // as the numeric value in text form, and the other fields from the
                            // bean.
                            Song song = new Song(audioBean.getMediaId(),
                                    String.valueOf(mAudioTypeEnum.getValue()),
                                    audioBean.getAudioUrl(),
                                    audioBean.getAudioName(),
                                    audioBean.getCoverImage());
                            if (mControl != null) {
                                try {
                                    mControl.play(song);
                                    // If the activity can no longer update its UI, the song still
                                    // plays, but the play button, notification, saved record and
                                    // callback are all skipped.
                                    if (activity != null && activity.canUpdateUi()) {
                                        activity.setPlayButtonState(true);
                                        SubjectPresenter.getNotifyManager().updateSong(song);
                                        CommonPlayInfo mCommonPlayInfo = new CommonPlayInfo();
                                        mCommonPlayInfo.setAudioUrl(audioBean.getAudioUrl());
                                        mCommonPlayInfo.setDetailImageUrl(audioBean.getDetailImageUrl());
                                        mCommonPlayInfo.setTitle(audioBean.getAudioName());
                                        mCommonPlayInfo.setAudioType(mAudioTypeEnum);
                                        mCommonPlayInfo.setCoverImage(audioBean.getCoverImage());
                                        mCommonPlayInfo.setMainId(mainId);
                                        mCommonPlayInfo.setMediaId(mediaId);
                                        // The saved record is what loadShareInfo later reads
                                        // its main id from.
                                        AppPreferences.setCommonPlayInfo(mCommonPlayInfo);
                                        if (callback != null) {
                                            callback.onLoaded(audioBean);
                                        }
                                    }
                                } catch (RemoteException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 文本列表
     *
     * @param activity     {@link BaseActivity}
     */
    @Override
    public void playCourse(final BaseActivity activity, final String courseId, final CourseListCallback callback) {
        // Uses the same guards as playAudio but always shows the blocking dialog, and it only
        // displays the list without starting playback.
        if (activity != null && activity.canUpdateUi() && NetworkAndTextUtils.hasNetworkFromApp()) {
            activity.showLoading("加载中...");
            AudioRequests.loadCourseUnitPlayList(courseId, new ResultCallback<CourseUnitPlayList>() {
                @Override
                public void onSuccess(CourseUnitPlayList courseUnitPlayList) {
                    if (activity != null && activity.canUpdateUi()) {
                        activity.dismissLoadingDialog();
                        if (callback != null) {
                            // onComplete fires before the list is checked, so it runs even when
                            // the returned playlist is null or empty.
                            callback.onComplete();
                        }
                        if (courseUnitPlayList != null && courseUnitPlayList.getAudioList() != null
                                && !courseUnitPlayList.getAudioList().isEmpty()) {
                            courseUnitPlayList.setCourseId(courseId);
                            // The presenter receives the playlist's string form after the course
                            // id has been set on it. A null or empty list shows nothing.
                            activity.getDisplayPresenter().showCoursePlayList(courseUnitPlayList.toString());
                        }
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    if (activity != null && activity.canUpdateUi()) {
                        activity.dismissLoadingDialog();
                    }
                    // The toast is shown whether or not the activity can still update its UI.
                    ToastUtil.show(message);
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo error) {
                    if (activity != null && activity.canUpdateUi()) {
                        activity.dismissLoadingDialog();
                        // A 401 opens login and other errors show their message, both only while
                        // the activity can update its UI.
                        if (error.code == 401) {
                            activity.getDisplayPresenter().toLogin(false);
                        } else {
                            ToastUtil.show(error.message);
                        }
                    }
                }
            });
        }
    }
}
