/*
 * Drives a paged list of read-along audio recordings for one course and plays them through the
 * shared AudioPlayManager. init parses the catalog JSON supplied by the view, builds the adapter
 * once and loads the first page. loadMoreData then appends further pages, using currentPage times
 * limit as the offset. A tap on a row records clickPosition and starts playback. The player
 * callback registered by initPlayAudioCallback later moves the playing highlight to that row and
 * starts a ProgressTimer, whose ticks write the play ratio into the row. The callback only changes
 * rows while visibleToUser is true, which puasePlayingAudio keeps in step with the page's
 * visibility.
 */
package com.calsazo.calsazo.presenter.poem;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.calsazo.calsazo.adapter.GXCourseReadAudioListAdapter;
import com.calsazo.calsazo.lib.AudioPlayManager;
import com.calsazo.calsazo.listener.DownloadEventListener;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.CourseModel;
import com.calsazo.calsazo.model.bean.GXCourseCatalogInfo;
import com.calsazo.calsazo.model.bean.GXCourseReadAudioListBean;
import com.calsazo.calsazo.model.bean.GXCourseReadAudioListItemBean;
import com.calsazo.calsazo.model.bean.event.RefreshStandardPageEvent;
import com.calsazo.calsazo.model.bean.event.RefreshStatusEvent;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.BasePresenter;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.service.ProgressTimer;
import com.calsazo.calsazo.util.JsonUtil;
import com.calsazo.calsazo.util.LogUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.activity.poem.GXCourseDetailActivity;
import com.calsazo.calsazo.view.fragment.poem.WorksPageView;

import java.util.ArrayList;
import java.util.List;

public class GXCourseWorksItemPresenter extends BasePresenter {
    /*
     *课程id
     */
    private String courseId;
    /**
     * Parsed catalog entry. When the view returns empty JSON or parsing yields null, init stops
     * there, leaving adapter, taskItem and courseId unset.
     */
    private GXCourseCatalogInfo info;

    private CourseModel model;
    private WorksPageView mView;
    /**
     * 跟读录音适配器
     */
    private GXCourseReadAudioListAdapter adapter = null;
    /**
     * 跟读录音Bean
     */
    private List<GXCourseReadAudioListItemBean> mData = null;
    /**
     * 是否是最后一页
     */
    private boolean isLastPage = false;
    /**
     * 每页数量
     */
    private int limit = 10;
    /**
     * 当前页数（第一页）
     */
    private int currentPage = 1;
    /**
     * 当前播放的位置
     */
    private int currentPostion = -1;
    /**
     * 当前点击的位置
     */
    private int clickPosition = -1;
    /**
     * Passed unchanged to every list request; nothing in this class changes it.
     */
    private String includeSelf = "0";//作品(0:不包括自己的)

    /**
     * Ticks with a period of 250 and hands each tick to updateProgressItem on the UI thread. It is
     * started by the player's onPause callback and stopped by the other three callbacks.
     */
    private ProgressTimer taskItem;

    private long audioDuration = 0;
    /**
     * Set only by puasePlayingAudio; while it is false the player callbacks leave the rows alone.
     */
    private boolean visibleToUser = false;
    /**
     * Built once, then handed to the shared player again on every initPlayAudioCallback call. The
     * font-card presenter and puasePlayingAudio also set the player's listener.
     */
    private DownloadEventListener playAudioCallback;


    public GXCourseWorksItemPresenter(DisplayController displayController, WorksPageView mView) {
        super(displayController);
        this.mView = mView;
        this.mData = new ArrayList<>();
        model = new CourseModel();
    }

