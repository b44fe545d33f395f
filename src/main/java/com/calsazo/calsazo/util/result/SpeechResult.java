/*
 * Plain score holder. SpeechResultXmlParser leaves any missing or unparsable score at 0.
 */
package com.calsazo.calsazo.util.result;

/**
 * 说明：朗读评测的得分：总分、声韵分、流畅度、完整度.
 */
public class SpeechResult {

    public float totalScore;
    public float phoneScore;
    public float fluencyScore;
    public float integrityScore;
}
