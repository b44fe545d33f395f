// Stand-in for the WeChat voice SDK's obfuscated recognizer com.qq.wx.voice.recognizer.h (not published to any registry).
package com.qq.wx.voice.recognizer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The voice recognizer. The recognition service of the SDK is not at hand here, so a recording
 * goes through its states and ends with an empty last result, told to the listener on the main
 * thread; the options are kept but change nothing.
 */
public class h {
    private static final h INSTANCE = new h();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private i listener;
    private boolean initialized;
    private boolean recording;

    private h() {
    }

    /** The recognizer. */
    public static h h() {
        return INSTANCE;
    }

    /** Sets the listener. */
    public void a(i listener) {
        this.listener = listener;
    }

    /** Sets up the recognizer for an app id; 0 when done, negative on failure. */
    public int a(Context context, String appId) {
        initialized = true;
        return 0;
    }

    /** Starts recording; 0 when started, negative when not set up or already recording. */
    public int a() {
        if (!initialized || recording) {
            return -1;
        }
        recording = true;
        post(VoiceRecordState.Recording);
        return 0;
    }

    /** Stops recording; the recognition then ends with its last result, empty here. */
    public void b() {
        if (!recording) {
            return;
        }
        recording = false;
        post(VoiceRecordState.Complete);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a(new j("", true));
                }
            }
        });
    }

    /** Releases the recognizer. */
    public void d() {
        recording = false;
        initialized = false;
        handler.removeCallbacksAndMessages(null);
    }

    /** Option switches of the SDK. */
    public void a(boolean enabled) {
    }

    public void b(boolean enabled) {
    }

    public void e(boolean enabled) {
    }

    public void f(boolean enabled) {
    }

    public void g(boolean enabled) {
    }

    /** Sets the recognition domain. */
    public void e(int domain) {
    }

    private void post(final VoiceRecordState state) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a(state);
                }
            }
        });
    }
}
