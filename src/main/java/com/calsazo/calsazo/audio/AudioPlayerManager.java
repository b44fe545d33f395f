/*
 * Holds the single app-wide playback state (audio type, play mode, playing index and audio list)
 * and forwards playback actions to the AudioPlayer that AudioHandlerRegistry returns for a type.
 * Callers load a list with playList or refreshPlayList, which set the type, flag the chosen item
 * as playing and copy the list in. Later calls such as playNext or toggleCollect look the handler
 * up again from the stored type before delegating. The play mode is read from AppPreferences at
 * construction and written back whenever it changes, and each mode switch is confirmed with one
 * reused custom toast.
 */
package com.calsazo.calsazo.audio;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.audio.callback.AudioLoadCallback;
import com.calsazo.calsazo.audio.callback.CollectCallback;
import com.calsazo.calsazo.audio.callback.CourseListCallback;
import com.calsazo.calsazo.audio.callback.PlaybackCallback;
import com.calsazo.calsazo.audio.callback.PlayInfoCallback;
import com.calsazo.calsazo.audio.type.AudioTypeEnum;
import com.calsazo.calsazo.audio.type.PlayMode;
import com.calsazo.calsazo.model.bean.PlayModeInfo;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.view.activity.Audio.AudioCommonActivity;
import com.calsazo.calsazo.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放器管理类
 */
public class AudioPlayerManager implements PlaybackController {
    /**
     * Built lazily by showToast on first use and reused afterwards, so repeated mode switches
     * change the text of one toast instead of creating new ones.
     */
    private Toast toast;
    private TextView toastText;

    /**
     * 按当前音频类型选取的实际播放器
     */

    private AudioPlayer player;
    /**
     * Selects the handler in the delegating methods; only playList, refreshPlayList and
     * setAudioType change it, so play(type, ...) leaves it untouched.
     */
    private AudioTypeEnum audioType = AudioTypeEnum.UNKNOWN; // 音频类型
    private PlayMode playMode = PlayMode.LIST_LOOP; // 当前播放模式
    /**
     * A value at or past the list size is still stored, but getPlayingAudio then returns null.
     */
    private int playingIndex = -1; // 正在播放的那条音频的播放索引游标
    /**
     * Never reassigned, so the reference handed out by getAudioList stays valid and reflects later
     * replacements of the contents.
     */
    private List<CommonAudioBean> audioList = new ArrayList<>(); // 音频列表

    /**
     * INSTANCE is created when getInstance first touches this holder class, and the JVM runs that
     * class initialisation once even under concurrent calls.
     */
    private static class SingletonHolder {
        private static AudioPlayerManager INSTANCE = new AudioPlayerManager();
    }

    public static AudioPlayerManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Only a stored SINGLE_LOOP code overrides the LIST_LOOP default; a missing record or any
     * other code keeps list looping.
     */
    private AudioPlayerManager() {
        PlayModeInfo playModeInfo = AppPreferences.getPlayModeInfo();
        if (null != playModeInfo && playModeInfo.getPlayModeCode() == PlayMode.SINGLE_LOOP.getValue()) {
            playMode = PlayMode.SINGLE_LOOP;
        }
    }

    public boolean isGuoxueEarList() {
        return audioType == AudioTypeEnum.GUOXUE_EAR_LIST;
    }

    public void setAudioType(AudioTypeEnum type) {
        audioType = type;
    }

    public AudioTypeEnum getAudioType() {
        return audioType;
    }

    public PlayMode getPlayMode() {
        return playMode;
    }

    public int getPlayingIndex() {
        return playingIndex;
    }

    /**
     * Moves the playing flag. It clears the flag on the item at the old index and sets it on the
     * new one, each only when in range, then stores the index even if out of range. Example: with
     * 5 items, going from 1 to 3 clears item 1 and flags item 3, while setting 7 clears item 1 and
     * flags nothing. setAudioList calls this after replacing the contents, so the old index then
     * points into the new list.
     */
    public void setPlayingIndex(int index) {

        if (audioList != null && !audioList.isEmpty()) {
            int redundant = getAudioCount();
            if (playingIndex != -1 && playingIndex < redundant) {
                audioList.get(playingIndex).setPlaying(false); //重置部分属性
            }
            if (index != -1 && index < redundant) {
                audioList.get(index).setPlaying(true);
            }
        }
        playingIndex = index;
    }

