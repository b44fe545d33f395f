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
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 实现音频播放的类
 */
public class AudioPlayerImpl implements AudioPlayer {

    @Override
    public CommonAudioBean playAudio(final String mainId, final String mediaId, final AudioTypeEnum type, final BaseActivity activity, final boolean needFillList) {
        // Nothing is requested without a live activity that can update the UI and a network
        // connection; the caller gets null at once.
        if (activity == null || !activity.canUpdateUi() || !NetworkAndTextUtils.hasNetworkFromApp()) {
            return null;
        }
        // The full-list flow blocks with a loading dialog, while the quick-switch flow only marks
        // the control as loading.
        if (needFillList) {//需要填充播放列表
            activity.showLoading("加载中...");
        } else { //不需要填充播放列表
            activity.setLoadingState(true);
        }
        // Two chained requests: first the course's audio list, then the selected unit's detail.
        // The unit detail supplies the playable URL and images that the list entries lack. Nothing
        // plays unless both succeed.
        AudioRequests.loadSkuAudioList(mainId, new BaseModel.ResultCallback<CourseUnitSimplePlayList>() {
            @Override
            public void onSuccess(final CourseUnitSimplePlayList simplePlayList) {
                // The inner request clears the loading UI again. The quick-switch flow relies on
                // that second clear after the first request.
                if (activity != null && activity.canUpdateUi()) {
                    activity.dismissLoadingDialog();
                    activity.setLoadingState(false);//设置控件加载状态false
                }
                // An empty or missing list ends the flow silently, after the loading UI has
                // already been cleared.
                if (simplePlayList == null || simplePlayList.getAudioList() == null || simplePlayList.getAudioList().isEmpty()) {
                    return;
                }
                AudioRequests.loadGXCourseUnitInfo(mediaId, new BaseModel.ResultCallback<GXCourseUnitInfo>() {
                    @Override
                    public void onSuccess(GXCourseUnitInfo gxCourseUnitInfo) {
                        if (activity != null && activity.canUpdateUi()) {
                            activity.dismissLoadingDialog();
                            activity.setLoadingState(false);
                        }
                        if (gxCourseUnitInfo == null) {
                            ToastUtil.show("获取数据失败");
                            return;
                        }
                        final String audioUrl = gxCourseUnitInfo.getAudioUrl();//获取播放地址
                        if (StringUtils.isEmpty(audioUrl)) {
                            ToastUtil.show("播放地址无效！");
                            return;
                        }
                        simplePlayList.setCourseId(mainId);
                        final List<CourseUnitPlayListItem> unitList = simplePlayList.getAudioList();
                        // Defaults to 0 when mediaId matches no unit, so playback starts from the
                        // first entry.
                        int currentPlayIndex = 0;
                        final List<CommonAudioBean> musicList = new ArrayList<>();
                        for (int i = 0, size = unitList.size(); i < size; i++) {
                            final CourseUnitPlayListItem audio = unitList.get(i);
                            final CommonAudioBean audioBean = new CommonAudioBean();
                            audioBean.setAudioName(audio.getTitle());//标题
                            audioBean.setAudioUrl(audio.getAudioUrl());//播放地址
                            audioBean.setMediaId(String.valueOf(audio.getUnitId()));//课程ID
                            audioBean.setMainId(mainId);//主App课程ID
                            // Every entry shares the selected unit's detail image, since only that
                            // unit's detail was fetched.
                            audioBean.setDetailImageUrl(gxCourseUnitInfo.getDetailImageUrl());
                            // Only the matching unit gets the freshly fetched URL and cover image.
                            // The other entries keep the list URL and have no cover until they are
                            // fetched themselves.
                            if (!StringUtils.isEmpty(mediaId) && String.valueOf(audio.getUnitId()).equals(mediaId)) {
                                audioBean.setAudioUrl(audioUrl);//播放地址
                                audioBean.setCoverImage(gxCourseUnitInfo.getCoverImage());
                                currentPlayIndex = i;
                            }
                            musicList.add(audioBean);
                        }
                        //课程信息
                        prepareAudioPlayback(gxCourseUnitInfo, type, mainId, mediaId);
                        // With needFillList the whole list goes to AudioPlayerManager, which owns
                        // playback. Without it only the selected song is sent straight to the
                        // remote player, and the manager's list is left as it was.
                        if (needFillList) {//需要填充播放列表
                            AudioPlayerManager.getInstance().playList(type, mainId, musicList, currentPlayIndex, activity);//把播放列表传入AudioPlayerManager中
                        } else {//不需要填充播放列表
                            PlayControl playControl = SubjectPresenter.getControl();
                            if (!musicList.isEmpty()) {
                                final CommonAudioBean playBean = musicList.get(currentPlayIndex);
                                if (playBean != null) {
                                    // The song is keyed by the unit's mediaId and carries the
                                    // business type as a string.
                                    final Song song = new Song(playBean.getMediaId(), String.valueOf(type.getValue()), audioUrl, playBean.getAudioName(), playBean.getCoverImage());
                                    if (playControl != null) {
                                        try {
                                            playControl.play(song);//播放音频
                                            if (activity != null && activity.canUpdateUi()) {
                                                activity.setPlayButtonState(true);//设置播放按钮状态开始播放
                                            }
                                            CommonPlayInfo commonPlayInfo = new CommonPlayInfo();
                                            commonPlayInfo.setAudioUrl(audioUrl);//音频播放地址
                                            commonPlayInfo.setDetailImageUrl(playBean.getDetailImageUrl());
                                            commonPlayInfo.setTitle(playBean.getAudioName());//标题
                                            commonPlayInfo.setAudioType(type);//音频类型
                                            commonPlayInfo.setCoverImage(playBean.getCoverImage());//封面图片
                                            commonPlayInfo.setMainId(mainId);//主App课程ID
                                            commonPlayInfo.setMediaId(playBean.getMediaId());//课程ID
                                            // The now-playing record is saved only after the
                                            // remote play call returns without a RemoteException.
                                            // prepareAudioPlayback compares against this record on
                                            // the next call.
                                            AppPreferences.setCommonPlayInfo(commonPlayInfo);//保存正在播放的内容
                                            if (SubjectPresenter.getNotifyManager() != null) {
                                                SubjectPresenter.getNotifyManager().update(song);//刷新播放通知
                                            }
                                        } catch (RemoteException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                        // Posted even when no remote control was available, so listeners refresh
                        // the playing-item highlight in every case.
                        EventUtil.post("pageCode_refresh_audio_playing_item");
                    }

                    @Override
                    public void onFailure(int retCode, String errMsg) {
                        if (activity != null && activity.canUpdateUi()) {
                            activity.dismissLoadingDialog();
                            activity.setLoadingState(false);
                        }
                        ToastUtil.show(errMsg);
                    }

                    @Override
                    public void onFailure(NetworkMgr.ErrorInfo error) {
                        if (activity != null && activity.canUpdateUi()) {
                            activity.dismissLoadingDialog();
                            activity.setLoadingState(false);
                            // A 401 sends the full-list flow to login, while the quick-switch flow
                            // only shows a toast and stays on the page.
                            if (error.code == 401) {
                                if (needFillList) {//需要填充播放列表
                                    activity.getDisplayPresenter().toLogin(false);
                                } else { //不需要填充播放列表
                                    ToastUtil.show("登录失效了，请重新登录！");
                                }
                            } else {
                                ToastUtil.show(error.message);
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(int retCode, String errMsg) {
                if (activity != null && activity.canUpdateUi()) {
                    activity.dismissLoadingDialog();
                    activity.setLoadingState(false);
                }
                ToastUtil.show(errMsg);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                if (activity != null && activity.canUpdateUi()) {
                    activity.dismissLoadingDialog();
                    activity.setLoadingState(false);
                    if (error.code == 401) {
                        activity.getDisplayPresenter().toLogin(false);
                    } else {
                        ToastUtil.show(error.message);
                    }
                }
            }
        });
        // The result arrives asynchronously through the callbacks, so this method always returns
        // null.
        return null;
    }

    private void prepareAudioPlayback(GXCourseUnitInfo courseUnitInfo, final AudioTypeEnum type, final String mainId, final String mediaId) {
        String courseName = courseUnitInfo.getCourseName();//课程名称
        String audioName = courseUnitInfo.getTitle();//音频名称
        // The resource label is "试听" for free units and "付费" for paid ones. The same mapping is
        // repeated in startPlayback and in play.
        String courseResource = courseUnitInfo.isFree() ? "试听" : "付费";//资源来源-免费/付费
        //播放器当前的业务类型
        final AudioTypeEnum audioTypeEnum = AudioPlayerManager.getInstance().getAudioType();
        // Statistics follow the player's current business type. Within the same type, a new
        // session starts only when the saved now-playing record is missing or differs in mainId or
        // mediaId. Replaying the same unit keeps its session.
        if (audioTypeEnum == type) { //当前资源和播放器中的业务类型一致
            //当前正在播出的内容和本次播出的内容是否相同，如果相同，不更新播放统计
            CommonPlayInfo currentPlayInfo = AppPreferences.getCommonPlayInfo();
            // A saved record with a null mainId or mediaId would throw here. The record is written
            // only after a remote play in this class, always with both ids set.
            if (currentPlayInfo == null || !currentPlayInfo.getMainId().equals(mainId) || !currentPlayInfo.getMediaId().equals(mediaId)) {
                AudioStatistics.startNewSession();
            }
        } else { //当前资源和播放器中的业务类型不一致
            if (AudioStatistics.isFlushType(audioTypeEnum)) {
                AudioStatistics.endSession();
            } else if (AudioStatistics.isSaveType(audioTypeEnum) || AudioStatistics.isResumeType(audioTypeEnum)) {
                AudioStatistics.saveSession();
            } else {
                AudioStatistics.startNewSession();
            }
        }
        //更新播放统计对象
        AudioStatistics.mainId = mainId;
        AudioStatistics.mediaId = mediaId;
        AudioStatistics.courseName = courseName;
        AudioStatistics.audioName = audioName;
        AudioStatistics.resourceType = courseResource;
        AudioStatistics.purchased = courseUnitInfo.isPurchased();
    }

    @Override
    public void toggleCollect(BaseActivity activity, CollectCallback collectCallback) {
    }

    @Override
    public void loadShareInfo(final BaseActivity activity, final PlayInfoCallback infoCallback) {
        if (activity == null || !activity.canUpdateUi()) {
            return;
        }
        CommonPlayInfo currentPlayInfo = AppPreferences.getCommonPlayInfo();
        // Does nothing when there is no network or no saved now-playing course, since the share
        // info is keyed by that course's mainId.
        if (!NetworkAndTextUtils.hasNetworkFromApp() || currentPlayInfo == null || StringUtils.isEmpty(currentPlayInfo.getMainId())) {
            return;
        }
        activity.showLoading("正在加载中...");
        AudioRequests.loadGXCourseShareInfo(currentPlayInfo.getMainId(), new BaseModel.ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                // The untyped callback returns the raw parsed map. Numeric JSON values arrive as
                // Double here, so code is read as a double and 0 means success.
                final Map param = (Map) data;
                final double code;//code非0表示不成功
                code = (Double) param.get("code");
                final String msg = (String) param.get("msg");
                if (activity != null && activity.canUpdateUi()) {
                    activity.dismissLoadingDialog();
                    // The toast, the data payload and the callback are all skipped when the
                    // activity can no longer update its UI.
                    if (code == 0) {
                        final Map data1 = (Map) param.get("data");
                        if (data1 == null) {
                            ToastUtil.show(msg);
                            return;
                        }
                        // The payload map is wrapped in a JSONObject before it goes to the
                        // callback.
                        final JSONObject jsonObject = new JSONObject(data1);
                        if (infoCallback != null) {
                            infoCallback.onInfoLoaded(jsonObject);
                        }
                        return;
                    }
                    ToastUtil.show(msg);
                }
            }

            @Override
            public void onFailure(int retCode, String errMsg) {
                if (activity != null && activity.canUpdateUi()) {
                    activity.dismissLoadingDialog();
                }
                ToastUtil.show(errMsg);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                if (activity != null && activity.canUpdateUi()) {
                    activity.dismissLoadingDialog();
                    if (error != null && error.code == 401) {
                        // On 401 the user settings are reset before the login page opens.
                        XApplication.initUserSettings(false);
                        activity.getDisplayPresenter().toLogin(false);//重新登录
                    } else {
                        ToastUtil.show(error.message);
                    }
                }
            }
        });
    }

    /**
     * 播放列表只有一首时弹出提示
     *
     * @param code          播放列表数量
     * @param toastMessage  弹出提示信息
     * @return              true表示已提示
     */
    private boolean handleErrorCode(final int code, final String toastMessage) {
        // Only a count of exactly 1 is handled here; 0 and larger counts return false and the
        // caller goes on.
        if (code == 1) { //播放列表只有一首
            ToastUtil.show(toastMessage);
            return true;
        }
        return false;
    }

    @Override
    public void playNext(final BaseActivity activity, final AudioLoadCallback audioLoadCallback) {
        if (!NetworkAndTextUtils.hasNetworkFromApp()) {
            return;
        }
        // The index after the current one; when the current item is the last, this equals the list
        // size and wraps to 0 below. Example: size 5 with current 4 gives 5, which wraps to 0.
        final int playIndex = AudioPlayerManager.getInstance().getCurrentIndex() + 1;
        final int totalCount = AudioPlayerManager.getInstance().getPlayListSize();//获取播放列表数量
        // A list of exactly one item shows the toast and stops, so next never reloads the item
        // already playing. An empty list stops silently; larger sizes go on to the wrap logic.
        if (totalCount == 0 || handleErrorCode(totalCount, "当前播放的已经是最后一首")) {
            return;
        }
        final int currentPlayIndex;
        if (playIndex == totalCount) { //最后一首的下一首为第一首
            currentPlayIndex = 0;
        } else {
            currentPlayIndex = playIndex;
        }
        final List<CommonAudioBean> audios = AudioPlayerManager.getInstance().getPlayList(activity);
        // The bean is read before the request and kept by the callback, so its URL can be updated
        // once the fetch succeeds.
        final CommonAudioBean audioBean = audios.get(currentPlayIndex);
        if (audioBean == null) {
            return;
        }
        final String mediaId = audioBean.getMediaId();
        final String mainId = audioBean.getMainId();
        if (StringUtils.isEmpty(mediaId)) {
            return;
        }
        activity.showLoading("加载中...");
        AudioRequests.loadGXCourseUnitInfo(mediaId, new BaseModel.ResultCallback<GXCourseUnitInfo>() {
            @Override
            public void onSuccess(GXCourseUnitInfo courseUnitInfo) {
                // If the activity can no longer update its UI, the result is dropped. The current
                // index and statistics stay unchanged.
                if (activity == null || !activity.canUpdateUi()) {
                    return;
                }
                if (courseUnitInfo == null) {
                    // In this path the dialog is dismissed separately on each early exit. On
                    // success it stays visible and the callback receiver takes over.
                    activity.dismissLoadingDialog();
                    ToastUtil.show("获取数据失败");
                    return;
                }
                final String audioUrl = courseUnitInfo.getAudioUrl();//获取播放地址
                if (StringUtils.isEmpty(audioUrl)) {
                    activity.dismissLoadingDialog();
                    ToastUtil.show("播放地址无效！");
                    return;
                }
                final CommonAudioBean playBean = new CommonAudioBean();
                playBean.setMainId(mainId);//主App课程ID
                playBean.setAudioName(courseUnitInfo.getTitle());//标题
                playBean.setMediaId(mediaId);//课程ID
                playBean.setAudioUrl(audioUrl);//播放地址
                playBean.setCoverImage(courseUnitInfo.getCoverImage());//封面图片
                playBean.setDetailImageUrl(courseUnitInfo.getDetailImageUrl());
                //课程信息
                startPlayback(courseUnitInfo, mediaId);
                // The current index moves and the list entry gets the new URL only when a callback
                // exists to start playback. Without one the player state is left as it was.
                if (audioLoadCallback != null && audioBean != null) {
                    AudioPlayerManager.getInstance().setCurrentIndex(currentPlayIndex);//更新当前正在播放的序号
                    audioBean.setAudioUrl(audioUrl);//播放地址
                    audioLoadCallback.onAudioLoaded(playBean);
                    EventUtil.post("pageCode_refresh_audio_playing_item");
                }
            }

            @Override
            public void onFailure(int retCode, String errMsg) {
                if (activity != null && activity.canUpdateUi()) {
                    activity.dismissLoadingDialog();
                }
                ToastUtil.show(errMsg);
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

    @Override
    public void playPrevious(final BaseActivity activity, final AudioLoadCallback audioLoadCallback) {
        if (!NetworkAndTextUtils.hasNetworkFromApp()) {
            return;
        }
        // The index before the current one; when the current item is the first, this is -1 and
        // wraps to the last index below. Example: size 5 with current 0 gives -1, which becomes 4.
        final int playIndex = AudioPlayerManager.getInstance().getCurrentIndex() - 1;
        final int totalCount = AudioPlayerManager.getInstance().getPlayListSize();//获取播放列表数量
        // Same guards as for next; a one-item list never reloads itself as its own previous
        // item, and an empty list stops silently.
        if (totalCount == 0 || handleErrorCode(totalCount, "当前播放的已经是第一首")) {
            return;
        }
        final int currentPlayIndex;
        if (playIndex == -1) { //第一首的上一首为最后一首
            currentPlayIndex = totalCount - 1;
        } else {
            currentPlayIndex = playIndex;
        }
        final List<CommonAudioBean> audios = AudioPlayerManager.getInstance().getPlayList(activity);
        final CommonAudioBean audioBean = audios.get(currentPlayIndex);
        if (audioBean == null) {
            return;
        }
        final String mediaId = audioBean.getMediaId();
        final String mainId = audioBean.getMainId();
        if (StringUtils.isEmpty(mediaId)) {
            return;
        }
        activity.showLoading("加载中...");
        AudioRequests.loadGXCourseUnitInfo(mediaId, new BaseModel.ResultCallback<GXCourseUnitInfo>() {
            @Override
            public void onSuccess(GXCourseUnitInfo courseUnitInfo) {
                if (activity == null || !activity.canUpdateUi()) {
                    return;
                }
                // Unlike next, previous dismisses the dialog before validating the result.
                activity.dismissLoadingDialog();
                if (courseUnitInfo == null) {
                    ToastUtil.show("获取数据失败");
                    return;
                }
                final String audioUrl = courseUnitInfo.getAudioUrl();//获取播放地址
                if (StringUtils.isEmpty(audioUrl)) {
                    ToastUtil.show("播放地址无效！");
                    return;
                }
                final CommonAudioBean playBean = new CommonAudioBean();
                playBean.setMainId(mainId);//主App课程ID
                playBean.setAudioName(courseUnitInfo.getTitle());//标题
                playBean.setMediaId(mediaId);//课程ID
                playBean.setAudioUrl(audioUrl);//播放地址
                playBean.setCoverImage(courseUnitInfo.getCoverImage());//封面图片
                playBean.setDetailImageUrl(courseUnitInfo.getDetailImageUrl());
                //课程信息
                startPlayback(courseUnitInfo, mediaId);
                if (audioLoadCallback != null && audioBean != null) {
                    AudioPlayerManager.getInstance().setCurrentIndex(currentPlayIndex);//更新当前正在播放的序号
                    audioBean.setAudioUrl(audioUrl);//播放地址
                    audioLoadCallback.onAudioLoaded(playBean);
                    EventUtil.post("pageCode_refresh_audio_playing_item");
                }
            }

            @Override
            public void onFailure(int retCode, String errMsg) {
                if (activity != null && activity.canUpdateUi()) {
                    activity.dismissLoadingDialog();
                }
                ToastUtil.show(errMsg);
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

    /**
     * Overwrites only the per-unit statistics fields; mainId and courseName stay as they were.
     */
    private void applyCourseInfo(GXCourseUnitInfo courseUnitInfo, String resourceName, String mediaId) {
        AudioStatistics.mediaId = mediaId;
        //音频名称
        AudioStatistics.audioName = courseUnitInfo.getTitle();
        //资源来源
        AudioStatistics.resourceType = resourceName;
        AudioStatistics.purchased = courseUnitInfo.isPurchased();
    }

    @Override
    public void playAt(final String mainId, final String mediaId, final int playIndex, final BaseActivity activity, final AudioLoadCallback playbackCallback) {
        final List<CommonAudioBean> audioBeans = AudioPlayerManager.getInstance().getPlayList(activity);
        // get throws if playIndex is outside the list, before any state check or network call.
        final CommonAudioBean audioBean = audioBeans.get(playIndex);
        final int currentIndex = AudioPlayerManager.getInstance().getCurrentIndex();//获取正在播放的播放列表的序号
        PlayControl playControl = SubjectPresenter.getControl();
        try {
            // Selecting the item that is already current acts on the live player by its state code
            // instead of loading anything. State 10 leaves it as is, 11 seeks to 0, 13 resumes,
            // and any other state hands the stored bean to the callback.
            if (currentIndex == playIndex) { //是当前选择的音频播放
                if (playControl.getPlayState() == 10) {
                    //不做任何操作
                } else if (playControl.getPlayState() == 11) {
                    playControl.seekTo(0);//重头开始播放
                } else if (playControl.getPlayState() == 13) {
                    playControl.resume();
                } else {
                    if (playbackCallback != null && audioBean != null) {
                        playbackCallback.onAudioLoaded(audioBean);
                    }
                }
            } else { //重新选择一首播放,重新更新界面
                // Only a different item needs a fetch, and it needs a unit id; an empty mediaId
                // returns without showing the loading dialog.
                if (StringUtils.isEmpty(mediaId)) {
                    return;
                }
                activity.showLoading("加载中...");
                AudioRequests.loadGXCourseUnitInfo(mediaId, new BaseModel.ResultCallback<GXCourseUnitInfo>() {
                    @Override
                    public void onSuccess(GXCourseUnitInfo courseUnitInfo) {//课程信息
                        if (activity == null || !activity.canUpdateUi()) {
                            return;
                        }
                        activity.dismissLoadingDialog();
                        if (courseUnitInfo == null) {
                            ToastUtil.show("获取数据失败");
                            return;
                        }
                        final String audioUrl = courseUnitInfo.getAudioUrl();//获取播放地址
                        if (StringUtils.isEmpty(audioUrl)) {
                            ToastUtil.show("播放地址无效！");
                            return;
                        }
                        final CommonAudioBean playBean = new CommonAudioBean();
                        playBean.setMainId(mainId);//主App课程ID
                        playBean.setAudioName(courseUnitInfo.getTitle());//标题
                        playBean.setMediaId(mediaId);//课程ID
                        playBean.setAudioUrl(audioUrl);//播放地址
                        playBean.setCoverImage(courseUnitInfo.getCoverImage());//封面图片
                        playBean.setDetailImageUrl(courseUnitInfo.getDetailImageUrl());
                        //课程信息
                        startPlayback(courseUnitInfo, mediaId);
                        if (playbackCallback != null && audioBean != null) {
                            AudioPlayerManager.getInstance().setCurrentIndex(playIndex);//更新当前正在播放的序号
                            audioBean.setAudioUrl(audioUrl);//播放地址
                            playbackCallback.onAudioLoaded(playBean);
                            EventUtil.post("pageCode_refresh_audio_playing_item");
                        }
                    }

                    @Override
                    public void onFailure(int retCode, String errMsg) {
                        if (activity != null && activity.canUpdateUi()) {
                            activity.dismissLoadingDialog();
                        }
                        ToastUtil.show(errMsg);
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
            e.printStackTrace();
        }
    }

    /**
     * Every explicit track change always opens a new statistics session before recording the unit.
     */
    private void startPlayback(GXCourseUnitInfo courseUnitInfo, String mediaId) {
        AudioStatistics.startNewSession();
        String priceLabel = courseUnitInfo.isFree() ? "试听" : "付费";
        //更新播放统计对象
        applyCourseInfo(courseUnitInfo, priceLabel, mediaId);
    }

    @Override
    public void play(final BaseActivity activity, final boolean needFillList, final AudioLoadCallback audioLoadCallback) {
        if (activity == null || !activity.canUpdateUi()) {
            return;
        }
        PlayControl playControl = SubjectPresenter.getControl();
        PlayMode playMode = AudioPlayerManager.getInstance().getPlayMode();//获取正在播放的模式
        try {
            // Single loop never touches the network. It restarts the statistics session and seeks
            // the current track back to 0.
            if (playMode == PlayMode.SINGLE_LOOP) { //单曲循环
                AudioStatistics.restartSession();
                playControl.seekTo(0);//重头开始播放
            } else if (playMode == PlayMode.LIST_LOOP) { //列表循环
                // List loop advances one step from the current index; reaching the list size wraps
                // to the first item below.
                final int playIndex = AudioPlayerManager.getInstance().getCurrentIndex() + 1;
                final int totalCount = AudioPlayerManager.getInstance().getPlayListSize();//获取播放列表数量
                // A single-item list under list loop replays from the start through the remote
                // control instead of fetching the unit again. The statistics session restarts
                // first so the replay counts as a new play.
                if (totalCount == 1) {//如果只有一首,则重头开始播放.
                    AudioStatistics.restartSession();
                    playControl.seekTo(0);//重头开始播放
                    return;
                }
                final int currentPlayIndex;
                if (playIndex == totalCount) { //处理顺序播放，最后一首播放完毕继续播放第一首
                    currentPlayIndex = 0;
                } else {
                    currentPlayIndex = playIndex;
                }
                final List<CommonAudioBean> audios = AudioPlayerManager.getInstance().getPlayList(activity);
                // Guards against an empty or missing list and an index past the end before the get
                // call. The next and previous paths have no such check and rely on the list
                // matching getPlayListSize.
                if (audios == null || audios.isEmpty() || currentPlayIndex >= totalCount) {
                    return;
                }
                final CommonAudioBean audioBean = audios.get(currentPlayIndex);
                if (audioBean == null) {
                    return;
                }
                final String mainId = audioBean.getMainId();
                final String mediaId = audioBean.getMediaId();
                if (StringUtils.isEmpty(mediaId)) {
                    return;
                }
                // The loading dialog appears only in the full-list flow. Automatic advance in the
                // quick-switch flow stays silent.
                if (needFillList) {
                    activity.showLoading("加载中...");
                }
                AudioRequests.loadGXCourseUnitInfo(mediaId, new BaseModel.ResultCallback<GXCourseUnitInfo>() {
                    @Override
                    public void onSuccess(GXCourseUnitInfo courseUnitInfo) {
                        if (activity != null && activity.canUpdateUi()) {
                            activity.dismissLoadingDialog();
                        }
                        if (courseUnitInfo == null) {
                            ToastUtil.show("获取数据失败");
                            return;
                        }
                        final String audioUrl = courseUnitInfo.getAudioUrl();//获取播放地址
                        if (StringUtils.isEmpty(audioUrl)) {
                            ToastUtil.show("播放地址无效！");
                            return;
                        }
                        final CommonAudioBean playBean = new CommonAudioBean();
                        playBean.setMainId(mainId);//主App课程ID
                        playBean.setAudioName(courseUnitInfo.getTitle());//标题
                        playBean.setMediaId(mediaId);//课程ID
                        playBean.setAudioUrl(audioUrl);//播放地址
                        playBean.setCoverImage(courseUnitInfo.getCoverImage());//封面图片
                        playBean.setDetailImageUrl(courseUnitInfo.getDetailImageUrl());//获取播放列表详情的大图片地址
                        // The index and statistics are updated before playback is handed off, so
                        // they already point at the new unit even if the remote play call fails.
                        AudioPlayerManager.getInstance().setCurrentIndex(currentPlayIndex);//更新当前正在播放的序号
                        AudioStatistics.restartSession();
                        String priceLabel = courseUnitInfo.isFree() ? "试听" : "付费";
                        applyCourseInfo(courseUnitInfo, priceLabel, mediaId);//更新播放统计对象
                        // The full-list flow hands the bean to AudioPlayerManager. The
                        // quick-switch flow drives the remote player directly, using the manager's
                        // current business type.
                        if (needFillList) {//需要填充播放列表
                            AudioPlayerManager.getInstance().play(playBean, activity);
                        } else { //不需要填充播放列表
                            PlayControl playControl = SubjectPresenter.getControl();
                            AudioTypeEnum audioTypeEnum = AudioPlayerManager.getInstance().getAudioType();
                            final Song song = new Song(playBean.getMediaId(), String.valueOf(audioTypeEnum.getValue()), audioUrl, playBean.getAudioName(), playBean.getCoverImage());
                            if (playControl != null) {
                                try {
                                    playControl.play(song);
                                    // The button state, notification, saved now-playing record and
                                    // callback all update only while the activity can still update
                                    // its UI.
                                    if (activity != null && activity.canUpdateUi()) {
                                        activity.setPlayButtonState(true);
                                        SubjectPresenter.getNotifyManager().update(song);
                                        CommonPlayInfo commonPlayInfo = new CommonPlayInfo();
                                        commonPlayInfo.setAudioUrl(playBean.getAudioUrl());//音频播放地址
                                        commonPlayInfo.setDetailImageUrl(playBean.getDetailImageUrl());//详情图片地址
                                        commonPlayInfo.setTitle(playBean.getAudioName());//标题
                                        commonPlayInfo.setAudioType(audioTypeEnum);//音频类型
                                        commonPlayInfo.setCoverImage(playBean.getCoverImage());//封面图片
                                        commonPlayInfo.setMainId(mainId);//主App课程ID
                                        commonPlayInfo.setMediaId(mediaId);//课程ID
                                        AppPreferences.setCommonPlayInfo(commonPlayInfo);//保存正在播放的内容
                                        if (audioLoadCallback != null) {
                                            audioLoadCallback.onAudioLoaded(playBean);
                                        }
                                    }
                                } catch (RemoteException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        EventUtil.post("pageCode_refresh_audio_playing_item");
                    }

                    @Override
                    public void onFailure(int retCode, String errMsg) {
                        if (activity != null && activity.canUpdateUi()) {
                            activity.dismissLoadingDialog();
                        }
                        ToastUtil.show(errMsg);
                    }

                    @Override
                    public void onFailure(NetworkMgr.ErrorInfo error) {
                        if (activity != null && activity.canUpdateUi()) {
                            activity.dismissLoadingDialog();
                            // A 401 opens login only in the full-list flow; the quick-switch flow
                            // just shows a toast.
                            if (error.code == 401) {//401
                                if (needFillList) {//需要填充播放列表
                                    activity.getDisplayPresenter().toLogin(false);
                                } else { //不需要填充播放列表
                                    ToastUtil.show("登录失效了，请重新登录！");
                                }
                            } else {
                                ToastUtil.show(error.message);
                            }
                        }
                    }
                });
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void playCourse(BaseActivity activity, String text, CourseListCallback courseListCallback) {
    }

    @Override
    public void playVideo(BaseActivity activity, PlaybackCallback playbackCallback) {
    }
}
