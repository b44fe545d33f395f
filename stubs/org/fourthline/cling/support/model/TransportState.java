// Stand-in for Cling (UPnP), as the code calls it; no registry serves it.
package org.fourthline.cling.support.model;

/**
 * The transport states of an AVTransport.
 */
public enum TransportState {

    STOPPED, PLAYING, TRANSITIONING, PAUSED_PLAYBACK, PAUSED_RECORDING, RECORDING, NO_MEDIA_PRESENT, CUSTOM;

    public String getValue() {
        return name();
    }

    /** The state of this name; CUSTOM for a name outside the standard. */
    public static TransportState valueOrCustomOf(String value) {
        try {
            return valueOf(value);
        } catch (RuntimeException e) {
            // The raw name is dropped; Cling's CUSTOM keeps it.
            return CUSTOM;
        }
    }
}
