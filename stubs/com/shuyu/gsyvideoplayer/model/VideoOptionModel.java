// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.model.VideoOptionModel (no registry serves GSYVideoPlayer).
package com.shuyu.gsyvideoplayer.model;

/**
 * One option of the player engine: its category, name and value. The platform player takes no
 * such options, so none is kept.
 */
public class VideoOptionModel {

    public VideoOptionModel(int category, String name, int valueInt) {
    }
}
