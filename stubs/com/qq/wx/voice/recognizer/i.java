// Stand-in for the WeChat voice SDK's obfuscated listener com.qq.wx.voice.recognizer.i (not published to any registry).
package com.qq.wx.voice.recognizer;

/**
 * Told of a recognition: its results, its recorded audio, errors, recording states and volume.
 */
public interface i {
    /** A result. */
    void a(j result);

    /** Recorded audio data and its file. */
    void a(byte[] data, String file);

    /** An error code. */
    void b(int errorCode);

    /** A new recording state. */
    void a(VoiceRecordState state);

    /** The volume heard. */
    void a(int volume);
}
