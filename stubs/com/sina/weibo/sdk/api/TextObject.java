// Stand-in for the Weibo SDK 4.x com.sina.weibo.sdk.api.TextObject (the served 11.x SDK has another API).
package com.sina.weibo.sdk.api;

/**
 * The text part of a Weibo message.
 */
public class TextObject {

    public String text;
}
