// Stand-in for Cling (UPnP), as the code calls it; no registry serves it.
package org.fourthline.cling.support.model;

import org.fourthline.cling.model.ModelUtil;

/**
 * A renderer's answer to GetPositionInfo: the track, its length and how far it has played.
 */
public class PositionInfo {

    private final String trackDuration;
    private final String trackMetaData;
    private final String trackURI;
    private final String relTime;

    public PositionInfo(String trackDuration, String trackMetaData, String trackURI, String relTime) {
        this.trackDuration = trackDuration;
        this.trackMetaData = trackMetaData;
        this.trackURI = trackURI;
        this.relTime = relTime;
    }

    public String getTrackDuration() {
        return trackDuration;
    }

    public String getTrackMetaData() {
        return trackMetaData;
    }

    public String getTrackURI() {
        return trackURI;
    }

    public String getRelTime() {
        return relTime;
    }

    public long getTrackDurationSeconds() {
        return ModelUtil.fromTimeString(trackDuration);
    }

    /** How much of the track has played, 0 to 100. */
    public int getElapsedPercent() {
        long duration = getTrackDurationSeconds();
        // Capped at 100 here; Cling does not cap it.
        return duration <= 0 ? 0 : (int) Math.min(100, ModelUtil.fromTimeString(relTime) * 100 / duration);
    }
}