    /**
     * Persists the mode code before updating the field, so the next construction of the singleton
     * reads back the same mode.
     */
    public void setPlayMode(PlayMode playMode) {

        PlayModeInfo playModeInfo = new PlayModeInfo();
        playModeInfo.setPlayModeCode(playMode.getValue());
        AppPreferences.setPlayModeInfo(playModeInfo);
        this.playMode = playMode;
    }

    /**
     * 获取当前播放的音频
     */
    public CommonAudioBean getPlayingAudio() {

        // Returns null when the list is empty or the index is -1 or past the end.
        if (audioList != null && !audioList.isEmpty() && playingIndex != -1 && playingIndex < getAudioCount()) {
            return audioList.get(playingIndex);
        }
        return null;
    }

    /**
     * Does nothing when the activity is null or reports it cannot update its UI; otherwise opens
     * AudioCommonActivity with the bean's string form under the "data" extra.
     */
    public void startAudioActivity(final CommonAudioBean carModel, BaseActivity activity) {

        //Activity存在且可用
        if (activity == null || !activity.canUpdateUi()) {
            return;
        }

        Intent intent = new Intent(activity, AudioCommonActivity.class);
        intent.putExtra("data", carModel.toString());
        activity.startActivity(intent);
    }

    /**
     * A null or empty list is ignored and leaves the current contents and index as they were.
     * Otherwise the contents are replaced with the given elements (the beans themselves are
     * shared, not copied) and the playing flag moves to playIndex.
     */
    public void setAudioList(List<CommonAudioBean> audioPlayModels, int playIndex) {

        if (audioPlayModels != null && !audioPlayModels.isEmpty()) {
            audioPlayModels = new ArrayList<>(audioPlayModels);
            audioList.clear();
            audioList.addAll(audioPlayModels);
            setPlayingIndex(playIndex);
        }
    }

    /**
     * The audioList parameter shadows the field. A playIndex equal to or larger than the list size
     * skips flagging, installing and opening the page, but the type and handler have already been
     * updated by then.
     */
    public void playList(AudioTypeEnum audioType, String onlyflag, List<CommonAudioBean> audioList, int playIndex, BaseActivity activity) {

        this.audioType = audioType;

        // 根据音频类型获取实际的播放器
        player = AudioHandlerRegistry.getHandler(audioType);
        if (playIndex < audioList.size()) {
            CommonAudioBean currentAudio = audioList.get(playIndex);
            currentAudio.setPlaying(true);
            setAudioList(audioList, playIndex);
            startAudioActivity(currentAudio, activity);
        }
    }

    /**
     * Same steps as playList, except that the last step posts an event through EventUtil instead
     * of starting an activity.
     */
    public void refreshPlayList(AudioTypeEnum audioType, String onlyflag, List<CommonAudioBean> audioList, int playIndex, BaseActivity activity) {

        this.audioType = audioType;

        // 根据音频类型获取实际的播放器
        player = AudioHandlerRegistry.getHandler(audioType);
        if (playIndex < audioList.size()) {
            CommonAudioBean currentAudio = audioList.get(playIndex);
            currentAudio.setPlaying(true);
            setAudioList(audioList, playIndex);
            EventUtil.post("pageCode_refresh_play_page");
        }
    }

    public void play(AudioTypeEnum type, String onlyflag, String cateId, BaseActivity activity) {
        play(type, onlyflag, cateId, activity, true);
    }

    /**
     * The given type picks the handler for this call only; audioType is not changed, so later
     * delegating methods still resolve by the stored type.
     */
    public void play(AudioTypeEnum type, String onlyflag, String cateId, BaseActivity activity, boolean isUpdate) {

        player = AudioHandlerRegistry.getHandler(type);
        player.playAudio(onlyflag, cateId, type, activity, isUpdate);
    }

