/*
 * Handles the server's reply to the play-permission check for a downloaded video in the finished
 * list. It reads the holder and the stored record from its ViewHolderEdClickListener. It closes
 * the loading dialog before acting on the reply code. Code 0 launches the local video player.
 * Codes 1 and 2 explain what membership is missing. The stored play status is kept in step with
 * the server by saving a rebuilt record through the adapter's DBController.
 */
package com.calsazo.calsazo.adapter;

import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.bean.download.MyBusinessInfLocal;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;

import java.sql.SQLException;
import java.util.Map;

/**
 * 已下载视频的播放权限接口回调
 */
class BsAClosure1x2 implements BaseModel.ResultCallback{
    /**
     * Holds the clicked holder and its record; this callback only reads them.
     */
    final ViewHolderEdClickListener listener;
    BsAClosure1x2(ViewHolderEdClickListener listener){this.listener=listener;}
    @Override
    public void onSuccess(Object model) {
        listener.holder.adapter.presenter.getBaseActivity().dismissLoadingDialog();
        // The reply map carries a Double code; any value other than 0, 1 or 2 falls through to
        // showing msg.
        Map<String, Object> map = (Map<String, Object>) model;
        Double code = (Double) map.get("code");
        String msg = (String) map.get("msg");
        if (code == 0) {
            // A stored play status of "0" is promoted to "1" once the server allows playback.
            // Status "1" needs no save.
            if (listener.businessInfo.getPlayStatus().equals("0")) {
                // The audio-id slot falls back to the holder's uri field when the record's own id
                // is empty.
                MyBusinessInfLocal businessInfoLocal = new MyBusinessInfLocal(listener.businessInfo.getId(),
                        listener.businessInfo.getBookId(),   StringUtils.isEmpty(listener.businessInfo.getAudioId()) ? listener.holder.uri  : listener.businessInfo.getAudioId(),
                        listener.businessInfo.getName(),
                        listener.businessInfo.getType(),
                        listener.businessInfo.getIcon(),
                        listener.businessInfo.getBookInfo(),
                        listener.businessInfo.getDownLoadUrl(),listener.businessInfo.getLocalPath(), "1");
                try {
                    listener.holder.adapter.dbController.saveBusinessInfo(businessInfoLocal);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            // Reached whether or not a save happened. It opens LocalPlayerActivity through
            // openLocalPlayer.
            DownloadAdapter.FinishedViewHolder.access$7000(listener.holder, listener.businessInfo);
        } else if (code == 1) {
            ToastUtil.show("该视频需要会员权限，您还不是VIP！");
            // Not a member: a stored "1" is set back to "0".
            if (listener.businessInfo.getPlayStatus().equals("1")) {
                MyBusinessInfLocal businessInfoLocal = new MyBusinessInfLocal(listener.businessInfo.getId(),
                        listener.businessInfo.getBookId(),  StringUtils.isEmpty(listener.businessInfo.getAudioId()) ? listener.holder.uri  : listener.businessInfo.getAudioId(),
                        listener.businessInfo.getName(),
                        listener.businessInfo.getType(),
                        listener.businessInfo.getIcon(),
                        listener.businessInfo.getBookInfo(),
                        listener.businessInfo.getDownLoadUrl(),listener.businessInfo.getLocalPath(), "0");
                try {
                    listener.holder.adapter.dbController.saveBusinessInfo(businessInfoLocal);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }

        } else if (code == 2) {
            ToastUtil.show("该视频需要会员权限，您需要登录账户！");
            // Login required: same downgrade from "1" to "0".
            if (listener.businessInfo.getPlayStatus().equals("1")) {
                MyBusinessInfLocal businessInfoLocal = new MyBusinessInfLocal(listener.businessInfo.getId(),
                        listener.businessInfo.getBookId(),  StringUtils.isEmpty(listener.businessInfo.getAudioId()) ? listener.holder.uri  : listener.businessInfo.getAudioId(),
                        listener.businessInfo.getName(),
                        listener.businessInfo.getType(),
                        listener.businessInfo.getIcon(),
                        listener.businessInfo.getBookInfo(),
                        listener.businessInfo.getDownLoadUrl(),listener.businessInfo.getLocalPath(), "0");
                try {
                    listener.holder.adapter.dbController.saveBusinessInfo(businessInfoLocal);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }else {
            ToastUtil.show(msg);
        }

    }

    /**
     * Network or server failures just close the dialog, leaving the record and the screen as they
     * were.
     */
    @Override
    public void onFailure(int code, String error) {
        listener.holder.adapter.presenter.getBaseActivity().dismissLoadingDialog();
    }

    @Override
    public void onFailure(NetworkMgr.ErrorInfo error) {
        listener.holder.adapter.presenter.getBaseActivity().dismissLoadingDialog();
    }
}
