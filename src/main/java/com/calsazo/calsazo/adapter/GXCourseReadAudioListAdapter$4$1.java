/*
 * Result callback for a like or unlike request started from a row's like button. On result code 0
 * it updates the audio's liked state and count, plays the animation when liking, and asks the
 * adapter to rebind the row. Every outcome dismisses the loading dialog shown before the request.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.util.ToastUtil;

import java.util.Map;

class GXCourseReadAudioListAdapter$4$1 implements BaseModel.ResultCallback<Map> {
    final boolean liked;
    final GXCourseReadAudioListAdapter$4 parent;

    GXCourseReadAudioListAdapter$4$1(GXCourseReadAudioListAdapter$4 parent, boolean liked) {
        this.parent = parent;
        this.liked = liked;
    }
    @Override
    public void onSuccess(Map data) {
        if (data != null) {
            double code = (double) data.get("code");
            String msg = (String) data.get("msg");
            if (code == 0) {
                if (liked) {
                    parent.holder.lavPraise.playAnimation();
                    // The next bind of a liked row consumes this flag and replays the animation in
                    // that row.
                    parent.adapter.playPraiseAnimation = true;
                }

                parent.audio.setLiked(liked);
                // The count moves by one toward the new state. For example, 3 becomes 4 on a like,
                // and 1 becomes 0 on an unlike, which then hides the counter.
                parent.audio.setLikedCount(liked ? parent.audio.getLikedCount() + 1 : parent.audio.getLikedCount() - 1);
                if(parent.audio.getLikedCount() <= 0){
                    parent.holder.tvZanNum.setVisibility(View.INVISIBLE);
                }else{
                    parent.holder.tvZanNum.setVisibility(View.VISIBLE);
                }
                parent.adapter.notifyItemChanged(parent.position);
            } else {
                ToastUtil.show(msg);
            }
        }
        // Runs even when data is null or the code is non-zero, so the dialog never stays open
        // after a reply.
        parent.adapter.presenter.getBaseActivity().dismissLoadingDialog();
    }

    @Override
    public void onFailure(int type, String msg) {
        parent.adapter.presenter.getBaseActivity().dismissLoadingDialog();
    }

    @Override
    public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
        parent.adapter.presenter.getBaseActivity().dismissLoadingDialog();
        // A 401 sends the user to login as well as closing the dialog.
        if (errorInfo.code == 401) {
            parent.adapter.presenter.toLogin(true);
        }
    }
}
