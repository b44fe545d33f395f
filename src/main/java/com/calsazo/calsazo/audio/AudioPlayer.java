/*
 * Declares the operations that one playback handler offers for an audio type. AudioPlayerManager
 * gets an implementation from AudioHandlerRegistry by type and forwards its calls here. Results
 * come back through the callback arguments, except for playAudio, which also returns a bean.
 */
package com.calsazo.calsazo.audio;

import com.calsazo.calsazo.audio.callback.AudioLoadCallback;
import com.calsazo.calsazo.audio.callback.CollectCallback;
import com.calsazo.calsazo.audio.callback.CourseListCallback;
import com.calsazo.calsazo.audio.callback.PlaybackCallback;
import com.calsazo.calsazo.audio.callback.PlayInfoCallback;
import com.calsazo.calsazo.audio.type.AudioTypeEnum;
import com.calsazo.calsazo.view.activity.BaseActivity;

/**
 * 播放器接口
 */

public interface AudioPlayer {

    /**
     * The manager passes its isUpdate argument in as upload and discards the returned bean.
     */
    CommonAudioBean playAudio(String onlyflag, String cateId, AudioTypeEnum type, BaseActivity activity, boolean upload);

    void toggleCollect(BaseActivity activity, CollectCallback callback);

    void playVideo(BaseActivity activity, PlaybackCallback callback);

    void playNext(BaseActivity activity, AudioLoadCallback callback);

    void loadShareInfo(BaseActivity activity, PlayInfoCallback callback);

    void playCourse(BaseActivity activity, String onlyflag, CourseListCallback callback);

    void play(BaseActivity activity, boolean isUpdate, AudioLoadCallback callback);

    void playAt(String onlyflag, String cateId, int playIndex, BaseActivity activity, AudioLoadCallback callback);

    void playPrevious(BaseActivity activity, AudioLoadCallback callback);
}
