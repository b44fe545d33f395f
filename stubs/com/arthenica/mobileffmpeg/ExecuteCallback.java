// Stand-in for mobile-ffmpeg's com.arthenica.mobileffmpeg.ExecuteCallback (no registry serves a usable build).
package com.arthenica.mobileffmpeg;

/**
 * Told when an asynchronous FFmpeg run ends, with its return code.
 */
public interface ExecuteCallback {
    void apply(long executionId, int returnCode);
}
