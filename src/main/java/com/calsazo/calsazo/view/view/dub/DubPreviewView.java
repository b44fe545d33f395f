/*
 * Declares a preview screen contract: callers pass cover and video URLs and can reach its
 * DubPreVideoPlayer directly.
 */
package com.calsazo.calsazo.view.view.dub;

import com.calsazo.calsazo.view.BaseView;
import com.calsazo.calsazo.widget.DubPreVideoPlayer;

public interface DubPreviewView extends BaseView {
    void setCoverUrl(String url);

    void setVideoUrl(String url);

    DubPreVideoPlayer getVideoPlayer();
}
