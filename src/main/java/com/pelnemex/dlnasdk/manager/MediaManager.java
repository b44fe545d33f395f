/*
 * Holds one global MediaListener in a public static field that setMediaListener replaces.
 */
package com.pelnemex.dlnasdk.manager;

import com.pelnemex.dlnasdk.inter.MediaListener;

public class MediaManager {
    public static MediaListener mMediaListener=null;


    public static void setMediaListener(MediaListener mediaListener) {
        mMediaListener = mediaListener;
    }
}
