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
     * The last flag is passed the manager's isUpdate value.
     */
    CommonAudioBean playAudio(String onlyflag, String cateId, AudioTypeEnum type, BaseActivity activity, boolean upload);

    void addStateListener(BaseActivity activity, CollectCallback callback);

    void addProgressListener(BaseActivity activity, PlaybackCallback progressListener);

    void addCompletionListener(BaseActivity activity, AudioLoadCallback completionListener);

    void addErrorListener(BaseActivity activity, PlayInfoCallback errorListener);

    void addTextListener(BaseActivity activity, String onlyflag, CourseListCallback textListener);

    /**
     * callback may be null; the manager's two-argument play() passes null.
     */
    void play(BaseActivity activity, boolean isUpdate, AudioLoadCallback callback);

    void playAt(String onlyflag, String cateId, int playIndex, BaseActivity activity, AudioLoadCallback callback);

    void removeCompletionListener(BaseActivity activity, AudioLoadCallback completionListener);
}
