// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.utils.GSYVideoType (no registry serves GSYVideoPlayer).
package com.shuyu.gsyvideoplayer.utils;

/**
 * How videos are scaled in their view; the type set here applies to every player. 0 fits the
 * video in the view keeping its shape, 1 shows it at 16:9, -4 stretches it over the whole view.
 */
public final class GSYVideoType {
    public static final int SCREEN_TYPE_DEFAULT = 0;
    public static final int SCREEN_TYPE_16_9 = 1;
    public static final int SCREEN_MATCH_FULL = -4;

    private static int showType = SCREEN_TYPE_DEFAULT;

    private GSYVideoType() {
    }

    public static int getShowType() {
        return showType;
    }

    public static void setShowType(int type) {
        showType = type;
    }
}
