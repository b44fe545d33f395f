/*
 * Plays course audio for an activity. It fetches a course's unit list and per-unit detail through
 * AudioRequests, builds CommonAudioBean items from them, and starts the chosen unit as a Song on
 * the remote PlayControl that SubjectPresenter supplies. The item list and the playing index live
 * in the AudioPlayerManager singleton, which playNext, playPrevious, play and playAt read and
 * advance. The last started track is saved as CommonPlayInfo in AppPreferences, and the share,
 * video and collect requests take their ids from it. Every request is asynchronous, and a 401
 * error leads either to the login flow or to a toast, depending on the method and on isOnline.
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
import com.calsazo.calsazo.model.CourseModel;
import com.calsazo.calsazo.model.bean.CollectResultBean;
import com.calsazo.calsazo.model.bean.CommonPlayInfo;
import com.calsazo.calsazo.model.bean.CourseUnitPlayListItem;
import com.calsazo.calsazo.model.bean.CourseUnitSimplePlayList;
import com.calsazo.calsazo.model.bean.GXCourseUnitInfo;
import com.calsazo.calsazo.model.bean.GXVideoBean;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.SubjectPresenter;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.LogUtil;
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
 * Implements AudioPlayer with a single instance field, hasNum. All other state is read from or
 * written to AudioPlayerManager, AppPreferences, AudioStatistics and SubjectPresenter, so separate
 * instances see and change the same playback state.
 */
public class AudioPlayerImpl2 implements AudioPlayer {

    /**
     * Holds the flag of the last item seen in playAudio's loop, not of the playing item.
     * playNext and playPrevious copy it onto every bean they build, so it
     * stays stale until playAudio runs again.
     */
    private boolean hasNum;