    @Override
    public void init(Intent intent) {
        // Matched by unregisterEventBus in destroy; the two onEventMainThread methods receive the
        // events.
        registerEventBus();
        String catalogJson = mView.initJoinPoints();
        if (!StringUtils.isEmpty(catalogJson)) {
            info = JsonUtil.fromJson(catalogJson, GXCourseCatalogInfo.class);
            if (info != null) {
                // Each tick is posted through runOnUiThread so that the adapter is only notified
                // from the UI thread.
                taskItem = new ProgressTimer(new ProgressTimer.TickListener() {
                    @Override
                    public void onTick() {
                        displayController.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updateProgressItem();
                            }
                        });
                    }
                }, 250);
                initPlayAudioCallback();
                // Must be set before refreshData below, which sends courseId with every list
                // request.
                courseId = String.valueOf(info.getCourseId());
                // The adapter guard keeps a repeated init from building a second adapter and
                // reloading the list.
                if (adapter == null) {
                    adapter = new GXCourseReadAudioListAdapter(displayController);
                    adapter.setCatalogInfo(info);
                    adapter.setAudioClickListener(new GXCourseReadAudioListAdapter.AudioClickListener() {
                        @Override
                        public void onAudioClick(String url, int position, long duration) {
                            // When the connection check returns true, the tap is ignored and
                            // current playback is left as it is.
                            if (NetworkAndTextUtils.checkAndNotifyDisconnected(displayController.getContext())) {
                                return;
                            }
                            ((GXCourseDetailActivity) displayController.getBaseActivity()).onEmptyHook();
                            // Re-registering makes this page the receiver of the callbacks for the
                            // clip about to start.
                            initPlayAudioCallback();
                            AudioPlayManager.INSTANCE.pauseAudio();
                            displayController.getBaseActivity().setPlayButtonState(false);
                            if (AudioPlayManager.INSTANCE.isPlaying()) {
                                // A second tap on the current row with the same URL acts as a stop
                                // toggle: playback stops and the row is cleared at once, without
                                // waiting for a callback. Any other tap stops the old clip and
                                // plays the new URL. clickPosition is remembered so that the
                                // onPause callback can highlight that row.
                                if (url.equals(AudioPlayManager.INSTANCE.getPlayUrl()) && currentPostion != -1 && currentPostion == position) {//同一个文件
                                    AudioPlayManager.INSTANCE.stop();
                                    clickPosition = position;
                                    currentPostion = clickPosition;
                                    mData.get(currentPostion).getAudio().setPlaying(false);
                                    adapter.notifyItemChanged(currentPostion);
                                } else {
                                    AudioPlayManager.INSTANCE.stop();
                                    clickPosition = position;
                                    audioDuration = duration;
                                    AudioPlayManager.INSTANCE.playByUrl(url);
                                }
                            } else {
                                audioDuration = duration;
                                clickPosition = position;
                                AudioPlayManager.INSTANCE.playByUrl(url);
                            }
                        }
                    });
                    mView.setRecyclerAdapter(adapter, new LinearLayoutManager(displayController.getContext()));
                    // The first page is loaded only here, together with adapter creation.
                    refreshData();
                }
            }
        }
    }

    /**
     * Creates the callback only once, but always hands it to the shared player, so repeated calls
     * are cheap and restore this page as the listener.
     */
    private void initPlayAudioCallback() {
        if (playAudioCallback == null) {
            playAudioCallback = new DownloadEventListener() {
                @Override
                public void onStart() {
                    // onStart, onResume and onStop all stop the progress timer. When the page is
                    // visible, the dialog is showing and a row is current, they also clear that
                    // row's playing flag.
                    stopProgressUpdateTaskItem();
                    if (visibleToUser && displayController.isDialogShowing() && currentPostion != -1) {
                        mData.get(currentPostion).getAudio().setPlaying(false);
                        adapter.notifyItemChanged(currentPostion);
                    }
                }

                @Override
                public void onPause() {
                    // Here the timer is started and the highlight moved: the old row is cleared,
                    // then clickPosition becomes currentPostion and is marked playing.
                    // clickPosition must be a valid index by then; it is -1 until a row has been
                    // tapped.
                    startProgressUpdateTaskItem();
                    if (visibleToUser) {
                        if (currentPostion != -1) {
                            mData.get(currentPostion).getAudio().setPlaying(false);
                            adapter.notifyItemChanged(currentPostion);
                        }
                        currentPostion = clickPosition;
                        mData.get(clickPosition).getAudio().setPlaying(true);
                        adapter.notifyItemChanged(clickPosition);
                    }
                }

                @Override
                public void onResume() {
                    stopProgressUpdateTaskItem();
                    if (visibleToUser && displayController.isDialogShowing() && currentPostion != -1) {
                        mData.get(currentPostion).getAudio().setPlaying(false);
                        adapter.notifyItemChanged(currentPostion);
                    }
                }

                @Override
                public void onStop() {
                    stopProgressUpdateTaskItem();
                    if (visibleToUser && displayController.isDialogShowing() && currentPostion != -1) {
                        mData.get(currentPostion).getAudio().setPlaying(false);
                        adapter.notifyItemChanged(currentPostion);
                    }
                }
            };
        }
        AudioPlayManager.INSTANCE.setPlayListener(playAudioCallback);
    }


    public void startProgressUpdateTaskItem() {
        taskItem.start();
    }

    public void stopProgressUpdateTaskItem() {
        taskItem.stop();
    }

    /**
     * Reads position and duration from the shared player and clamps negatives to 0. It skips the
     * update when the duration is 0, so it never divides by zero. Example: position 30000 and
     * duration 120000 give a ratio of 0.25, written to the current row.
     */
    private void updateProgressItem() {
        if (displayController.isDialogShowing()) {
            long position = AudioPlayManager.INSTANCE.getCurrentPosition();
            long duration = AudioPlayManager.INSTANCE.getDuration();
            long mPosition = Math.max(position, 0);
            long mDuration = Math.max(duration, 0);
            if (mDuration > 0) {
                float ratio = (float) (mPosition * 1.0 / mDuration);
                if (currentPostion != -1) {
                    mData.get(currentPostion).getAudio().setRatio(ratio);
                    adapter.notifyItemChanged(currentPostion);
                    if (!taskItem.isRunning()) {
                        adapter.notifyItemChanged(currentPostion);
                    }
                }
            }
        }
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    @Override
    public void destroy() {
        unregisterEventBus();
        super.destroy();
    }

    public void onEventMainThread(RefreshStatusEvent event) {
        // After login the list is reloaded from offset 0. Playback is stopped first because the
        // reload replaces every row and resets currentPostion to -1, leaving no row to track the
        // playing clip.
        if ("login_success".equals(event.status)) {
            if (AudioPlayManager.INSTANCE.isPlaying()) {
                AudioPlayManager.INSTANCE.stop();
            }
            refreshData();
        }
    }

    /**
     * Always fetches the first page (offset 0, limit items) and replaces mData wholesale. A page
     * shorter than limit marks the last page and shows the footer. For example, 7 items with limit
     * 10 sets isLastPage to true, while exactly 10 leaves it false, so another page may still be
     * requested.
     */
    public void refreshData() {
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            displayController.getBaseActivity().showLoading("数据加载中...");
            model.getAllReadAudioList(courseId, includeSelf, 0, limit, new BaseModel.ResultCallback<GXCourseReadAudioListBean>() {
                @Override
                public void onSuccess(GXCourseReadAudioListBean data) {
                    // A non-null response with a null list changes nothing, but the loading dialog
                    // is still dismissed below.
                    if (data != null) {
                        List<GXCourseReadAudioListItemBean> audioList = data.getAudioList();
                        if (audioList != null) {
                            if (audioList.size() < limit) {
                                setLastPage(true);
                                adapter.setShowBottom(true);
                            } else {
                                setLastPage(false);
                                adapter.setShowBottom(false);
                            }
                            mData.clear();
                            // Indexes into the old list are no longer valid after the clear, so
                            // the playing position is reset.
                            currentPostion = -1;
                            currentPage = 1;//刷新之后让它变为下次刷新的时候从第一页开始,加载更多默认从第二页开始
                            mData.addAll(audioList);
                            adapter.setItems(mData);
                            // View calls are made only while isDialogShowing returns true, the
                            // same guard used before every view update in this class.
                            if (displayController.isDialogShowing()) {
                                if (mData.size() > 0) {
                                    mView.showEmptyView(false);
                                } else {
                                    mView.showEmptyView(true);
                                }
                                mView.showErrorView(false);
                                mView.finishLoading();
                            }
                        }
                    } else {
                        if (displayController.isDialogShowing()) {
                            mView.showEmptyView(true);
                            mView.finishLoading();
                        }
                    }
                    displayController.getBaseActivity().dismissLoadingDialog();
                }

                @Override
                public void onFailure(int code, String message) {
                    ToastUtil.show(message);
                    displayController.getBaseActivity().dismissLoadingDialog();
                    if (displayController.isDialogShowing()) {
                        mView.showEmptyView(false);
                        mView.showErrorView(true);
                        mView.finishLoading();
                    }
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo error) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    if (displayController.isDialogShowing()) {
                        mView.showEmptyView(false);
                        mView.showErrorView(true);
                        mView.finishLoading();
                    }
                }
            });
        } else {
            // Without network, only the error view is shown and no request is sent.
            mView.showErrorView(true);
        }
    }

    public void loadMoreData() {
        // Requests the page after those already loaded. After a refresh currentPage is 1, so the
        // first call asks from offset 10 and on success advances to 2, making the next offset 20.
        // It does not check isLastPage itself. A failure or null response leaves currentPage
        // unchanged, so the same offset is asked for again.
        model.getAllReadAudioList(courseId, includeSelf, currentPage * limit, limit, new BaseModel.ResultCallback<GXCourseReadAudioListBean>() {
            @Override
            public void onSuccess(GXCourseReadAudioListBean data) {
                if (data != null && data.getAudioList() != null) {
                    List<GXCourseReadAudioListItemBean> audioList = data.getAudioList();
                    // As in refreshData, a response without an audio list adds nothing.
                    if (audioList.size() < limit) {
                        setLastPage(true);
                        adapter.setShowBottom(true);
                    }
                    currentPage++;//加载更多默认从第二页开始
                    mData.addAll(audioList);
                    adapter.setItems(mData);
                }
                if (displayController.isDialogShowing()) {
                    mView.finishLoading();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (displayController.isDialogShowing()) {
                    mView.finishLoading();
                }
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                if (displayController.isDialogShowing()) {
                    mView.finishLoading();
                }
            }
        });
    }

    /**
     * Takes the page's visibility. Becoming visible re-registers this page's callback. Becoming
     * hidden pauses the current row and clears the shared player's listener, so no callback
     * updates rows while the page is hidden.
     */
    public void puasePlayingAudio(boolean visibleToUser) {
        LogUtil.log("------>" + visibleToUser);
        this.visibleToUser = visibleToUser;
        if (visibleToUser) {
            initPlayAudioCallback();
        } else {
            pauseAudio();
            AudioPlayManager.INSTANCE.setPlayListener(null);
        }
    }

    /**
     * Acts only when something is playing and a row is current. The row's flag is cleared in
     * either case, but playback stops only when the activity reports no publish URL set.
     */
    public void pauseAudio() {
        if (AudioPlayManager.INSTANCE.isPlaying() && currentPostion != -1) {
            mData.get(currentPostion).getAudio().setPlaying(false);
            adapter.notifyItemChanged(currentPostion);
            if (!((GXCourseDetailActivity) displayController.getBaseActivity()).isPublishUrlSet()) {
                AudioPlayManager.INSTANCE.stop();
            }
        }
    }

    public void onEventMainThread(RefreshStandardPageEvent event) {
        if ("pageCode_refresh_playbar_location".equals(event.pageFlag)) {
            if (displayController.isDialogShowing()) {
                mView.updatePlayBarLocation();
            }
        }
    }

}
