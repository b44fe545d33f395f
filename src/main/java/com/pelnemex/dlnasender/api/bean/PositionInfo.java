/*
 * Snapshots a Cling position report: the constructor reads each of the five values once into final
 * fields, and the getters only return them, so a callback sees the values as they were when the
 * copy was made.
 */
package com.pelnemex.dlnasender.api.bean;

/**
 * A copy of a receiver's position report, handed to the app's callbacks.
 */
public class PositionInfo {

    private final String trackURI;
    private final String relTime;
    private final String trackDuration;
    private final long trackDurationSeconds;
    private final String trackMetaData;

    /**
     * info must not be null, because each of its getters is called directly with no check.
     */
    public PositionInfo(org.fourthline.cling.support.model.PositionInfo info) {
        trackURI = info.getTrackURI();
        relTime = info.getRelTime();
        trackDuration = info.getTrackDuration();
        trackDurationSeconds = info.getTrackDurationSeconds();
        trackMetaData = info.getTrackMetaData();
    }

    public String getTrackURI() {
        return trackURI;
    }

    public String getRelTime() {
        return relTime;
    }

    public String getTrackDuration() {
        return trackDuration;
    }

    public long getTrackDurationSeconds() {
        return trackDurationSeconds;
    }

    public String getTrackMetaData() {
        return trackMetaData;
    }
}
