/*
 * An AudioPlayer whose every method returns at once, with no requests, no UI changes and no
 * callbacks. playAudio alone produces a value.
 */
package com.calsazo.calsazo.audio.impl;

import com.calsazo.calsazo.audio.AudioPlayer;
import com.calsazo.calsazo.audio.CommonAudioBean;
import com.calsazo.calsazo.audio.callback.AudioLoadCallback;
import com.calsazo.calsazo.audio.callback.CollectCallback;
import com.calsazo.calsazo.audio.callback.CourseListCallback;
import com.calsazo.calsazo.audio.callback.PlayInfoCallback;
import com.calsazo.calsazo.audio.callback.PlaybackCallback;
import com.calsazo.calsazo.audio.type.AudioTypeEnum;
import com.calsazo.calsazo.view.activity.BaseActivity;

/**
 * 空实现
 */

public class EmptyAudioController implements AudioPlayer {

    /**
     * Returns a new CommonAudioBean from its no-argument constructor, where AudioControllerImpl
     * and CourseAudioController return null. Callers therefore get a non-null bean that describes
     * no audio.
     */
    @Override
    public CommonAudioBean playAudio(String courseId, String mediaId, AudioTypeEnum audioType, BaseActivity activity, boolean needRestart) {
        return new CommonAudioBean();
    }

    @Override
    public void toggleCollect(BaseActivity activity, CollectCallback collectCallback) {
        //not do that
    }

    @Override
    public void playVideo(BaseActivity activity, PlaybackCallback progressCallback) {
        //not do that
    }

    @Override
    public void playNext(BaseActivity activity, AudioLoadCallback callback) {
        //not do that
    }

    @Override
    public void loadShareInfo(BaseActivity activity, PlayInfoCallback listener) {
        //not do that
    }

    @Override
    public void playCourse(BaseActivity activity, String mediaId, CourseListCallback callback) {
        //not do that
    }

    /**
     * isReset, the activity and the callback are all ignored.
     */
    @Override
    public void play(BaseActivity activity, boolean isReset, AudioLoadCallback callback) {
        //not do that
    }

    @Override
    public void playPrevious(BaseActivity activity, AudioLoadCallback callback) {
        //not do that
    }

    @Override
    public void playAt(String courseId, String mediaId, int position, BaseActivity activity, AudioLoadCallback callback) {
        //not do that
    }

}
