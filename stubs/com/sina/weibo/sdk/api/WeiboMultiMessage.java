// Stand-in for the Weibo SDK 4.x com.sina.weibo.sdk.api.WeiboMultiMessage (the served 11.x SDK has another API).
package com.sina.weibo.sdk.api;

/**
 * A Weibo message made of text, an image and a web page.
 */
public class WeiboMultiMessage {

    public TextObject textObject;
    public ImageObject imageObject;
    public WebpageObject mediaObject;
}
