// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack (no registry serves GSYVideoPlayer).
package com.shuyu.gsyvideoplayer.listener;

/**
 * A VideoAllCallBack that does nothing, to override only the events wanted.
 */
public class GSYSampleCallBack implements VideoAllCallBack {
    @Override
    public void onStartPrepared(String url, Object... objects) {
    }

    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onClickStartError(String url, Object... objects) {
    }

    @Override
    public void onClickStop(String url, Object... objects) {
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
    }

    @Override
    public void onPlayError(String url, Object... objects) {
    }
}
