/*
 * Holds one interactive-video payload in three independent parts: a LastInteractVideo position, an
 * InteractVideoNode whose childList nests more nodes, and a full video URL string. Each getter
 * returns the stored reference as it is, so a field left unset reads as null.
 */
package com.calsazo.calsazo.model.bean.interactvideo;

import com.calsazo.calsazo.model.bean.BaseBean;

public class AllInteractVideo extends BaseBean{

    private LastInteractVideo lastPosition;

    private InteractVideoNode videoNode;

    private String fullVideoUrl;

    public LastInteractVideo getLastPosition() {
        return lastPosition;
    }

    public void setLastPosition(LastInteractVideo lastPosition) {
        this.lastPosition = lastPosition;
    }

    public InteractVideoNode getVideoNode() {
        return videoNode;
    }

    public void setVideoNode(InteractVideoNode videoNode) {
        this.videoNode = videoNode;
    }

    public String getFullVideoUrl() {
        return fullVideoUrl;
    }

    public void setFullVideoUrl(String fullVideoUrl) {
        this.fullVideoUrl = fullVideoUrl;
    }
}
