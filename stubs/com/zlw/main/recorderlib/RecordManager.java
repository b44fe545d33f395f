// Stand-in for RecorderLib's com.zlw.main.recorderlib.RecordManager (JitPack only, no registry serves it).
package com.zlw.main.recorderlib;

import com.zlw.main.recorderlib.recorder.RecordHelper;

/**
 * The recorder under its own name; the same object as {@link b#a()}.
 */
public class RecordManager extends b {

    RecordManager() {
    }

    public static RecordManager getInstance() {
        return (RecordManager) a();
    }

    public void start() {
        b();
    }

    public void stop() {
        c();
    }

    public RecordHelper.RecordState getState() {
        return g();
    }
}
