/*
 * Pairs a play-mode code with a PlayMode value, both starting at LIST_LOOP.
 */
package com.calsazo.calsazo.model.bean;

import com.calsazo.calsazo.audio.type.PlayMode;

public class PlayModeInfo extends BaseBean {

    private int playModeCode = PlayMode.LIST_LOOP.getValue();
    private PlayMode playMode = PlayMode.LIST_LOOP;

    public int getPlayModeCode() {
        return playModeCode;
    }

    /**
     * Updates only the code; setPlayMode must also be called to keep both fields matching.
     */
    public void setPlayModeCode(int playModeCode) {
        this.playModeCode = playModeCode;
    }

    public PlayMode getPlayMode() {
        return playMode;
    }

    public void setPlayMode(PlayMode playMode) {
        this.playMode = playMode;
    }

}