    /**
     * Loads the whole unit list of mainId, then the detail of unitId, builds one bean per list
     * item and starts the item whose id matches unitId. Nothing is requested when the activity is
     * missing, cannot update its UI, or the app has no network. The method returns at once, and
     * its effects arrive later through the callbacks: a Song on the remote player, saved play
     * info, and a refresh event. isOnline chooses the loading indicator and decides whether the
     * list is also handed to AudioPlayerManager.
     */
    @Override
    public CommonAudioBean playAudio(final String mainId, final String unitId, final AudioTypeEnum audioType, final BaseActivity activity, final boolean isOnline) {
        if (null == activity || !activity.canUpdateUi() || !NetworkAndTextUtils.hasNetworkFromApp()) {
            return null;
        }
        // Online shows a dialog, while offline only sets the activity's loading state. Each
        // callback below clears both, so either one is cleared whichever was set.
        if (isOnline) {
            activity.showLoading("加载中...");
        } else {
            activity.setLoadingState(true);
        }
        // The list request is keyed by mainId only. unitId is used afterwards, both for the detail
        // request and to choose which item starts.
        AudioRequests.loadSkuAudioList(mainId, new BaseModel.ResultCallback<CourseUnitSimplePlayList>() {
            @Override
            public void onSuccess(final CourseUnitSimplePlayList courseUnitPlayList) {
                // The indicator is cleared as soon as the list arrives, before the unit detail
                // request below is sent, and is cleared again when that request finishes.
                if (null != activity && activity.canUpdateUi()) {
                    activity.dismissLoadingDialog();
                    activity.setLoadingState(false);
                }
                // A null or empty list ends here with no toast, so the detail request is never
                // made and nothing plays.
                if (courseUnitPlayList == null || courseUnitPlayList.getAudioList() == null || courseUnitPlayList.getAudioList().isEmpty()) {
                    return;
                }
                // Only the selected unit's detail is fetched. Its audioUrl is what actually plays,
                // whatever URL the matching list item carries.
                AudioRequests.loadGXCourseUnitInfo(unitId, new BaseModel.ResultCallback<GXCourseUnitInfo>() {
                    @Override
                    public void onSuccess(GXCourseUnitInfo courseUnitInfo) {
                        if (null != activity && activity.canUpdateUi()) {
                            activity.dismissLoadingDialog();
                            activity.setLoadingState(false);
                        }
                        if (null != courseUnitInfo) {
                            final String audioUrl = courseUnitInfo.getAudioUrl();
                            // An empty detail URL ends with a toast and no playback, even when
                            // list items carry URLs of their own.
                            if (!StringUtils.isEmpty(audioUrl)) {
                                courseUnitPlayList.setCourseId(mainId);
                                int i = 0;
                                List<CourseUnitPlayListItem> audioList = courseUnitPlayList.getAudioList();
                                List<CommonAudioBean> audios = new ArrayList<>();
                                CourseUnitPlayListItem unitPlayListItem;
                                CommonAudioBean audioBean;
                                // Stays 0 when unitId is empty or matches no item, so in those
                                // cases the first item in the list is the one started.
                                int playPosition = 0;
                                // Each list item becomes a bean with the item's own title and URL,
                                // while the detail image and hasVideo come from the selected
                                // unit's detail and are the same on every bean. For example, with
                                // unit ids 11, 12, 13 and unitId "12", the bean at index 1 gets
                                // the detail URL and cover image and playPosition becomes 1. Beans
                                // 0 and 2 keep their list URLs and get no cover image.
                                for (int size = audioList.size(); i < size; i++) {
                                    unitPlayListItem = audioList.get(i);
                                    // Overwritten on each pass, so once the loop ends it holds the
                                    // flag of the last list item.
                                    hasNum = unitPlayListItem.isHasNum();
                                    audioBean = new CommonAudioBean();
                                    audioBean.setAudioName(unitPlayListItem.getTitle());
                                    audioBean.setAudioUrl(unitPlayListItem.getAudioUrl());
                                    audioBean.setMediaId(String.valueOf(unitPlayListItem.getUnitId()));
                                    audioBean.setMainId(mainId);
                                    audioBean.setDetailImageUrl(courseUnitInfo.getDetailImageUrl());
                                    audioBean.setHasNum(unitPlayListItem.isHasNum());
                                    audioBean.setHasVideo(courseUnitInfo.isHasVideo());
                                    audioBean.setAudioType(6);
                                    // Ids are compared as decimal strings, so unitId must equal
                                    // String.valueOf of the item's id exactly. If two items share
                                    // an id, the later index wins.
                                    if (!StringUtils.isEmpty(unitId)) {
                                        if (String.valueOf(unitPlayListItem.getUnitId()).equals(unitId)) {
                                            audioBean.setAudioUrl(audioUrl);
                                            audioBean.setCoverImage(courseUnitInfo.getCoverImage());
                                            playPosition = i;
                                        }
                                    }
                                    audios.add(audioBean);
                                }
                                // Both branches start the same Song and save the same play info.
                                // Only the online branch also replaces AudioPlayerManager's list
                                // and starting index through playList.
                                if (isOnline) {
                                    PlayControl control = SubjectPresenter.getControl();
                                    if (!audios.isEmpty()) {
                                        // audios holds one bean per list item and the list was
                                        // checked to be non-empty, so playPosition is always a
                                        // valid index here.
                                        CommonAudioBean selectedBean = audios.get(playPosition);
                                        if (null != selectedBean) {
                                            // The Song's type string is the numeric value of
                                            // audioType. Its URL is the detail URL rather than the
                                            // bean's own URL, though on the matched bean the two
                                            // are the same.
                                            Song song = new Song(selectedBean.getMediaId(), String.valueOf(audioType.getValue()), audioUrl, selectedBean.getAudioName(), selectedBean.getCoverImage());
                                            // Without a control nothing is played or saved, but
                                            // the online branch still calls playList below.
                                            if (control != null) {
                                                try {
                                                    // play is a remote call. A RemoteException skips the
                                                    // play-button update, the saved info and the
                                                    // notification update, and is only printed.
                                                    control.play(song);
                                                    if (null != activity && activity.canUpdateUi()) {
                                                        activity.setPlayButtonState(true);
                                                    }
                                                    CommonPlayInfo playInfo = new CommonPlayInfo();
                                                    playInfo.setAudioUrl(audioUrl);
                                                    playInfo.setDetailImageUrl(selectedBean.getDetailImageUrl());
                                                    playInfo.setTitle(selectedBean.getAudioName());
                                                    playInfo.setAudioType(audioType);
                                                    playInfo.setCoverImage(selectedBean.getCoverImage());
                                                    playInfo.setMainId(mainId);
                                                    playInfo.setMediaId(selectedBean.getMediaId());
                                                    // The saved info is read back by loadShareInfo,
                                                    // playVideo and toggleCollect, so those
                                                    // act on whatever track was last started here or in
                                                    // play().
                                                    AppPreferences.setCommonPlayInfo(playInfo);
                                                    if (SubjectPresenter.getNotifyManager() != null) {
                                                        SubjectPresenter.getNotifyManager().updateSong(song);
                                                    }
                                                } catch (RemoteException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    }
                                    // Runs after the attempt to play, whether it worked or not. It
                                    // hands the full bean list and the start index to the manager,
                                    // where playNext, playPrevious, playAt and play read them
                                    // later.
                                    AudioPlayerManager.getInstance().playList(audioType, mainId, audios, playPosition, activity);
                                } else {
                                    // This offline branch never calls playList, so this method
                                    // leaves AudioPlayerManager's list and index as they were.
                                    // Later next and previous steps then use whatever list the
                                    // manager already held.
                                    PlayControl control = SubjectPresenter.getControl();
                                    if (!audios.isEmpty()) {
                                        CommonAudioBean selectedBean = audios.get(playPosition);
                                        if (null != selectedBean) {
                                            Song song = new Song(selectedBean.getMediaId(), String.valueOf(audioType.getValue()), audioUrl, selectedBean.getAudioName(), selectedBean.getCoverImage());
                                            if (control != null) {
                                                try {
                                                    control.play(song);
                                                    if (null != activity && activity.canUpdateUi()) {
                                                        activity.setPlayButtonState(true);
                                                    }
                                                    CommonPlayInfo playInfo = new CommonPlayInfo();
                                                    playInfo.setAudioUrl(audioUrl);
                                                    playInfo.setDetailImageUrl(selectedBean.getDetailImageUrl());
                                                    playInfo.setTitle(selectedBean.getAudioName());
                                                    playInfo.setAudioType(audioType);
                                                    playInfo.setCoverImage(selectedBean.getCoverImage());
                                                    playInfo.setMainId(mainId);
                                                    playInfo.setMediaId(selectedBean.getMediaId());
                                                    AppPreferences.setCommonPlayInfo(playInfo);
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
                                // Posted whenever the detail URL was non-empty, including when no
                                // control existed and nothing actually played.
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
                        if (null != activity && activity.canUpdateUi()) {
                            activity.dismissLoadingDialog();
                            activity.setLoadingState(false);
                        }
                        ToastUtil.show(msg);
                    }

                    @Override
                    public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                        if (null != activity && activity.canUpdateUi()) {
                            activity.dismissLoadingDialog();
                            activity.setLoadingState(false);
                            // A 401 on the detail request sends online callers to login but only
                            // shows a toast to offline callers. Nothing at all is shown when the
                            // activity can no longer update its UI.
                            if(errorInfo.code==401){
                                if (isOnline) {
                                    activity.getDisplayPresenter().toLogin(false);
                                } else {
                                    ToastUtil.show("登录失效了，请重新登录！");
                                }
                            }else{
                                ToastUtil.show(errorInfo.message);
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(int code, String msg) {
                if (null != activity && activity.canUpdateUi()) {
                    activity.dismissLoadingDialog();
                    activity.setLoadingState(false);
                }
                ToastUtil.show(msg);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                if (null != activity && activity.canUpdateUi()) {
                    activity.dismissLoadingDialog();
                    activity.setLoadingState(false);
                    // A 401 on the list request opens login in both modes, unlike the detail
                    // request above, which only shows a toast offline.
                    if (errorInfo.code == 401) {
                        activity.getDisplayPresenter().toLogin(false);
                    } else {
                        ToastUtil.show(errorInfo.message);
                    }
                }
            }
        });
        // Always null. Callers get results only through the side effects of the asynchronous
        // callbacks.
        return null;
    }

    /**
     * Fetches share info (category "1") for the saved course and passes the
     * response's data to the callback as a JSONObject.
     */
    @Override
    public void loadShareInfo(final BaseActivity activity, final PlayInfoCallback callback) {
        // Returns silently, with no toast, when there is no usable activity, no network, no saved
        // play info or an empty course id.
        if (null == activity || !activity.canUpdateUi()) {
            return;
        }
        final CommonPlayInfo playInfo = AppPreferences.getCommonPlayInfo();
        if (!NetworkAndTextUtils.hasNetworkFromApp() || playInfo == null || StringUtils.isEmpty(playInfo.getMainId())) {
            return;
        }
        activity.showLoading("正在加载中...");
        // Uses the raw ResultCallback, so the response arrives as a plain Object and is cast to a
        // Map below.
        AudioRequests.loadGXCourseShareInfoByCategory(playInfo.getMainId(), "1", new BaseModel.ResultCallback() {
            @Override
            public void onSuccess(final Object response) {
                Map map = (Map) response;
                // code is read by casting to a boxed double, so the parsed map must hold this
                // number as a Double. A value of 0 means success.
                double code = (double) map.get("code");
                String msg = (String) map.get("msg");
                if (null != activity && activity.canUpdateUi()) {
                    activity.dismissLoadingDialog();
                    // A nonzero code, or a success whose data is missing, shows the server's msg
                    // instead of calling the callback.
                    if (code == 0) {
                        Map data = (Map) map.get("data");
                        if (data != null) {
                            // The JSONObject is built from the nested data map, and that object is
                            // what PlayInfoCallback receives.
                            JSONObject jsonObject = new JSONObject(data);
                            if (null != callback) {
                                callback.onResult(jsonObject);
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
                if (null != activity && activity.canUpdateUi()) {
                    activity.dismissLoadingDialog();
                }
                ToastUtil.show(msg);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                if (null != activity && activity.canUpdateUi()) {
                    activity.dismissLoadingDialog();
                    if (null != errorInfo && errorInfo.code == 401) {
                        // Unlike the playback requests, a 401 here first resets user settings
                        // through initUserSettings(false), then opens login.
                        XApplication.initUserSettings(false);
                        activity.getDisplayPresenter().toLogin(false);
                    } else {
                        ToastUtil.show(errorInfo.message);
                    }
                }
            }
        });

    }

    @Override
    public void playCourse(BaseActivity activity, String skuId, final CourseListCallback callback) {

    }

    /**
     * Steps to the item after the playing one in AudioPlayerManager's list, wrapping from the last
     * item to the first. It fetches that unit's detail and passes a freshly built bean to
     * callback, and it never calls the remote player itself. For example, with 5 items and index 4
     * playing, index becomes 5 and playPos becomes 0.
     */
    @Override
    public void playNext(final BaseActivity activity, final AudioLoadCallback callback) {
        // Without network it returns at once, with no toast and no loading dialog.
        if (!NetworkAndTextUtils.hasNetworkFromApp()) {
            return;
        }
        final int index = AudioPlayerManager.getInstance().getPlayingIndex() + 1;
        final int size = AudioPlayerManager.getInstance().getAudioCount();
        // A size of 1 shows a toast; an empty list stops silently.
        if (size == 0 || checkSingleItem(size, "当前播放的已经是最后一首")) {
            return;
        }
        // A playing index of -1, as reported when nothing has started yet, gives index 0 and
        // selects the first item.
        final int playPos = index == size ? 0 : index;
        // Only mediaId and mainId are taken from the stored bean. The title, cover, images and URL
        // of the new bean all come from the fetched detail.
        final CommonAudioBean audioBean = AudioPlayerManager.getInstance().getAudioList(activity).get(playPos);
        if (null == audioBean) {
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
                // When the activity can no longer update its UI the result is dropped, and the
                // playing index and stored bean stay unchanged.
                if (null == activity || !activity.canUpdateUi()) {
                    return;
                }
                if (null == courseUnitInfo) {
                    activity.dismissLoadingDialog();
                    ToastUtil.show("获取数据失败");
                    return;
                }
                final String audioUrl = courseUnitInfo.getAudioUrl();
                if (StringUtils.isEmpty(audioUrl)) {
                    activity.dismissLoadingDialog();
                    ToastUtil.show("播放地址无效！");
                    return;
                }
                CommonAudioBean loadedBean = new CommonAudioBean();
                loadedBean.setMainId(mainId);
                loadedBean.setAudioName(courseUnitInfo.getTitle());
                loadedBean.setMediaId(mediaId);
                loadedBean.setAudioUrl(audioUrl);
                loadedBean.setCoverImage(courseUnitInfo.getCoverImage());
                loadedBean.setDetailImageUrl(courseUnitInfo.getDetailImageUrl());
                loadedBean.setHasNum(hasNum);
                loadedBean.setHasVideo(courseUnitInfo.isHasVideo());
                loadedBean.setAudioType(6);
                // The index advances only when a callback is given, so with a null callback the
                // detail is fetched but no state changes and no event is posted.
                if (null != callback && null != audioBean) {
                    // Set before onLoaded, so the callback and any later next or previous call
                    // already see the new position.
                    AudioPlayerManager.getInstance().setPlayingIndex(playPos);
                    // Writes the fetched URL back into the shared list bean so a later playList or
                    // restore finds it. The callback receives the fresh copy, loadedBean.
                    audioBean.setAudioUrl(audioUrl);
                    callback.onLoaded(loadedBean);
                    EventUtil.post("pageCode_refresh_audio_playing_item");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (null != activity && activity.canUpdateUi()) {
                    activity.dismissLoadingDialog();
                }
                ToastUtil.show(msg);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                if (null != activity && activity.canUpdateUi()) {
                    activity.dismissLoadingDialog();
                    // A 401 opens login whatever the caller's mode, since this method takes no
                    // isOnline flag.
                    if (errorInfo.code == 401) {
                        activity.getDisplayPresenter().toLogin(false);
                    } else {
                        ToastUtil.show(errorInfo.message);
                    }
                }
            }
        });
    }

    /**
     * Shows msg and returns true only for a one-item list, where stepping would land back on the
     * same item. Any other size, including 0, returns false without a toast, which is why callers
     * test size == 0 first.
     */
    private boolean checkSingleItem(int size, String msg) {
        if (size == 1) {
            ToastUtil.show(msg);
            return true;
        }
        return false;
    }

    /**
     * Mirror of playNext that steps back one item and wraps from the first to the
     * last. For example, with 5 items playing index 0, index is -1 and playPos becomes 4.
     */
    @Override
    public void playPrevious(final BaseActivity activity, final AudioLoadCallback callback) {
        if (!NetworkAndTextUtils.hasNetworkFromApp()) {
            return;
        }
        final int index = AudioPlayerManager.getInstance().getPlayingIndex() - 1;
        final int size = AudioPlayerManager.getInstance().getAudioCount();
        // Same guards as playNext, with the message for the first item.
        if (size == 0 || checkSingleItem(size, "当前播放的已经是第一首")) {
            return;
        }
        final int playPos = index == -1 ? size - 1 : index;
        final CommonAudioBean audioBean = AudioPlayerManager.getInstance().getAudioList(activity).get(playPos);
        if (null == audioBean) {
            return;
        }
        final String mediaId = audioBean.getMediaId();
        final String mainId = audioBean.getMainId();
        if (StringUtils.isEmpty(mediaId)) {
            return;
        }
        activity.showLoading("加载中...");
        // Success and failure handling match playNext step by step. The two methods differ only in
        // the position chosen and in the toast text above.
        AudioRequests.loadGXCourseUnitInfo(mediaId, new BaseModel.ResultCallback<GXCourseUnitInfo>() {
            @Override
            public void onSuccess(GXCourseUnitInfo courseUnitInfo) {
                if (null == activity || !activity.canUpdateUi()) {
                    return;
                }
                if (null == courseUnitInfo) {
                    activity.dismissLoadingDialog();
                    ToastUtil.show("获取数据失败");
                    return;
                }
                final String audioUrl = courseUnitInfo.getAudioUrl();
                if (StringUtils.isEmpty(audioUrl)) {
                    activity.dismissLoadingDialog();
                    ToastUtil.show("播放地址无效！");
                    return;
                }
                CommonAudioBean loadedBean = new CommonAudioBean();
                loadedBean.setMainId(mainId);
                loadedBean.setAudioName(courseUnitInfo.getTitle());
                loadedBean.setMediaId(mediaId);
                loadedBean.setAudioUrl(audioUrl);
                loadedBean.setCoverImage(courseUnitInfo.getCoverImage());
                loadedBean.setDetailImageUrl(courseUnitInfo.getDetailImageUrl());
                loadedBean.setHasNum(hasNum);
                loadedBean.setHasVideo(courseUnitInfo.isHasVideo());
                loadedBean.setAudioType(6);
                if (null != callback && null != audioBean) {
                    AudioPlayerManager.getInstance().setPlayingIndex(playPos);
                    audioBean.setAudioUrl(audioUrl);
                    callback.onLoaded(loadedBean);
                    EventUtil.post("pageCode_refresh_audio_playing_item");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (null != activity && activity.canUpdateUi()) {
                    activity.dismissLoadingDialog();
                }
                ToastUtil.show(msg);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                if (null != activity && activity.canUpdateUi()) {
                    activity.dismissLoadingDialog();
                    if (errorInfo.code == 401) {
                        activity.getDisplayPresenter().toLogin(false);
                    } else {
                        ToastUtil.show(errorInfo.message);
                    }
                }
            }
        });
    }

    /**
     * Branches on the playlist size reported by the remote control. 11 seeks to 0, 13 reads the
     * repeat mode, and 10 does nothing. For any other size it passes the stored bean at position
     * to callback as it is, with no network request and without changing the playing index. mainId
     * and mediaId are not read.
     */
    @Override
    public void playAt(String mainId, String mediaId, int position, BaseActivity activity, AudioLoadCallback callback) {
        PlayControl control = SubjectPresenter.getControl();
        try {
            // Each getPlaylistSize call is a separate remote call that can throw RemoteException,
            // and up to three are made here.
            if (control.getPlaylistSize() != 10) {
                if (control.getPlaylistSize() == 11) {
                    control.seekTo(0);
                } else if (control.getPlaylistSize() == 13) {
                    control.getRepeatMode();
                } else if (null != callback) {
                    // The bean is passed as stored, so its URL is whatever the list held, which is
                    // the list URL unless playAudio, playNext or playPrevious wrote a detail URL
                    // into it.
                    CommonAudioBean audioBean = AudioPlayerManager.getInstance().getAudioList(activity).get(position);
                    if (audioBean != null) {
                        callback.onLoaded(audioBean);
                    }
                }
            }
        } catch (RemoteException e) {
            // A failed remote call is only printed, and callback is not called.
            e.printStackTrace();
        }
    }

    /**
     * 更新当前详情信息
     */
    private void updateCurrentInfo(GXCourseUnitInfo info, String sourceType, String mediaId) {
        // Writes directly into AudioStatistics' static fields, so the values persist across
        // instances until the next call replaces them. sourceType arrives as the trial or paid
        // label chosen in play().
        AudioStatistics.currentAudioCode = mediaId;
        AudioStatistics.currentSourceName = sourceType;
        AudioStatistics.currentSourceId = info.getTitle();
        AudioStatistics.currentIsVideo = info.isPurchased();
    }

    /**
     * Chooses what plays next according to AudioPlayerManager's play mode. SINGLE_LOOP reports the
     * play and seeks the remote player to 0, LIST_LOOP moves to the next item with wrap-around,
     * and any other mode does nothing. Unlike playNext, this method starts the track itself:
     * online by opening the audio screen, offline on the remote control, which also saves the play
     * info and calls callback.
     */
    @Override
    public void play(final BaseActivity activity, final boolean isOnline, final AudioLoadCallback callback) {
        // With a null activity, or one that cannot update its UI, nothing happens at all, not even
        // the single-loop restart.
        if (activity != null && activity.canUpdateUi()) {
            PlayControl control = SubjectPresenter.getControl();
            PlayMode playMode = AudioPlayerManager.getInstance().getPlayMode();
            LogUtil.debug("size!!!!!!!!" + (playMode == PlayMode.SINGLE_LOOP));
            try {
                if (playMode == PlayMode.SINGLE_LOOP) {
                    //单曲循环
                    AudioStatistics.reportCurrentBookPlay();
                    control.seekTo(0);
                } else if (playMode == PlayMode.LIST_LOOP) {
                    //列表循环
                    final int index = AudioPlayerManager.getInstance().getPlayingIndex() + 1;
                    int sizeCount = AudioPlayerManager.getInstance().getAudioCount();
                    LogUtil.debug("size!!!!!!!!" + sizeCount + "  index " + index);
                    // A one-item list restarts the same track instead of fetching it again, just
                    // as SINGLE_LOOP does.
                    if (sizeCount == 1) {
                        //表示列表只有一条，那么也变成了单曲循环
                        AudioStatistics.reportCurrentBookPlay();
                        control.seekTo(0);
                    } else {
                        // For example, with 3 items and index 2 playing, index becomes 3 and
                        // playIndex becomes 0.
                        final int playIndex = index == sizeCount ? 0 : index;
                        final List<CommonAudioBean> audioList = AudioPlayerManager.getInstance().getAudioList(activity);
                        // A null or empty list, or a playIndex not below the manager's count, ends
                        // here with nothing played and no message.
                        if (audioList != null && !audioList.isEmpty() && playIndex < sizeCount) {
                            CommonAudioBean audioBean = audioList.get(playIndex);
                            if (null != audioBean) {
                                final String mainId = audioBean.getMainId();
                                final String mediaId = audioBean.getMediaId();
                                if (StringUtils.isEmpty(mediaId)) {
                                    return;
                                }
                                // Only the online path shows a dialog, so an offline continuation
                                // gives no loading feedback.
                                if (isOnline) {
                                    activity.showLoading("加载中...");
                                }
                                AudioRequests.loadGXCourseUnitInfo(mediaId, new BaseModel.ResultCallback<GXCourseUnitInfo>() {
                                    @Override
                                    public void onSuccess(GXCourseUnitInfo courseUnitInfo) {
                                        if (null != activity && activity.canUpdateUi()) {
                                            activity.dismissLoadingDialog();
                                        }
                                        if (null != courseUnitInfo) {
                                            final String audioUrl = courseUnitInfo.getAudioUrl();
                                            if (!StringUtils.isEmpty(audioUrl)) {
                                                // Unlike playNext, this bean gets no hasNum,
                                                // hasVideo or audioType.
                                                CommonAudioBean loadedBean = new CommonAudioBean();
                                                loadedBean.setMainId(mainId);
                                                loadedBean.setAudioName(courseUnitInfo.getTitle());
                                                loadedBean.setMediaId(mediaId);
                                                loadedBean.setAudioUrl(audioUrl);
                                                loadedBean.setCoverImage(courseUnitInfo.getCoverImage());
                                                loadedBean.setDetailImageUrl(courseUnitInfo.getDetailImageUrl());
                                                // The index moves before playback starts, so it has
                                                // already advanced if the remote play later fails.
                                                AudioPlayerManager.getInstance().setPlayingIndex(playIndex);
                                                // The report runs before updateCurrentInfo replaces
                                                // the AudioStatistics fields with this unit's
                                                // values.
                                                AudioStatistics.reportCurrentBookPlay();
                                                // The source label is a Chinese trial-listen or paid
                                                // marker, chosen by isFree.
                                                String priceTile = courseUnitInfo.isFree() ? "试听" : "付费";
                                                updateCurrentInfo(courseUnitInfo, priceTile, mediaId);
                                                if (isOnline) {
                                                    // Online it only opens the audio screen with
                                                    // loadedBean. No Song is sent to the control here,
                                                    // no play info is saved, and callback is not called.
                                                    AudioPlayerManager.getInstance().startAudioActivity(loadedBean, activity);
                                                } else {
                                                    PlayControl control = SubjectPresenter.getControl();
                                                    AudioTypeEnum audioTypeEnum = AudioPlayerManager.getInstance().getAudioType();
                                                    Song song = new Song(loadedBean.getMediaId(), String.valueOf(audioTypeEnum.getValue()), audioUrl, loadedBean.getAudioName(), loadedBean.getCoverImage());
                                                    // With a null control nothing plays offline, but the
                                                    // refresh event below is still posted.
                                                    if (control != null) {
                                                        try {
                                                            control.play(song);
                                                            // The play info is saved and callback is called only
                                                            // if the activity can still update its UI after the
                                                            // remote play. Otherwise the track plays but is not
                                                            // recorded in AppPreferences.
                                                            if (null != activity && activity.canUpdateUi()) {
                                                                activity.setPlayButtonState(true);
                                                                SubjectPresenter.getNotifyManager().updateSong(song);
                                                                CommonPlayInfo playInfo = new CommonPlayInfo();
                                                                playInfo.setAudioUrl(loadedBean.getAudioUrl());
                                                                playInfo.setDetailImageUrl(loadedBean.getDetailImageUrl());
                                                                playInfo.setTitle(loadedBean.getAudioName());
                                                                playInfo.setAudioType(audioTypeEnum);
                                                                playInfo.setCoverImage(loadedBean.getCoverImage());
                                                                playInfo.setMainId(mainId);
                                                                playInfo.setMediaId(mediaId);
                                                                AppPreferences.setCommonPlayInfo(playInfo);
                                                                if (null != callback) {
                                                                    callback.onLoaded(loadedBean);
                                                                }
                                                            }
                                                        } catch (RemoteException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                                // Posted on both the online and offline paths once a
                                                // URL was found.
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
                                        if (null != activity && activity.canUpdateUi()) {
                                            activity.dismissLoadingDialog();
                                        }
                                        ToastUtil.show(msg);
                                    }

                                    @Override
                                    public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                                        if (null != activity && activity.canUpdateUi()) {
                                            activity.dismissLoadingDialog();
                                            // Same 401 split as in playAudio: login when online, a
                                            // toast when offline.
                                            if (errorInfo.code == 401) {
                                                if (isOnline) {
                                                    activity.getDisplayPresenter().toLogin(false);
                                                } else {
                                                    ToastUtil.show("登录失效了，请重新登录！");
                                                }
                                            } else {
                                                ToastUtil.show(errorInfo.message);
                                            }
                                        }
                                    }
                                });
                            }
                        }
                    }
                }
            } catch (RemoteException e) {
                // A RemoteException from seekTo in either loop branch, or from the offline play,
                // is only printed.
                e.printStackTrace();
            }
        }
    }

    /**
     * Plays the saved track's video. If the played time has reached the
     * time-control limit, it instead leaves any full-screen video and shows the limit dialog, and
     * no request is made.
     */
    @Override
    public void playVideo(final BaseActivity activity, final PlaybackCallback callback) {
        if (null == activity || !activity.canUpdateUi()) {
            return;
        }
        // A played time equal to the limit already counts as reached, and in that case no network
        // check is made.
        if (AppPreferences.getTimeControlPlayedTime() >= AppPreferences.getTimeControlLimitTime()) {
            // Exits any full-screen GSY video player before the dialog opens.
            GSYVideoManager.backFromWindowFull(activity);
            new TimeControlDialog().show(activity);
        } else {
            // The video is looked up by the saved track's mediaId, so it follows whichever track
            // playAudio or play saved last.
            final CommonPlayInfo playInfo = AppPreferences.getCommonPlayInfo();
            if (!NetworkAndTextUtils.hasNetworkFromApp() || playInfo == null || StringUtils.isEmpty(playInfo.getMediaId())) {
                return;
            }
            activity.showLoading("正在加载中...");
            // A new CourseModel is created on each call, and none of its state is kept.
            CourseModel courseModel = new CourseModel();
            courseModel.getVideo(playInfo.getMediaId(), new BaseModel.ResultCallback<GXVideoBean>() {
                @Override
                public void onSuccess(GXVideoBean bean) {
                    if (null != activity && activity.canUpdateUi()) {
                        activity.dismissLoadingDialog();
                    }
                    // bean is used without a null check. onNavigate fires before the video starts.
                    if (!StringUtils.isEmpty(bean.getVideoUrl())) {
                        if (null != callback) {
                            callback.onNavigate();
                        }
                        // Receives the video URL only after the callback has been told through
                        // onNavigate.
                        activity.getDisplayPresenter().showWarning(bean.getVideoUrl());
                    } else {
                        ToastUtil.show("视频地址错误或为空");
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    if (null != activity && activity.canUpdateUi()) {
                        activity.dismissLoadingDialog();
                    }
                    ToastUtil.show(msg);
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                    if (null != activity && activity.canUpdateUi()) {
                        activity.dismissLoadingDialog();
                        if (null != errorInfo && errorInfo.code == 401) {
                            // As in loadShareInfo, a 401 resets user settings before opening
                            // login.
                            XApplication.initUserSettings(false);
                            activity.getDisplayPresenter().toLogin(false);
                        } else {
                            ToastUtil.show(errorInfo.message);
                        }
                    }
                }
            });
        }
    }

    /**
     * Toggles the saved course's collected state. It sends the stored
     * isCollected value and passes the server's resulting state to the callback. The saved play
     * info is not updated, so it keeps the old value.
     */
    @Override
    public void toggleCollect(final BaseActivity activity, final CollectCallback callback) {
        if (null == activity || !activity.canUpdateUi()) {
            return;
        }
        // The saved info is read on each call, so the request targets the course of the last
        // started track.
        final CommonPlayInfo playInfo = AppPreferences.getCommonPlayInfo();
        if (!NetworkAndTextUtils.hasNetworkFromApp() || playInfo == null || StringUtils.isEmpty(playInfo.getMainId())) {
            return;
        }
        activity.showLoading("正在加载中...");
        AudioRequests.setBookCollected(playInfo.getMainId(), playInfo.isCollected(), new BaseModel.ResultCallback<CollectResultBean>() {
            @Override
            public void onSuccess(CollectResultBean bean) {
                if (null != activity && activity.canUpdateUi()) {
                    activity.dismissLoadingDialog();
                    if (null != bean) {
                        // Only the server's reported state reaches the callback. When bean is null
                        // nothing is shown and the callback is not called.
                        final boolean isCollect = bean.isCollected();
                        if (null != callback) {
                            callback.onCollectChanged(isCollect);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (null != activity && activity.canUpdateUi()) {
                    activity.dismissLoadingDialog();
                }
                // The toast is shown even when the activity can no longer update its UI, because
                // ToastUtil does not go through the activity.
                ToastUtil.show(msg);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                if (null != activity && activity.canUpdateUi()) {
                    activity.dismissLoadingDialog();
                    if (null != errorInfo && errorInfo.code == 401) {
                        XApplication.initUserSettings(false);
                        activity.getDisplayPresenter().toLogin(false);
                    } else {
                        ToastUtil.show(errorInfo.message);
                    }
                }
            }
        });
    }
}
