/*
 * Handles the reply to the playlist submit sent by GXAudioMultiPresenterClosure8, reaching the
 * presenter through that listener. Every outcome first dismisses the loading dialog. A map with
 * code 0 closes the playlist dialog. When courseId is set and the network is up, it then fetches
 * the course playlist again and rebuilds each item's playing and checking flags. It replaces the
 * presenter's playList in place and refreshes the dialog if it is showing. Failures show a
 * message, or open login on a 401 error.
 */
package com.calsazo.calsazo.presenter.poem;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.CourseUnitPlayList;
import com.calsazo.calsazo.model.bean.CourseUnitPlayListItem;
import com.calsazo.calsazo.model.ResultCallback;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;

import java.util.List;
import java.util.Map;

class GXAudioMultiPresenterSubmitPlayListCallback implements ResultCallback<Map> {
    final GXAudioMultiPresenterClosure8 clickListener;

    GXAudioMultiPresenterSubmitPlayListCallback(GXAudioMultiPresenterClosure8 listener) {
        this.clickListener = listener;
    }

    @Override
    public void onSuccess(Map map) {
        this.clickListener.presenter.displayController.getBaseActivity().dismissLoadingDialog();
        if (map != null) {
            // The map must hold code as a Double and msg as a String; 0 means success, and any
            // other code shows msg as a toast.
            double code = ((Double) map.get("code")).doubleValue();
            String msg = (String) map.get("msg");
            if (0.0d == code) {
                this.clickListener.presenter.closePlayListDialog();
                // With an empty courseId or no network, the dialog is closed but the list is not
                // reloaded.
                if (!StringUtils.isEmpty(this.clickListener.presenter.courseId) && NetworkAndTextUtils.checkNetworkAndNotify(this.clickListener.presenter.displayController.getContext())) {
                    this.clickListener.presenter.model.getCourseUnitPlayList(this.clickListener.presenter.courseId, new ResultCallback<CourseUnitPlayList>() {
                        @Override
                        public void onSuccess(CourseUnitPlayList courseUnitPlayList) {
                            if (courseUnitPlayList != null) {
                                List<CourseUnitPlayListItem> audioList = courseUnitPlayList.getAudioList();
                                // A null or empty reply leaves the presenter's playList as it was.
                                if (audioList != null && !audioList.isEmpty()) {
                                    for (CourseUnitPlayListItem courseUnitPlayListItem : audioList) {
                                        // Only the item whose unit id equals currentUnitId is
                                        // marked playing; an empty currentUnitId marks none.
                                        if (StringUtils.isEmpty(GXAudioMultiPresenterSubmitPlayListCallback.this.clickListener.presenter.currentUnitId) || !GXAudioMultiPresenterSubmitPlayListCallback.this.clickListener.presenter.currentUnitId.equals(String.valueOf(courseUnitPlayListItem.getUnitId()))) {
                                            courseUnitPlayListItem.setPlaying(false);
                                        } else {
                                            courseUnitPlayListItem.setPlaying(true);
                                        }
                                        // Checking is the inverse of isEnabled, matching the
                                        // submit, where a checked item was sent as disabled. An
                                        // item returned with isEnabled false comes back checked.
                                        if (courseUnitPlayListItem.isEnabled()) {
                                            courseUnitPlayListItem.setChecking(false);
                                        } else {
                                            courseUnitPlayListItem.setChecking(true);
                                        }
                                    }
                                    // The list is cleared and refilled rather than reassigned, so
                                    // any holder of the same list object sees the new items.
                                    GXAudioMultiPresenterSubmitPlayListCallback.this.clickListener.presenter.playList.clear();
                                    GXAudioMultiPresenterSubmitPlayListCallback.this.clickListener.presenter.playList.addAll(audioList);
                                    // The dialog is refreshed only while it shows and its adapter
                                    // exists; the count text is txt_size_m_list formatted with the
                                    // new size, for example 5 for five items.
                                    if (GXAudioMultiPresenterSubmitPlayListCallback.this.clickListener.presenter.displayController.isDialogShowing() && GXAudioMultiPresenterSubmitPlayListCallback.this.clickListener.presenter.adapterDialog != null) {
                                        GXAudioMultiPresenterSubmitPlayListCallback.this.clickListener.presenter.adapterDialog.setItems(GXAudioMultiPresenterSubmitPlayListCallback.this.clickListener.presenter.playList);
                                        GXAudioMultiPresenterSubmitPlayListCallback.this.clickListener.presenter.tvCount.setText(GXAudioMultiPresenterSubmitPlayListCallback.this.clickListener.presenter.displayController.getBaseActivity().getString(R.string.txt_size_m_list, new Object[]{Integer.valueOf(audioList.size())}));
                                    }
                                    // Playback moves to the first item of the refreshed list,
                                    // which exists because audioList was non-empty.
                                    if (GXAudioMultiPresenterSubmitPlayListCallback.this.clickListener.presenter.isPlayingChecked) {
                                        GXAudioMultiPresenterSubmitPlayListCallback.this.clickListener.presenter.handlePlayClick(GXAudioMultiPresenterSubmitPlayListCallback.this.clickListener.presenter.playList.get(0));
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                            // The reload shows no loading dialog, so its failures only report: 401
                            // goes to login, and anything else shows the server's message.
                            if (errorInfo.code == 401) {
                                GXAudioMultiPresenterSubmitPlayListCallback.this.clickListener.presenter.displayController.toLogin(false);
                            } else {
                                ToastUtil.show(errorInfo.message);
                            }
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                        }
                    });
                    // The reload is asynchronous; returning here skips the msg toast meant for
                    // non-zero codes.
                    return;
                }
                return;
            }
            ToastUtil.show(msg);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        this.clickListener.presenter.displayController.getBaseActivity().dismissLoadingDialog();
        ToastUtil.show(msg);
    }

    @Override
    public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
        this.clickListener.presenter.displayController.getBaseActivity().dismissLoadingDialog();
        // A 401 error sends the user to login; other errors show the generic network error toast.
        if (errorInfo.code == 401) {
            this.clickListener.presenter.displayController.toLogin(false);
        } else {
            ToastUtil.showNetworkError();
        }
    }
}
