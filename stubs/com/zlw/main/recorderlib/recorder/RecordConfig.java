// Stand-in for RecorderLib's com.zlw.main.recorderlib.recorder.RecordConfig (JitPack only, no registry serves it).
package com.zlw.main.recorderlib.recorder;

/**
 * Settings of a recording.
 */
public class RecordConfig {

    /**
     * Formats to record in. MediaRecorder has no MP3 encoder, so MP3 is recorded as AAC in an
     * MPEG-4 file (".m4a").
     */
    public enum RecordFormat {
        MP3(".m4a");

        private final String extension;

        RecordFormat(String extension) {
            this.extension = extension;
        }

        public String getExtension() {
            return extension;
        }
    }

    private RecordConfig() {
    }
}
