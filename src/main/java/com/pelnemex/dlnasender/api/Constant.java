package com.pelnemex.dlnasender.api;

/**
 * Values shared by the casting API.
 */
public final class Constant {

    private Constant() {
    }

    /**
     * What the receiver is doing with the cast media.
     */
    public enum State {
        /**
         * Complete while the app is not casting is how DLNASender.isReceiverOccupy detects another
         * sender.
         */
        Loading, Play, Pause, Stop, Complete
    }

    /**
     * The kind of a media URL.
     */
    public enum MediaType {
        /**
         * UNKNOWN is MediaUrl's default and what Util.getType returns for an unlisted extension.
         */
        VIDEO, AUDIO, PIC, UNKNOWN
    }

    /**
     * The resolution of a media URL.
     */
    public enum Resolution {
        /**
         * STD is the only value and MediaUrl's default.
         */
        STD
    }

    /**
     * Whether a media list starts again after its last item.
     */
    public enum ListLoopMode {
        NO_LOOP, LIST_LOOP
    }
}
