// Stand-in for the WeChat voice SDK's com.qq.wx.voice.recognizer.VoiceRecordState (not published to any registry).
package com.qq.wx.voice.recognizer;

/**
 * States of the recording behind a recognition.
 */
public enum VoiceRecordState {
    Recording, Complete, Canceling, Canceled
}
