/*
 * Carries two lists of audio item beans, myAudio and audioList. Each starts as an empty ArrayList,
 * so its getter returns a non-null list until a setter replaces it.
 */
package com.calsazo.calsazo.model.bean;

import java.util.ArrayList;
import java.util.List;

public class GXCourseReadAudioListBean extends BaseBean {
    private List<GXCourseReadAudioListItemBean> myAudio = new ArrayList<>();
    private List<GXCourseReadAudioListItemBean> audioList = new ArrayList<>();

    public List<GXCourseReadAudioListItemBean> getMyAudio() {
        return myAudio;
    }

    public void setMyAudio(List<GXCourseReadAudioListItemBean> myAudio) {
        this.myAudio = myAudio;
    }

    public List<GXCourseReadAudioListItemBean> getAudioList() {
        return audioList;
    }

    /**
     * Keeps the passed reference as it is; passing null makes getAudioList return null.
     */
    public void setAudioList(List<GXCourseReadAudioListItemBean> audioList) {
        this.audioList = audioList;
    }
}
