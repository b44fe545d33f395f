// Stand-in for the WeChat voice SDK's obfuscated result class com.qq.wx.voice.recognizer.j (not published to any registry).
package com.qq.wx.voice.recognizer;

/**
 * A recognition result: the text heard in {@link #a}, and in {@link #b} whether it is the last.
 */
public class j {
    public String a;
    public boolean b;

    public j(String text, boolean isEnd) {
        this.a = text;
        this.b = isEnd;
    }
}
