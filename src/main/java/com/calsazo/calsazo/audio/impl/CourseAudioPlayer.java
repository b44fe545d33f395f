/*
 * Plays the audio units of one course. playAudio fetches the course's unit list and then the
 * chosen unit's details. It turns the units into CommonAudioBean entries, starts the chosen one
 * through the PlayControl from SubjectPresenter and, when showLoading is set, hands the list to
 * AudioPlayerManager. playNext, playPrevious, playAt and play then move through that manager-held
 * list by its playing index, fetching each unit's details again so playback uses the url just
 * returned. All paths share state outside this class: the manager's list and playing index, the
 * CommonPlayInfo saved in AppPreferences, and the static current* fields of AudioStatistics, which
 * are reported before they are overwritten.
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
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.bean.CommonPlayInfo;
import com.calsazo.calsazo.model.bean.CourseUnitPlayListItem;
import com.calsazo.calsazo.model.bean.CourseUnitSimplePlayList;
import com.calsazo.calsazo.model.bean.GXCourseUnitInfo;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.SubjectPresenter;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.LogUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 课程精品课播放器
 */

public class CourseAudioPlayer implements AudioPlayer {

    /**
     * Starts a course unit: sourceId names the course and mediaId the unit to play first. Nothing
     * happens unless the activity can update its UI and the network is up. The method returns null
     * on every path, so results reach the caller only through playback, the saved CommonPlayInfo
     * and the manager. showLoading chooses a blocking loading dialog or just the activity's
     * loading state. It also decides whether the unit list is handed to AudioPlayerManager.
     */
    @Override
    public CommonAudioBean playAudio(final String sourceId, final String mediaId, final AudioTypeEnum type,
                                     final BaseActivity activity, final boolean showLoading) {
        if (activity != null && activity.canUpdateUi()) {
            if (NetworkAndTextUtils.hasNetworkFromApp()) {
                // A blocking dialog for calls from a regular screen; otherwise only the activity's
                // loading flag is raised.
                if (showLoading) {
                    activity.showLoading("加载中...");
                } else {
                    activity.setLoadingState(true);
                }
                // Two requests run in sequence: the course's unit list first, then the details of
                // mediaId. Only the second returns the playable url, cover and statistics fields
                // for the chosen unit.
                AudioRequests.loadSkuAudioList(sourceId, new BaseModel.ResultCallback<CourseUnitSimplePlayList>() {
                    @Override
                    public void onSuccess(CourseUnitSimplePlayList courseUnitSimplePlayList) {
                        // The loading state is cleared as soon as the list arrives, before the
                        // unit request starts, and cleared again when that request finishes.
                        if (activity != null && activity.canUpdateUi()) {
                            activity.dismissLoadingDialog();
                            activity.setLoadingState(false);
                        }
                        // A null or empty unit list ends the flow here without a toast, so nothing
                        // plays and nothing is saved.
                        if (courseUnitSimplePlayList != null && courseUnitSimplePlayList.getAudioList() != null
                                && !courseUnitSimplePlayList.getAudioList().isEmpty()) {
                            // 加载列表后，加载播放地址
                            AudioRequests.loadGXCourseUnitInfo(mediaId, new BaseModel.ResultCallback<GXCourseUnitInfo>() {
                                @Override
                                public void onSuccess(GXCourseUnitInfo gxCourseUnitInfo) {
                                    if (activity != null && activity.canUpdateUi()) {
                                        activity.dismissLoadingDialog();
                                        activity.setLoadingState(false);
                                    }
                                    if (gxCourseUnitInfo != null) {
                                        String audioUrl = gxCourseUnitInfo.getAudioUrl();
                                        // An empty url from the unit details stops with a toast;
                                        // the list is then neither built nor registered and the
                                        // statistics stay untouched.
                                        if (!StringUtils.isEmpty(audioUrl)) {
                                            // 请求成功
                                            courseUnitSimplePlayList.setCourseId(sourceId);
                                            List<CourseUnitPlayListItem> courseUnitPlayListItems = courseUnitSimplePlayList.getAudioList();
                                            List<CommonAudioBean> audioList = new ArrayList<>();
                                            int start = 0;
                                            int size = courseUnitPlayListItems.size();
                                            // Each unit becomes a bean carrying its own list url,
                                            // and every bean takes the detail image of the chosen
                                            // unit. The entry whose unit id equals mediaId gets
                                            // the fetched url and cover and sets start. For ids
                                            // 101, 102, 103 and mediaId "102", start becomes 1.
                                            // With no match start stays 0, and with repeated ids
                                            // the last match wins.
                                            for (int i = 0; i < size; i++) {
                                                CourseUnitPlayListItem item = courseUnitPlayListItems.get(i);
                                                CommonAudioBean bean = new CommonAudioBean();
                                                bean.setAudioName(item.getTitle());
                                                bean.setAudioUrl(item.getAudioUrl());
                                                bean.setMediaId(String.valueOf(item.getUnitId()));
                                                bean.setMainId(sourceId);
                                                bean.setDetailImageUrl(gxCourseUnitInfo.getDetailImageUrl());
                                                // Unit ids are compared as strings, so mediaId must
                                                // be the decimal form of the id; an empty mediaId
                                                // never matches.
                                                if (!StringUtils.isEmpty(mediaId) && String.valueOf(item.getUnitId()).equals(mediaId)) {
                                                    bean.setAudioUrl(audioUrl);
                                                    bean.setCoverImage(gxCourseUnitInfo.getCoverImage());
                                                    start = i;
                                                }
                                                audioList.add(bean);
                                            }
                                            // Must run before AppPreferences.setCommonPlayInfo
                                            // below, because it compares the previously saved play
                                            // info with the new ids to choose which statistics
                                            // report to send.
                                            updateCourseInfo(gxCourseUnitInfo, type, sourceId, mediaId);
                                            // Both branches start the same song. Only this one
                                            // also registers the list with AudioPlayerManager,
                                            // which playNext, playPrevious and playAt later read.
                                            if (showLoading) {
                                                // 界面调用播放

                                                PlayControl playControl = SubjectPresenter.getControl();
                                                if (!audioList.isEmpty()) {
                                                    // start is in range because it is either 0 or an
                                                    // index reached by the loop over a non-empty list.
                                                    CommonAudioBean audioBean = audioList.get(start);
                                                    if (audioBean != null) {
                                                        // The song gets the url fetched for mediaId and the
                                                        // audio type's numeric value as a string.
                                                        Song song = new Song(audioBean.getMediaId(), String.valueOf(type.getValue()),
                                                                audioUrl, audioBean.getAudioName(), audioBean.getCoverImage());
                                                        // Without a PlayControl nothing plays and no play
                                                        // info is saved, but in this branch the list is
                                                        // still registered below.
                                                        if (playControl != null) {
                                                            try {
                                                                playControl.play(song);
                                                                if (activity != null && activity.canUpdateUi()) {
                                                                    activity.setPlayButtonState(true);
                                                                }
                                                                // The saved info mirrors the song just started,
                                                                // together with its course id, so later calls can
                                                                // find what is playing.
                                                                CommonPlayInfo commonPlayInfo = new CommonPlayInfo();
                                                                commonPlayInfo.setAudioUrl(audioUrl);
                                                                commonPlayInfo.setDetailImageUrl(audioBean.getDetailImageUrl());
                                                                commonPlayInfo.setTitle(audioBean.getAudioName());
                                                                commonPlayInfo.setAudioType(type);
                                                                commonPlayInfo.setCoverImage(audioBean.getCoverImage());
                                                                commonPlayInfo.setMainId(sourceId);
                                                                commonPlayInfo.setMediaId(audioBean.getMediaId());
                                                                // Saves what is now playing. updateCourseInfo and
                                                                // loadShareInfo later read it back through
                                                                // AppPreferences.getCommonPlayInfo().
                                                                AppPreferences.setCommonPlayInfo(commonPlayInfo);
                                                                // The notification is given the same song so it
                                                                // shows what the player is playing.
                                                                if (SubjectPresenter.getNotifyManager() != null) {
                                                                    SubjectPresenter.getNotifyManager().updateSong(song);
                                                                }
                                                            } catch (RemoteException e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    }
                                                }
                                                // Registers the whole list with the start index, so
                                                // later navigation knows which entry is playing.
                                                AudioPlayerManager.getInstance().playList(type, sourceId, audioList, start, activity);
                                            } else {
                                                // 播放器界面播放
                                                PlayControl playControl = SubjectPresenter.getControl();
                                                if (!audioList.isEmpty()) {
                                                    CommonAudioBean audioBean = audioList.get(start);
                                                    if (audioBean != null) {
                                                        Song song = new Song(audioBean.getMediaId(), String.valueOf(type.getValue()),
                                                                audioUrl, audioBean.getAudioName(), audioBean.getCoverImage());
                                                        if (playControl != null) {
                                                            try {
                                                                playControl.play(song);
                                                                if (activity != null && activity.canUpdateUi()) {
                                                                    activity.setPlayButtonState(true);
                                                                }
                                                                CommonPlayInfo commonPlayInfo = new CommonPlayInfo();
                                                                commonPlayInfo.setAudioUrl(audioUrl);
                                                                commonPlayInfo.setDetailImageUrl(audioBean.getDetailImageUrl());
                                                                commonPlayInfo.setTitle(audioBean.getAudioName());
                                                                commonPlayInfo.setAudioType(type);
                                                                commonPlayInfo.setCoverImage(audioBean.getCoverImage());
                                                                commonPlayInfo.setMainId(sourceId);
                                                                commonPlayInfo.setMediaId(audioBean.getMediaId());
                                                                AppPreferences.setCommonPlayInfo(commonPlayInfo);
                                                                if (SubjectPresenter.getNotifyManager() != null) {
                                                                    SubjectPresenter.getNotifyManager().updateSong(song);
                                                                }
                                                            } catch (RemoteException e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // 刷新音频播放VM
                                            EventUtil.post("pageCode_refresh_audio_playing_item");
                                        } else {
                                            // The url check failed, so nothing after it ran: no
                                            // statistics change, no play and no refresh event.
                                            ToastUtil.show("播放地址无效！");
                                        }
                                    } else {
                                        ToastUtil.show("获取数据失败");
                                    }
                                }

                                @Override
                                public void onFailure(int code, String msg) {
                                    if (activity != null && activity.canUpdateUi()) {
                                        activity.dismissLoadingDialog();
                                        activity.setLoadingState(false);
                                    }
                                    // Shows msg even when the activity can no longer update its
                                    // UI.
                                    ToastUtil.show(msg);
                                }

                                @Override
                                public void onFailure(NetworkMgr.ErrorInfo error) {
                                    if (activity != null && activity.canUpdateUi()) {
                                        activity.dismissLoadingDialog();
                                        activity.setLoadingState(false);
                                        // A 401 on the unit request opens login only in the
                                        // showLoading flow and shows a toast otherwise. Other
                                        // errors show their message, and nothing is shown once the
                                        // activity cannot update UI.
                                        if (error.code == 401) {
                                            if (showLoading) {
                                                activity.getDisplayPresenter().toLogin(false);
                                            } else {
                                                ToastUtil.show("登录失效了，请重新登录！");
                                            }
                                        } else {
                                            ToastUtil.show(error.message);
                                        }
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (activity != null && activity.canUpdateUi()) {
                            activity.dismissLoadingDialog();
                            activity.setLoadingState(false);
                        }
                        ToastUtil.show(msg);
                    }

                    @Override
                    public void onFailure(NetworkMgr.ErrorInfo error) {
                        if (activity != null && activity.canUpdateUi()) {
                            activity.dismissLoadingDialog();
                            activity.setLoadingState(false);
                            // A 401 on the list request always opens login, whatever showLoading
                            // is.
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
        // Every path ends here with null; the requests above finish later on their own callbacks.
        return null;
    }

    // 修改统计状态
    private void updateCourseInfo(GXCourseUnitInfo info, AudioTypeEnum type, String sourceId, String mediaId) {
        // Statistics labels: the course name becomes the page code and the unit title goes to
        // currentSourceId. currentSourceName gets "试听" for free units and "付费" otherwise.
        String pageId = info.getCourseName();
        String sourceName = info.getTitle();
        String sourceType = info.isFree() ? "试听" : "付费";
        // 修改统计状态
        AudioTypeEnum audioTypeEnum = AudioPlayerManager.getInstance().getAudioType();
        // The manager's audio type still belongs to what played before, because playAudio
        // registers the new list only after this call.
        if (audioTypeEnum == type) {
            // 当前播放列表和统计播放列表类型相同，检查播放书籍主键相同修改统计状态，否则修改播放状态
            CommonPlayInfo commonPlayInfo = AppPreferences.getCommonPlayInfo();
            // With the same type, a report is sent only when the saved play info is absent or
            // names another course or unit; replaying the saved unit sends none.
            if (commonPlayInfo == null || !commonPlayInfo.getMainId().equals(sourceId) || !commonPlayInfo.getMediaId().equals(mediaId)) {
                // 播放音频不一致
                // 检测当前音频是否已经播放完成，如果播放完成后，及时提交统计信息
                AudioStatistics.reportCurrentBookPlayProgress();
            }
        } else {
            // 启动播放之前检测上一次的播放类型
            if (AudioStatistics.isBookType(audioTypeEnum)) {
                // 检测完毕后上传当前播放书籍
                AudioStatistics.reportBookPlay();
            } else if (AudioStatistics.isUnknownType(audioTypeEnum) || AudioStatistics.isGuoxueEarList(audioTypeEnum)) {
                // 未知和偏向列表，检测定时状态
                AudioStatistics.startTiming();
            } else {
                // 其它播放类型，检测完毕后如果播放完成及时上传
                AudioStatistics.reportCurrentBookPlayProgress();
            }
        }
        // The current* fields are overwritten only after the report calls above, so those reports
        // still see the previous course and unit.
        AudioStatistics.currentBookCode = sourceId;
        AudioStatistics.currentAudioCode = mediaId;
        AudioStatistics.currentPageCode = pageId;
        AudioStatistics.currentSourceId = sourceName;
        AudioStatistics.currentSourceName = sourceType;
        // currentIsVideo receives the unit's purchased flag.
        AudioStatistics.currentIsVideo = info.isPurchased();
    }

    /**
     * Does nothing for course audio; the callback is never called.
     */
    @Override
    public void toggleCollect(BaseActivity activity, CollectCallback callback) {
    }

    /**
     * Does nothing for course audio; the callback is never called.
     */
    @Override
    public void playVideo(BaseActivity activity, PlaybackCallback callback) {
    }

    /**
     * Does nothing for course audio; the callback is never called.
     */
    @Override
    public void playCourse(final BaseActivity activity, final String percent, final CourseListCallback callback) {

    }

    /**
     * Loads share info for the saved course and returns it through
     * callback.onResult.
     */
    @Override
    public void loadShareInfo(final BaseActivity activity, final PlayInfoCallback callback) {
        // Returns silently when the activity cannot update UI, there is no network, no play info
        // is saved, or its main id is empty. The request uses the saved course id, not one passed
        // in.
        if (activity != null && activity.canUpdateUi()) {
            final CommonPlayInfo commonPlayInfo = AppPreferences.getCommonPlayInfo();
            if (!NetworkAndTextUtils.hasNetworkFromApp()) {
                // 检测网络
                return;
            }
            if (commonPlayInfo != null) {
                if (!StringUtils.isEmpty(commonPlayInfo.getMainId())) {
                    // 显示加载中
                    activity.showLoading("正在加载中...");
                    AudioRequests.loadGXCourseShareInfo(commonPlayInfo.getMainId(), new BaseModel.ResultCallback() {
                        @Override
                        public void onSuccess(Object o) {
                            // The response arrives as a raw map and code is cast to Double, so its
                            // numbers must be parsed as doubles; a code of 0.0 means success.
                            Map map = (Map) o;
                            double code = (Double) map.get("code");
                            String msg = (String) map.get("msg");
                            if (activity != null && activity.canUpdateUi()) {
                                activity.dismissLoadingDialog();
                                if (code == 0.0) {
                                    Map data = (Map) map.get("data");
                                    if (data != null) {
                                        if (callback != null) {
                                            // data is wrapped in a JSONObject for the callback; a
                                            // null data map or a non-zero code shows msg instead.
                                            callback.onResult(new JSONObject(data));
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
                                    // 登录超时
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
    }

    /**
     * Moves to the following entry of the manager's list: index = playingIndex + 1, wrapping to 0
     * at the end, so with 5 entries playing index 4 gives 5 and then 0. Without network nothing
     * happens.
     */
    @Override
    public void playNext(final BaseActivity activity, final AudioLoadCallback callback) {
        // 判断网络
        if (NetworkAndTextUtils.hasNetworkFromApp()) {
            // 检测网络
            int currentIndex = AudioPlayerManager.getInstance().getPlayingIndex() + 1;
            int size = AudioPlayerManager.getInstance().getAudioCount();
            // An empty list returns quietly; a one-entry list shows "当前播放的已经是最后一首" and returns
            // instead of wrapping onto itself.
            if (size == 0 || checkSingleItem(size, "当前播放的已经是最后一首")) return;
            if (currentIndex == size) {
                currentIndex = 0;
            }
            final int index = currentIndex;
            // get(index) needs getAudioList to hold at least getAudioCount entries, since index
            // comes from that count.
            List<CommonAudioBean> commonAudioBeans = AudioPlayerManager.getInstance().getAudioList(activity);
            final CommonAudioBean commonAudioBean = commonAudioBeans.get(index);
            if (commonAudioBean != null) {
                final String mediaId = commonAudioBean.getMediaId();
                final String mainId = commonAudioBean.getMainId();
                // An entry without a media id is skipped silently and the playing index stays as
                // it was.
                if (!StringUtils.isEmpty(mediaId)) {
                    // 显示加载中
                    activity.showLoading("加载中...");
                    // The entry's stored url is not used; the unit is fetched again so playback
                    // gets the url the server returns now.
                    AudioRequests.loadGXCourseUnitInfo(mediaId, new BaseModel.ResultCallback<GXCourseUnitInfo>() {
                        @Override
                        public void onSuccess(GXCourseUnitInfo gxCourseUnitInfo) {
                            if (activity != null && activity.canUpdateUi()) {
                                if (gxCourseUnitInfo != null) {
                                    String audioUrl = gxCourseUnitInfo.getAudioUrl();
                                    if (!StringUtils.isEmpty(audioUrl)) {
                                        CommonAudioBean bean = new CommonAudioBean();
                                        bean.setMainId(mainId);
                                        bean.setAudioName(gxCourseUnitInfo.getTitle());
                                        bean.setMediaId(mediaId);
                                        bean.setAudioUrl(audioUrl);
                                        bean.setCoverImage(gxCourseUnitInfo.getCoverImage());
                                        bean.setDetailImageUrl(gxCourseUnitInfo.getDetailImageUrl());
                                        // Reports the outgoing unit's progress before the
                                        // statistics fields switch to this unit.
                                        updateStaticState(gxCourseUnitInfo, mediaId);
                                        if (callback != null && commonAudioBean != null) {
                                            // The playing index moves and the entry's url is
                                            // updated only when a callback is present; without one
                                            // only the statistics change.
                                            AudioPlayerManager.getInstance().setPlayingIndex(index);
                                            commonAudioBean.setAudioUrl(audioUrl);
                                            // The callback receives the new bean built from the
                                            // response, not the list entry.
                                            callback.onLoaded(bean);
                                            // 刷新音频播放VM
                                            EventUtil.post("pageCode_refresh_audio_playing_item");
                                        }
                                    } else {
                                        activity.dismissLoadingDialog();
                                        ToastUtil.show("播放地址无效！");
                                    }
                                } else {
                                    activity.dismissLoadingDialog();
                                    ToastUtil.show("获取数据失败");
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
    }

    /**
     * Shows message and returns true only for a one-entry list, so callers stop instead of
     * wrapping onto the same entry. Any other size, including 0, gives false.
     */
    private boolean checkSingleItem(int size, String message) {
        if (size == 1) {
            ToastUtil.show(message);
            return true;
        }
        return false;
    }

    /**
     * Mirrors playNext in the other direction: index = playingIndex - 1, wrapping from -1 to size
     * - 1, so with 5 entries playing index 0 goes to 4. Empty and one-entry lists are handled the
     * same way, with "当前播放的已经是第一首" as the message.
     */
    @Override
    public void playPrevious(final BaseActivity activity, final AudioLoadCallback callback) {
        // 判断网络
        if (NetworkAndTextUtils.hasNetworkFromApp()) {
            // 检测网络
            int currentIndex = AudioPlayerManager.getInstance().getPlayingIndex() - 1;
            int size = AudioPlayerManager.getInstance().getAudioCount();
            if (size == 0 || checkSingleItem(size, "当前播放的已经是第一首")) return;
            if (currentIndex == -1) {
                currentIndex = size - 1;
            }
            final int index = currentIndex;
            List<CommonAudioBean> commonAudioBeans = AudioPlayerManager.getInstance().getAudioList(activity);
            // Same precondition as in playNext: the list must hold getAudioCount entries.
            final CommonAudioBean commonAudioBean = commonAudioBeans.get(index);
            if (commonAudioBean != null) {
                final String mediaId = commonAudioBean.getMediaId();
                final String mainId = commonAudioBean.getMainId();
                if (!StringUtils.isEmpty(mediaId)) {
                    // 显示加载中
                    activity.showLoading("加载中...");
                    AudioRequests.loadGXCourseUnitInfo(mediaId, new BaseModel.ResultCallback<GXCourseUnitInfo>() {
                        @Override
                        public void onSuccess(GXCourseUnitInfo gxCourseUnitInfo) {
                            if (activity != null && activity.canUpdateUi()) {
                                if (gxCourseUnitInfo != null) {
                                    String audioUrl = gxCourseUnitInfo.getAudioUrl();
                                    if (!StringUtils.isEmpty(audioUrl)) {
                                        CommonAudioBean bean = new CommonAudioBean();
                                        bean.setMainId(mainId);
                                        bean.setAudioName(gxCourseUnitInfo.getTitle());
                                        bean.setMediaId(mediaId);
                                        bean.setAudioUrl(audioUrl);
                                        bean.setCoverImage(gxCourseUnitInfo.getCoverImage());
                                        bean.setDetailImageUrl(gxCourseUnitInfo.getDetailImageUrl());
                                        // Same order as in playNext: report the outgoing unit,
                                        // switch statistics, then move the index and store the
                                        // url.
                                        updateStaticState(gxCourseUnitInfo, mediaId);
                                        if (callback != null && commonAudioBean != null) {
                                            AudioPlayerManager.getInstance().setPlayingIndex(index);
                                            commonAudioBean.setAudioUrl(audioUrl);
                                            callback.onLoaded(bean);
                                            // 刷新音频播放VM
                                            EventUtil.post("pageCode_refresh_audio_playing_item");
                                        }
                                    } else {
                                        activity.dismissLoadingDialog();
                                        ToastUtil.show("播放地址无效！");
                                    }
                                } else {
                                    activity.dismissLoadingDialog();
                                    ToastUtil.show("获取数据失败");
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
    }

    /**
     * Reports the current unit's progress first, so it is counted under the old statistics fields.
     * It then labels the new unit free ("试听") or paid ("付费") and records it.
     */
    private void updateStaticState(GXCourseUnitInfo gxCourseUnitInfo, String mediaId) {
        // 检测当前音频是否已经播放完成，如果播放完成后，及时提交统计信息
        AudioStatistics.reportCurrentBookPlayProgress();
        String sourceType = gxCourseUnitInfo.isFree() ? "试听" : "付费";
        updatePlayState(gxCourseUnitInfo, sourceType, mediaId);
    }

    /**
     * Updates only the unit-level statistics fields; currentBookCode and currentPageCode keep the
     * course-level values set by updateCourseInfo.
     */
    private void updatePlayState(GXCourseUnitInfo info, String sourceType, String mediaId) {
        AudioStatistics.currentAudioCode = mediaId;
        AudioStatistics.currentSourceId = info.getTitle();
        AudioStatistics.currentSourceName = sourceType;
        AudioStatistics.currentIsVideo = info.isPurchased();
    }

    /**
     * Plays the entry at index of the manager's list; index must be valid for get even when no
     * request follows. mainId and mediaId come from the caller and go into the new bean as given.
     */
    @Override
    public void playAt(final String mainId, final String mediaId, final int index,
                       final BaseActivity activity, final AudioLoadCallback callback) {
        List<CommonAudioBean> commonAudioBeans = AudioPlayerManager.getInstance().getAudioList(activity);
        // The entry is read before any branch, so an index outside the list throws here.
        final CommonAudioBean commonAudioBean = commonAudioBeans.get(index);
        int playingIndex = AudioPlayerManager.getInstance().getPlayingIndex();
        PlayControl playControl = SubjectPresenter.getControl();
        try {
            // Picking the entry already playing sends no request. The outcome depends on
            // playControl.getPlaylistSize(): 10 does nothing, 11 seeks to the start, 13 only calls
            // getRepeatMode, and any other value passes the existing entry to the callback. A null
            // PlayControl does nothing.
            if (playingIndex == index) {
                // 选中的是当前播放项，按播放器状态处理
                if (playControl != null && playControl.getPlaylistSize() != 10) {
                    if (playControl.getPlaylistSize() == 11) {
                        playControl.seekTo(0);
                    } else if (playControl.getPlaylistSize() == 13) {
                        playControl.getRepeatMode();
                    } else if (callback != null && commonAudioBean != null) {
                        callback.onLoaded(commonAudioBean);
                    }
                }
            } else if (!StringUtils.isEmpty(mediaId)) {
                // 显示加载中
                activity.showLoading("加载中...");
                // Unlike playNext and playPrevious, a successful response dismisses the loading
                // dialog before the url is checked.
                AudioRequests.loadGXCourseUnitInfo(mediaId, new BaseModel.ResultCallback<GXCourseUnitInfo>() {
                    @Override
                    public void onSuccess(GXCourseUnitInfo gxCourseUnitInfo) {
                        if (activity != null && activity.canUpdateUi()) {
                            activity.dismissLoadingDialog();
                            if (gxCourseUnitInfo != null) {
                                String audioUrl = gxCourseUnitInfo.getAudioUrl();
                                if (!StringUtils.isEmpty(audioUrl)) {
                                    CommonAudioBean bean = new CommonAudioBean();
                                    bean.setMainId(mainId);
                                    bean.setAudioName(gxCourseUnitInfo.getTitle());
                                    bean.setMediaId(mediaId);
                                    bean.setAudioUrl(audioUrl);
                                    bean.setCoverImage(gxCourseUnitInfo.getCoverImage());
                                    bean.setDetailImageUrl(gxCourseUnitInfo.getDetailImageUrl());
                                    // Same update order as playNext: report the outgoing unit,
                                    // then switch statistics.
                                    updateStaticState(gxCourseUnitInfo, mediaId);
                                    if (callback != null) {
                                        // The playing index and stored url change only when both
                                        // the callback and the list entry exist.
                                        if (commonAudioBean != null) {
                                            AudioPlayerManager.getInstance().setPlayingIndex(index);
                                            commonAudioBean.setAudioUrl(audioUrl);
                                            callback.onLoaded(bean);
                                            // 刷新音频播放VM
                                            EventUtil.post("pageCode_refresh_audio_playing_item");
                                        }
                                    }
                                } else {
                                    ToastUtil.show("播放地址无效！");
                                }
                            } else {
                                ToastUtil.show("获取数据失败");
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
                            if (error.code == 401) {
                                activity.getDisplayPresenter().toLogin(false);
                            } else {
                                ToastUtil.show(error.message);
                            }
                        }
                    }
                });
            }

        } catch (RemoteException e) {
            // Only the PlayControl calls on the current-entry path can throw here; the request's
            // callbacks run later, outside this try.
            e.printStackTrace();
        }
    }

    /**
     * Starts whatever should follow in the current play mode. Only SINGLE_LOOP and LIST_LOOP act;
     * any other mode returns without doing anything. showLoading chooses between opening the
     * player screen and starting playback in place.
     */
    @Override
    public void play(final BaseActivity activity, final boolean showLoading, final AudioLoadCallback callback) {
        if (activity != null && activity.canUpdateUi()) {
            PlayControl playControl = SubjectPresenter.getControl();
            PlayMode playMode = AudioPlayerManager.getInstance().getPlayMode();
            // Debug output only: logs whether the mode is single loop.
            LogUtil.debug("size!!!!!!!!" + (playMode == PlayMode.SINGLE_LOOP));
            try {
                // Single loop reports the current unit's play, then restarts the same song from
                // position 0 without fetching anything.
                if (playMode == PlayMode.SINGLE_LOOP) {
                    // 单曲播放,清空当前播放，进行再次播放
                    AudioStatistics.reportCurrentBookPlay();
                    playControl.seekTo(0);
                } else if (playMode == PlayMode.LIST_LOOP) {
                    // 定位下一首
                    int currentIndex = AudioPlayerManager.getInstance().getPlayingIndex() + 1;
                    // The index wraps as in playNext: with 3 entries and playing index 2, it
                    // becomes 3 and then 0.
                    int size = AudioPlayerManager.getInstance().getAudioCount();
                    LogUtil.debug("size!!!!!!!!" + size + "  index " + currentIndex);
                    // A one-entry list is restarted like single loop instead of being fetched
                    // again.
                    if (size == 1) {
                        AudioStatistics.reportCurrentBookPlay();
                        playControl.seekTo(0);
                    } else {
                        if (currentIndex == size) {
                            currentIndex = 0;
                        }
                        List<CommonAudioBean> audioList = AudioPlayerManager.getInstance().getAudioList(activity);
                        // Reads the entry only when the list exists, is non-empty and the index
                        // lies below the count.
                        if (audioList != null && !audioList.isEmpty() && currentIndex < size) {
                            CommonAudioBean commonAudioBean = audioList.get(currentIndex);
                            if (commonAudioBean != null) {
                                final String mainId = commonAudioBean.getMainId();
                                final String mediaId = commonAudioBean.getMediaId();
                                final int index = currentIndex;
                                if (!StringUtils.isEmpty(mediaId)) {
                                    if (showLoading) {
                                        // 显示加载中
                                        activity.showLoading("加载中...");
                                    }
                                    // 加载当前播放地址，并播放
                                    AudioRequests.loadGXCourseUnitInfo(mediaId, new BaseModel.ResultCallback<GXCourseUnitInfo>() {
                                        @Override
                                        public void onSuccess(GXCourseUnitInfo gxCourseUnitInfo) {
                                            if (activity != null && activity.canUpdateUi()) {
                                                activity.dismissLoadingDialog();
                                            }
                                            if (gxCourseUnitInfo != null) {
                                                String audioUrl = gxCourseUnitInfo.getAudioUrl();
                                                if (!StringUtils.isEmpty(audioUrl)) {
                                                    CommonAudioBean bean = new CommonAudioBean();
                                                    bean.setMainId(mainId);
                                                    bean.setAudioName(gxCourseUnitInfo.getTitle());
                                                    bean.setMediaId(mediaId);
                                                    bean.setAudioUrl(audioUrl);
                                                    bean.setCoverImage(gxCourseUnitInfo.getCoverImage());
                                                    bean.setDetailImageUrl(gxCourseUnitInfo.getDetailImageUrl());
                                                    // The index moves before reporting.
                                                    // reportCurrentBookPlay and updatePlayState then
                                                    // switch statistics to the new unit, without the
                                                    // progress report that playNext sends.
                                                    AudioPlayerManager.getInstance().setPlayingIndex(index);
                                                    //报备统计播放
                                                    AudioStatistics.reportCurrentBookPlay();
                                                    String sourceType = gxCourseUnitInfo.isFree() ? "试听" : "付费";
                                                    updatePlayState(gxCourseUnitInfo, sourceType, mediaId);
                                                    // With showLoading the bean goes to
                                                    // startAudioActivity and nothing is played here;
                                                    // otherwise the song starts directly.
                                                    if (showLoading) {
                                                        // 跳转到播放器
                                                        AudioPlayerManager.getInstance().startAudioActivity(bean, activity);
                                                    } else {
                                                        // 设置播放
                                                        PlayControl playControl = SubjectPresenter.getControl();
                                                        // The song's type is the manager's current audio
                                                        // type, because play stays within the registered
                                                        // list.
                                                        AudioTypeEnum audioType = AudioPlayerManager.getInstance().getAudioType();
                                                        Song song = new Song(bean.getMediaId(), String.valueOf(audioType.getValue()),
                                                                audioUrl, bean.getAudioName(), bean.getCoverImage());
                                                        if (playControl != null) {
                                                            try {
                                                                playControl.play(song);
                                                                // The notification update, saved play info and
                                                                // callback happen only while the activity can update
                                                                // UI; playback itself has already started.
                                                                if (activity != null && activity.canUpdateUi()) {
                                                                    activity.setPlayButtonState(true);
                                                                    SubjectPresenter.getNotifyManager().updateSong(song);
                                                                    CommonPlayInfo commonPlayInfo = new CommonPlayInfo();
                                                                    commonPlayInfo.setAudioUrl(bean.getAudioUrl());
                                                                    commonPlayInfo.setDetailImageUrl(bean.getDetailImageUrl());
                                                                    commonPlayInfo.setTitle(bean.getAudioName());
                                                                    commonPlayInfo.setAudioType(audioType);
                                                                    commonPlayInfo.setCoverImage(bean.getCoverImage());
                                                                    commonPlayInfo.setMainId(mainId);
                                                                    commonPlayInfo.setMediaId(mediaId);
                                                                    AppPreferences.setCommonPlayInfo(commonPlayInfo);
                                                                    // Only the in-place path calls the callback; the
                                                                    // player-screen path does not.
                                                                    if (callback != null) {
                                                                        // 跳转到下一首
                                                                        callback.onLoaded(bean);
                                                                    }
                                                                }
                                                            } catch (RemoteException e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    }
                                                    // 刷新音频播放VM
                                                    EventUtil.post("pageCode_refresh_audio_playing_item");
                                                } else {
                                                    ToastUtil.show("播放地址无效！");
                                                }
                                            } else {
                                                ToastUtil.show("获取数据失败");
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
                                                if (error.code == 401) {
                                                    // A 401 mirrors playAudio: login when showLoading is
                                                    // set, a toast otherwise.
                                                    if (showLoading) {
                                                        activity.getDisplayPresenter().toLogin(false);
                                                    } else {
                                                        ToastUtil.show("登录失效了，请重新登录！");
                                                    }
                                                } else {
                                                    ToastUtil.show(error.message);
                                                }
                                            }
                                        }
                                    });
                                }
                            }

                        }
                    }
                }
            } catch (RemoteException e) {
                // Catches failures from the remote seekTo calls in the loop modes; the fetch path
                // reports its own errors through its callbacks.
                e.printStackTrace();
            }
        }
    }
}
