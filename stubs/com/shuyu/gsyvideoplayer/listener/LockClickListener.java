// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.listener.LockClickListener (no registry serves GSYVideoPlayer).
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

/**
 * Told when the lock button of a full-screen player is tapped, with the new lock state.
 */
public interface LockClickListener {
    void onClick(View view, boolean lock);
}
