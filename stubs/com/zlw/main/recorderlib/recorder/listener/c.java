// Stand-in for RecorderLib's obfuscated result listener com.zlw.main.recorderlib.recorder.listener.c (JitPack only).
package com.zlw.main.recorderlib.recorder.listener;

import java.io.File;

/**
 * Told of the file of a finished recording.
 */
public interface c {
    void a(File result);
}
