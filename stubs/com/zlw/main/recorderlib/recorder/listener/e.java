// Stand-in for RecorderLib's obfuscated state listener com.zlw.main.recorderlib.recorder.listener.e (JitPack only).
package com.zlw.main.recorderlib.recorder.listener;

import com.zlw.main.recorderlib.recorder.RecordHelper;

/**
 * Told of the recorder's state changes and errors.
 */
public interface e {
    /** The recorder is in a new state. */
    void a(RecordHelper.RecordState state);

    /** The recording failed. */
    void a(String error);
}
