// Stand-in for RecorderLib's com.zlw.main.recorderlib.recorder.RecordHelper (JitPack only, no registry serves it).
package com.zlw.main.recorderlib.recorder;

/**
 * Holds the states of the recorder.
 */
public class RecordHelper {

    /**
     * Idle, recording, stopped, and finished once the file is written.
     */
    public enum RecordState {
        IDLE, RECORDING, STOP, FINISH
    }

    private RecordHelper() {
    }
}