    /**
     * PlaybackController中定义的接口方法
     * ---------------------------------------------------------切换播放模式------------------------------------------------------
     *
     * @return 切换后的播放模式
     */
    @Override
    public PlayMode togglePlayMode() {

        // Flips between LIST_LOOP and SINGLE_LOOP; any other mode stays as it is, but its name is
        // still shown.
        if (playMode == PlayMode.LIST_LOOP) {
            setPlayMode(PlayMode.SINGLE_LOOP);
        } else if (playMode == PlayMode.SINGLE_LOOP) {
            setPlayMode(PlayMode.LIST_LOOP);
        }
        showToast(getPlayMode().getModeName());
        return playMode;
    }

    /**
     * 切换播放模式后的提示框
     *
     * @param info 模式切换后，显示的提示内容
     */
    public void showToast(String info) {
        // The first call inflates custom_toast_view with the application context and keeps the
        // view and its text field; later calls only change the text and show the same toast again.
        if (toast == null) {
            View mView = LayoutInflater.from(XApplication.getContext()).inflate(R.layout.custom_toast_view, null);
            toastText = (TextView) mView.findViewById(R.id.tvToast);
            toast = new Toast(XApplication.getContext());
            //如果不设置位置，默认在底部显示
            toast.setGravity(Gravity.CENTER, 0, 20);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(mView);
        }
        toastText.setText(info);
        toast.show();
    }

    /**
     * 切换到指定编号的音频播放
     */
    public void playAt(String onlyflag, String cateId, int playIndex, BaseActivity activity, AudioLoadCallback callback) {

        // This and the delegating methods below resolve the handler from the stored audioType on
        // every call, so a type set through setAudioType takes effect on the next call.
        player = AudioHandlerRegistry.getHandler(audioType);
        player.playAt(onlyflag, cateId, playIndex, activity, callback);
    }

    /**
     * ---------------------------------------------------------启动播放---------------------------------------------------------------
     *
     * @param activity
     * @param isUpdate
     */
    public void play(BaseActivity activity, boolean isUpdate) {
        // Delegates with no callback.
        play(activity, isUpdate, null);
    }

    /**
     * 启动播放
     *
     * @param activity
     * @param isUpdate
     */
    public void play(BaseActivity activity, boolean isUpdate, AudioLoadCallback callback) {

        player = AudioHandlerRegistry.getHandler(audioType);
        player.play(activity, isUpdate, callback);
    }

    /**
     * PlaybackController中定义的接口方法
     * ---------------------------------------------------------播放视频--------------------------------------------------------
     *
     * @param activity
     * @param callback
     */
    @Override
    public void playVideo(BaseActivity activity, PlaybackCallback callback) {

        player = AudioHandlerRegistry.getHandler(audioType);
        player.playVideo(activity, callback);
    }

    @Override
    public void playNext(BaseActivity activity, AudioLoadCallback callback) {

        player = AudioHandlerRegistry.getHandler(audioType);
        player.playNext(activity, callback);
    }

    @Override
    public void playPrevious(BaseActivity activity, AudioLoadCallback callback) {

        player = AudioHandlerRegistry.getHandler(audioType);
        player.playPrevious(activity, callback);
    }

    @Override
    public void loadShareInfo(BaseActivity activity, PlayInfoCallback callback) {

        player = AudioHandlerRegistry.getHandler(audioType);
        player.loadShareInfo(activity, callback);
    }

    @Override
    public void toggleCollect(BaseActivity activity, CollectCallback callback) {

        player = AudioHandlerRegistry.getHandler(audioType);
        player.toggleCollect(activity, callback);
    }

    @Override
    public void playCourse(BaseActivity activity, String onlyflag, CourseListCallback callback) {

        player = AudioHandlerRegistry.getHandler(audioType);
        player.playCourse(activity, onlyflag, callback);
    }

    /**
     * -----------------------------------------------------------获取音频列表-------------------------------------------------------
     *
     * @param activity
     * @return 音频列表
     */
    @Override
    public List<CommonAudioBean> getAudioList(BaseActivity activity) {

        // Returns the live internal list rather than a copy, so callers see later changes and any
        // edits they make affect playback state.
        return audioList;
    }

    /**
     * -----------------------------------------------------------获取列表音频数量-------------------------------------------------------
     */

    public int getAudioCount() {

        // Returns 0 for a null or empty list, so callers can use it for bounds checks without a
        // null check.
        if (audioList == null || audioList.isEmpty()) {
            return 0;
        }

        return audioList.size();
    }
}
