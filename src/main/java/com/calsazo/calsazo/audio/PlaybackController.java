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
     * 添加播放进度监听
     *
     * @param progressListener
     */
    void addProgressListener(BaseActivity activity, PlaybackCallback progressListener);

    /**
     * onlyflag is passed through to the handler with the listener.
     */
    void addTextListener(BaseActivity activity, String onlyflag, CourseListCallback textListener);

    void addCompletionListener(BaseActivity activity, AudioLoadCallback completionListener);

    void addErrorListener(BaseActivity activity, PlayInfoCallback errorListener);

    void addStateListener(BaseActivity activity, CollectCallback stateListener);

    /**
     * Counterpart of addCompletionListener; callers should pass the same listener instance they
     * added.
     */
    void removeCompletionListener(BaseActivity activity, AudioLoadCallback completionListener);

    /**
     * 获取音频列表
     *
     * @return 音频列表
     */
    List<CommonAudioBean> getAudioList(BaseActivity activity);
}
