// Stand-in for the iFlytek MSC SDK's com.iflytek.cloud.SpeechEvaluator (not published to any registry).
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Scores a reading of a text. The evaluation service of the SDK is not at hand here, so each
 * evaluation ends at once with an error told to the listener on the main thread.
 */
public class SpeechEvaluator {
    /** The code of the error that every evaluation ends with. */
    private static final int ERROR_ENGINE_NOT_AVAILABLE = 21001;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean evaluating;

    private SpeechEvaluator() {
    }

    public static SpeechEvaluator createEvaluator(Context context, InitListener listener) {
        // The InitListener is never called here; the SDK reports its setup through onInit.
        return new SpeechEvaluator();
    }

    /** Sets a parameter of the next evaluations; none of them changes the failing evaluation here. */
    public boolean setParameter(String key, String value) {
        return true;
    }

    /**
     * Starts an evaluation of the text; it fails at once, as the service is not at hand.
     */
    public int startEvaluating(String text, String params, final EvaluatorListener listener) {
        evaluating = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                evaluating = false;
                listener.onError(new SpeechError("语音评测服务不可用"));
            }
        });
        return ERROR_ENGINE_NOT_AVAILABLE;
    }

    public boolean isEvaluating() {
        return evaluating;
    }

    public void stopEvaluating() {
        evaluating = false;
    }

    public void cancel() {
        evaluating = false;
        handler.removeCallbacksAndMessages(null);
    }

    public boolean destroy() {
        cancel();
        return true;
    }
}
