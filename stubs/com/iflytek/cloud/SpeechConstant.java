// Stand-in for the iFlytek MSC SDK's com.iflytek.cloud.SpeechConstant (not published to any registry).
package com.iflytek.cloud;

/**
 * Names of the speech evaluator's parameters.
 */
public final class SpeechConstant {
    public static final String LANGUAGE = "language";
    public static final String ISE_CATEGORY = "category";
    public static final String TEXT_ENCODING = "text_encoding";
    public static final String VAD_BOS = "vad_bos";
    public static final String VAD_EOS = "vad_eos";
    public static final String SPEECH_TIMEOUT = "speech_timeout";
    public static final String RESULT_LEVEL = "result_level";
    public static final String AUE = "aue";
    public static final String AUDIO_FORMAT = "audio_format";
    public static final String ISE_AUDIO_PATH = "ise_audio_path";

    private SpeechConstant() {
    }
}
