package com.calsazo.calsazo.audio;

import com.calsazo.calsazo.audio.callback.AudioLoadCallback;
import com.calsazo.calsazo.audio.callback.CollectCallback;
import com.calsazo.calsazo.audio.callback.CourseListCallback;
import com.calsazo.calsazo.audio.callback.PlaybackCallback;
import com.calsazo.calsazo.audio.callback.PlayInfoCallback;
import com.calsazo.calsazo.audio.type.PlayMode;
import com.calsazo.calsazo.view.activity.BaseActivity;

import java.util.List;

/**
 * 播放控制接口
 */

public interface PlaybackController {
    /**
     * 播放模式的切换
     *
     * @return 切换后的播放模式
     */
    PlayMode togglePlayMode();

    /**
     * 播放视频
     *
     * @param callback
     */
    void playVideo(BaseActivity activity, PlaybackCallback callback);

    /**
     * onlyflag is passed through to the handler with the callback.
     */
    void playCourse(BaseActivity activity, String onlyflag, CourseListCallback callback);

    void playNext(BaseActivity activity, AudioLoadCallback callback);

    void loadShareInfo(BaseActivity activity, PlayInfoCallback callback);

    void toggleCollect(BaseActivity activity, CollectCallback callback);

    /**
     * Counterpart of playNext: steps back one item.
     */
    void playPrevious(BaseActivity activity, AudioLoadCallback callback);

    /**
     * 获取音频列表
     *
     * @return 音频列表
     */
    List<CommonAudioBean> getAudioList(BaseActivity activity);
}
