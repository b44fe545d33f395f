// Stand-in for mobile-ffmpeg's com.arthenica.mobileffmpeg.Config (no registry serves a usable build).
package com.arthenica.mobileffmpeg;

/**
 * Return codes of FFmpeg runs.
 */
public final class Config {
    public static final int RETURN_CODE_SUCCESS = 0;
    /** The run could not be carried out: this build holds no FFmpeg program. */
    public static final int RETURN_CODE_FAILURE = 1;

    private Config() {
    }
}
