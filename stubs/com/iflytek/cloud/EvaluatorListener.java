// Stand-in for the iFlytek MSC SDK's com.iflytek.cloud.EvaluatorListener (not published to any registry).
package com.iflytek.cloud;

import android.os.Bundle;

/**
 * Told of a speech evaluation's progress, result and errors.
 */
public interface EvaluatorListener {
    void onResult(EvaluatorResult result, boolean isLast);

    void onError(SpeechError error);

    void onBeginOfSpeech();

    void onEndOfSpeech();

    void onEvent(int eventType, int arg1, int arg2, Bundle obj);

    void onVolumeChanged(int volume, byte[] data);
}
