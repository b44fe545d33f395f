/*
 * Lets the user choose which course units stay in an audio playlist and saves that choice. init
 * parses the playlist JSON from the intent extra "data" and keeps the course id. It fills a
 * ModifyAudioListAdapter and lets selection changes toggle the view's empty hint. confirmChanged
 * needs at least one checked item. It then posts every unit with a disabled flag, refetches the
 * playlist when the server answers with code 0 and hands the enabled units to AudioPlayerManager
 * before closing. confirmChanged, selectAllClick and finishActivity all use the adapter, so init
 * must have created it first.
 */
package com.calsazo.calsazo.presenter.Audio;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.calsazo.calsazo.adapter.ModifyAudioListAdapter;
import com.calsazo.calsazo.audio.AudioPlayerManager;
import com.calsazo.calsazo.audio.CommonAudioBean;
import com.calsazo.calsazo.audio.type.AudioTypeEnum;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.CourseModel;
import com.calsazo.calsazo.model.bean.CourseUnitPlayConfig;
import com.calsazo.calsazo.model.bean.CourseUnitPlayList;
import com.calsazo.calsazo.model.bean.CourseUnitPlayListItem;
import com.calsazo.calsazo.model.bean.PlayListItemInfo;
import com.calsazo.calsazo.model.bean.gxcourse.GXSubmitPlayListParamInfo;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.BasePresenter;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.JsonUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.view.Audio.AudioListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ModifyAudioListPresenter extends BasePresenter {

    /**
     * Stays null when init returns early; the public methods below then throw
     * NullPointerException.
     */
    private ModifyAudioListAdapter adapter;
    //选中的音频数
    private int selectedCount;

    /**
     * Target for list setup and the empty hint.
     */
    private AudioListView mView;
    /**
     * 课程id
     */
    private String courseId;

    /**
     * Performs the submit request and the playlist refetch.
     */
    private CourseModel model;

    public ModifyAudioListPresenter(DisplayController displayController, AudioListView view) {
        super(displayController);
        mView = view;
        model = new CourseModel();
    }

    @Override
    public void init(Intent data) {
        // Empty extra, unparsable JSON or a missing audio list each return before the adapter is
        // created.
        String audioJsonStr = data.getStringExtra("data");
        if (StringUtils.isEmpty(audioJsonStr)) {
            return;
        }
        CourseUnitPlayList courseUnitPlayList;
        if ((courseUnitPlayList = JsonUtil.fromJson(audioJsonStr, CourseUnitPlayList.class)) == null) {
            return;
        }
        // Stored before the audio-list check, so it is set even when no adapter is built.
        courseId = courseUnitPlayList.getCourseId();
        if (courseUnitPlayList.getAudioList() == null) {
            return;
        }
        adapter = new ModifyAudioListAdapter(displayController);
        adapter.setItems(courseUnitPlayList.getAudioList());
        mView.setupList(adapter, new LinearLayoutManager(displayController.getContext()), null);
        // Attached after setupList; from then on every selection change updates the empty hint and
        // the stored count.
        adapter.setListener(new ModifyAudioListAdapter.SelectionListener() {
            @Override
            public void onSelectionChanged(boolean allNotSelected, int checkedCount) {
                mView.setEmptyVisible(allNotSelected);
                selectedCount = checkedCount;
            }
        });
        mView.setEmptyVisible(adapter.isAllSelected());
    }

    /**
     * 保存变更
     *
     */
    public void confirmChanged() {
        // Example: three items, all unchecked, give 0, so a toast asks the user to keep at least
        // one and no request is sent.
        if (adapter.countChecked() == 0) {
            ToastUtil.showToast("至少保留一首");
            return;
        }
        submitChange();
    }

    private void submitChange() {
        // Both guards run before the loading dialog appears, so these silent returns leave nothing
        // on screen.
        if (!NetworkAndTextUtils.hasNetworkFromApp()) {
            return;
        }
        if (StringUtils.isEmpty(courseId)) {
            return;
        }

        //正在播放的音频
        final CommonAudioBean currentAudio = AudioPlayerManager.getInstance().getPlayingAudio();
        //是否移除音频标志
        final boolean[] isRemove = {false};
        // From here each outcome path dismisses this dialog, except the success path, which closes
        // the screen through finishActivity.
        displayController.getBaseActivity().showLoading("处理中...");
        List<CourseUnitPlayListItem> items = adapter.getItems();
        List<PlayListItemInfo> unitList = new ArrayList<>();

        // isRemove is a one-element array because the callbacks below read it, and captured locals
        // must be effectively final.
        for (CourseUnitPlayListItem item : items) {
            PlayListItemInfo playListInfo = new PlayListItemInfo();
            // Every item is sent, and unchecked ones are marked disabled rather than left out.
            playListInfo.setDisabled(!item.isChecking());
            // A non-numeric unitId makes Integer.parseInt throw NumberFormatException.
            playListInfo.setUnitId(Integer.parseInt(item.getUnitId()));
            //判断是否移除了正在播放的音频
            if (!isRemove[0] && item.isEnabled() && currentAudio != null && !StringUtils.isEmpty(currentAudio.getMediaId())) {
                if (!item.isChecking() && String.valueOf(item.getUnitId()).equals(currentAudio.getMediaId())) {
                    isRemove[0] = true;
                }
            }
            unitList.add(playListInfo);
        }

        GXSubmitPlayListParamInfo paramInfo = new GXSubmitPlayListParamInfo();
        // Same parsing rule as the unit ids: a non-numeric courseId throws.
        paramInfo.setCourseId(Integer.parseInt(courseId));
        paramInfo.setUnitList(unitList);
        String param = JsonUtil.toJson(paramInfo);


        // The submit response is checked first, and only code 0 leads to the playlist refetch.
        model.submitPlayListInfo(param, new BaseModel.ResultCallback<Map>() {
            @Override
            public void onSuccess(Map resultData) {
                if (resultData != null && resultData.get("code") != null) {
                    // The cast requires code to arrive as a Double; any other type throws
                    // ClassCastException.
                    double code = (double) resultData.get("code");
                    String msg = (String) resultData.get("msg");
                    if (0 == code) {
                        // Refetches the server's playlist so the player is rebuilt from the saved
                        // state instead of the local list.
                        model.getCourseUnitPlayList(courseId, new BaseModel.ResultCallback<CourseUnitPlayList>() {
                            @Override
                            public void onSuccess(CourseUnitPlayList data) {
                                // Dismissed before the empty check, so an empty result only
                                // removes the dialog and leaves the screen open.
                                displayController.getBaseActivity().dismissLoadingDialog();
                                if (data == null || data.getAudioList() == null || data.getAudioList().isEmpty()) {
                                    return;
                                }
                                data.setCourseId(courseId);
                                List<CourseUnitPlayListItem> audioList = data.getAudioList();
                                List<CommonAudioBean> resultList = new ArrayList<>();
                                // Default start position when no current unit matches or the
                                // playing audio was removed.
                                int index = 0;
                                int total = audioList.size();
                                CourseUnitPlayConfig audioSetting = data.getAudioSetting();
                                String currentPlayId = null;
                                if(audioSetting != null){
                                    // currentPlayId stays null without a play setting, and index
                                    // then stays 0.
                                    currentPlayId = String.valueOf(audioSetting.getCurrentUnitId());
                                }
                                for (int i = 0; i < total; i++) {
                                    CourseUnitPlayListItem courseUnitPlayListItem = audioList.get(i);
                                    // Disabled units are skipped, so index counts positions among
                                    // enabled units only.
                                    if (!courseUnitPlayListItem.isEnabled()) {
                                        continue;
                                    }
                                    CommonAudioBean commonAudioBean = new CommonAudioBean();
                                    commonAudioBean.setAudioName(courseUnitPlayListItem.getTitle());
                                    commonAudioBean.setAudioUrl(courseUnitPlayListItem.getAudioUrl());
                                    // Taking resultList.size() before the add yields the filtered
                                    // position. Example: units 1, 2 (disabled) and 3, with current
                                    // unit 3, give index 1. When isRemove is set, index stays 0.
                                    if(!isRemove[0] && !StringUtils.isEmpty(currentPlayId) && String.valueOf(courseUnitPlayListItem.getUnitId()).equals(currentPlayId)){
                                        index = resultList.size();
                                    }
                                    commonAudioBean.setMediaId(String.valueOf(courseUnitPlayListItem.getUnitId()));
                                    commonAudioBean.setMainId(courseId);
                                    commonAudioBean.setDetailImageUrl(courseUnitPlayListItem.getDetailImageUrl());
                                    commonAudioBean.setCoverImage(courseUnitPlayListItem.getCoverImage());
                                    resultList.add(commonAudioBean);
                                }
                                // Replaces the player's list of type GUOXUE_EAR_LIST for this
                                // course and starts it from index.
                                AudioPlayerManager.getInstance().refreshPlayList(AudioTypeEnum.GUOXUE_EAR_LIST, courseId, resultList,index, displayController.getBaseActivity());
                                // Closing runs only after the player's list has been refreshed.
                                finishActivity();
                            }

                            @Override
                            public void onFailure(int code, String message) {
                                displayController.getBaseActivity().dismissLoadingDialog();
                                ToastUtil.showToast(message);
                            }

                            @Override
                            public void onFailure(NetworkMgr.ErrorInfo error) {
                                displayController.getBaseActivity().dismissLoadingDialog();
                                // A 401 sends the user to login and shows no toast.
                                if (error.code == 401) {
                                    displayController.toLogin(false);
                                    return;
                                }
                                // Shows the server message here, while the submit request's same
                                // failure shows a generic network error.
                                ToastUtil.showToast(error.message);
                            }
                        });
                    } else {
                        displayController.getBaseActivity().dismissLoadingDialog();
                        ToastUtil.showToast(msg);
                    }
                } else {
                    // A null result or one without code only dismisses the dialog and shows no
                    // message.
                    displayController.getBaseActivity().dismissLoadingDialog();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                displayController.getBaseActivity().dismissLoadingDialog();
                ToastUtil.showToast(message);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                displayController.getBaseActivity().dismissLoadingDialog();
                // Same 401 handling as in the refetch callback.
                if (error.code == 401) {
                    displayController.toLogin(false);
                    return;
                }
                ToastUtil.showNetworkError();
            }
        });

    }

    public void selectAllClick() {
        // The adapter's listener reports the new state, which updates the empty hint and the
        // count.
        adapter.toggleAll();
    }

    public void finishActivity() {
        // Cleared before hiding the dialogs so the adapter stops calling back into this presenter.
        adapter.clearListener();
        displayController.hideDialogs();
    }


}
