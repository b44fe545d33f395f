/*
 * Shows a paged list of read-aloud recordings for one unit and plays one of them at a time through
 * the shared AudioPlayManager. init reads the unit id, the page title and the catalog JSON from
 * the Intent, builds a progress timer and a player listener, and, on its first run, creates the
 * adapter and loads page one through refreshData. loadMoreData appends later pages by offset. A
 * click on a row goes through onAudioClick, which stops or starts the player and records
 * clickPosition. The player's callbacks then move the playing flag onto that row and start or stop
 * the timer, whose ticks write that row's progress. currentPostion is the row currently showing
 * play state, and it goes back to -1 whenever the list is replaced.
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
import com.calsazo.calsazo.model.bean.event.RefreshStatusEvent;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.BasePresenter;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.service.ProgressTimer;
import com.calsazo.calsazo.util.JsonUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.SensorsTracker;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.view.poem.PoemCommentView;

import java.util.ArrayList;
import java.util.List;

public class GXCourseReadListPresenter extends BasePresenter {

    private PoemCommentView mView;
    private CourseModel model;
    /**
     * Stays null until the first init, so a later init call neither rebuilds the list nor reloads
     * page one.
     */
    private GXCourseReadAudioListAdapter adapter = null;
    private List<GXCourseReadAudioListItemBean> mData = null;
    /**
     * Set to true when a response holds fewer than limit items.
     */
    private boolean isLastPage = false;
    /**
     * The page size, used both as the request count and as the step for loadMoreData's offset.
     */
    private int limit = 10;
    /**
     * The number of pages loaded so far. loadMoreData asks for offset limit * currentPage, so with
     * limit 10 the second page starts at offset 10 and the third at 20.
     */
    private int currentPage = 1;
    private int currentPostion = -1;//当前播放Item的索引
    /**
     * Set to "0" before every request, in both refreshData and loadMoreData.
     */
    private String includeSelf = "0";
    private long audioDuration = 0;
    /**
     * The row most recently clicked for playback. The player's onPause callback promotes it to
     * currentPostion.
     */
    private int clickPosition;
    private String unitId;
    private String pageTitle;
    /**
     * Created in init, so startProgressUpdateTaskItem and stopProgressUpdateTaskItem must only run
     * after init.
     */
    private ProgressTimer taskItem;
    private GXCourseCatalogInfo info;
    /**
     * init sets this to true, so the resume that follows init, which logs its own page view, logs
     * none; later resumes log one.
     */
    private boolean isFirst;

    public GXCourseReadListPresenter(DisplayController displayController, PoemCommentView view) {
        super(displayController);
        mView = view;
        // The list starts empty so that clear and addAll work before the first response arrives.
        mData = new ArrayList<>();
        model = new CourseModel();
    }

    @Override
    public void resume() {
        super.resume();
        if (isFirst) {
            isFirst = false;
        } else {
            SensorsTracker.getInstance().trackPageBrowse("sku_作品广场", pageTitle);
        }
    }

    public void startProgressUpdateTaskItem() {
        // While the timer runs, each tick calls updateProgressItem on the UI thread.
        taskItem.start();
    }

    public void stopProgressUpdateTaskItem() {
        taskItem.stop();
    }

    /**
     * Stores position / duration as the playing row's ratio. For example, a position of 30000 and
     * a duration of 120000 give 0.25. Nothing changes while the dialog is hidden, the duration is
     * 0, or no row is marked.
     */
    private void updateProgressItem() {
        if (displayController.isDialogShowing()) {
            long postion = AudioPlayManager.INSTANCE.getCurrentPosition();
            long duration = AudioPlayManager.INSTANCE.getDuration();

            // Clamps negative readings from the player to 0, so an unknown duration skips the
            // update instead of producing a negative ratio.
            long mCurrentPosition = Math.max(postion, 0);
            long mDuration = Math.max(duration, 0);
            // 播放进度更新
            if (mDuration > 0 && currentPostion != -1) {
                // currentPostion is -1 until onPause marks a row, and again after a refresh.
                mData.get(currentPostion).getAudio().setRatio((float) (mCurrentPosition * 1.0 / mDuration));
                adapter.notifyItemChanged(currentPostion);
                if (!taskItem.isRunning()) {
                    adapter.notifyItemChanged(currentPostion);
                }
            }
        }
    }


    @Override
    public void init(Intent intent) {
        // Lets onEventMainThread receive login events. destroy undoes this registration.
        registerEventBus();
        unitId = intent.getStringExtra("unitId");
        pageTitle = intent.getStringExtra("pageTitle");
        SensorsTracker.getInstance().trackPageBrowse("sku_作品广场", pageTitle);
        String data = intent.getStringExtra("data");
        // The parsed catalog info is handed to the adapter further down.
        info = JsonUtil.fromJson(data, GXCourseCatalogInfo.class);
        isFirst = true;
        mView.setTitle("作品广场");
        // The tick goes through runOnUiThread because updateProgressItem changes adapter rows. 250
        // is the interval passed to the timer.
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
        // In this listener, onStart and onStop clear the marked row and stop the timer, onResume
        // only stops the timer, and onPause marks the clicked row as playing and starts progress
        // updates.
        AudioPlayManager.INSTANCE.setPlayListener(new DownloadEventListener() {
            @Override
            public void onStart() {
                // Rows are touched only while the dialog is showing.
                if (displayController.isDialogShowing()) {
                    stopProgressUpdateTaskItem();
                    if (currentPostion != -1) {
                        //重置上个item为非播放状态
                        mData.get(currentPostion).getAudio().setPlaying(false);
                        adapter.notifyItemChanged(currentPostion);
                    }
                }
            }

            @Override
            public void onStop() {
                if (displayController.isDialogShowing()) {
                    stopProgressUpdateTaskItem();
                    if (currentPostion != -1) {
                        mData.get(currentPostion).getAudio().setPlaying(false);
                        adapter.notifyItemChanged(currentPostion);
                    }
                }
            }

            @Override
            public void onPause() {
                startProgressUpdateTaskItem();
                // The old row is unmarked first, while currentPostion still holds its index.
                // Overwriting the index earlier would leave that row flagged as playing.
                if (currentPostion != -1) {
                    mData.get(currentPostion).getAudio().setPlaying(false);
                    adapter.notifyItemChanged(currentPostion);
                }
                // clickPosition must still be a valid index into mData at this point.
                currentPostion = clickPosition;
                //设置该位置Item为播放状态
                mData.get(clickPosition).getAudio().setPlaying(true);
                adapter.notifyItemChanged(clickPosition);
            }

            @Override
            public void onResume() {
                stopProgressUpdateTaskItem();
            }
        });
        if (adapter == null) {
            adapter = new GXCourseReadAudioListAdapter(displayController);
            adapter.setCatalogInfo(info);
            adapter.setAudioClickListener(new GXCourseReadAudioListAdapter.AudioClickListener() {
                @Override
                public void onAudioClick(final String url, final int position, final long duration) {
                    // Returns before touching the player when the connectivity check reports no
                    // connection.
                    if (NetworkAndTextUtils.checkAndNotifyDisconnected(displayController.getContext())) {
                        return;
                    }
                    if (AudioPlayManager.INSTANCE.isPlaying()) {
                        if (url.equals(AudioPlayManager.INSTANCE.getPlayUrl())) {
                            // For example, with row 3 playing, a click on row 3 stops it, while a
                            // click on row 5 with the same url restarts playback for row 5.
                            if (currentPostion != -1 && currentPostion == position) {
                                //停止播放当前列表item
                                AudioPlayManager.INSTANCE.stop();
                                //记录当前点击item index
                                clickPosition = position;
                                currentPostion = position;
                                //重置上个item为非播放状态
                                mData.get(currentPostion).getAudio().setPlaying(false);
                                adapter.notifyItemChanged(currentPostion);
                            } else {
                                AudioPlayManager.INSTANCE.stop();
                                clickPosition = position;
                                audioDuration = duration;
                                AudioPlayManager.INSTANCE.playByUrl(url);
                            }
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
            // The list is wired to the adapter before refreshData, so the first response has
            // somewhere to land.
            mView.setupList(adapter, new LinearLayoutManager(displayController.getContext()));
            //默认请求第一页数据
            refreshData();
        }
    }

    /**
     * Only clears the playing flag when the player is playing and currentPostion is not -1.
     */
    @Override
    public void stop() {
        super.stop();
        if (AudioPlayManager.INSTANCE.isPlaying()) {
            if (currentPostion != -1) {
                mData.get(currentPostion).getAudio().setPlaying(false);
                adapter.notifyItemChanged(currentPostion);
            }
            AudioPlayManager.INSTANCE.stop();
        }
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    /**
     * On "login_success", playback is stopped before reloading, because refreshData resets
     * currentPostion and a still-playing item would lose its row.
     */
    public void onEventMainThread(RefreshStatusEvent event) {
        if ("login_success".equals(event.status)) {
            if (AudioPlayManager.INSTANCE.isPlaying()) {
                AudioPlayManager.INSTANCE.stop();
            }
            refreshData();
        }
    }

    /**
     * With network, shows a loading dialog and requests offset 0 for limit items. On success, the
     * list is replaced and the paging state is reset. Without network, it only calls
     * setRefreshing(true).
     */
    public void refreshData() {
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            displayController.getBaseActivity().showLoading("数据加载中...");
            includeSelf = "0";
            model.getReadAudioList(unitId, includeSelf, 0, limit, new BaseModel.ResultCallback<GXCourseReadAudioListBean>() {
                @Override
                public void onSuccess(GXCourseReadAudioListBean result) {
                    if (result != null) {
                        List<GXCourseReadAudioListItemBean> all = result.getAudioList();
                        result.getMyAudio();
                        if (all != null) {
                            // For example, 7 items with a limit of 10 marks the last page and
                            // shows the bottom footer. Exactly 10 items leaves paging open.
                            if (all.size() < limit) {
                                setLastPage(true);
                                adapter.setShowBottom(true);
                            } else {
                                setLastPage(false);
                                adapter.setShowBottom(false);
                            }
                            mData.clear();
                            // The old index would point into the new list, so it is reset along
                            // with currentPage.
                            currentPostion = -1;
                            currentPage = 1;
                            mData.addAll(all);
                            adapter.setItems(mData);
                            if (displayController.isDialogShowing()) {
                                // setLoading receives true only when the new list is empty.
                                if (mData.size() > 0) {
                                    mView.setLoading(false);
                                } else {
                                    mView.setLoading(true);
                                }
                                mView.setRefreshing(false);
                                mView.finishLoadMore();
                            }
                        }
                    } else {
                        if (displayController.isDialogShowing()) {
                            mView.setLoading(true);
                            mView.finishLoadMore();
                        }
                    }
                    // The loading dialog is dismissed on every success path, including one where
                    // getAudioList returned null.
                    displayController.getBaseActivity().dismissLoadingDialog();
                }

                @Override
                public void onFailure(int code, String message) {
                    // Both failure variants dismiss the dialog and call setRefreshing(true). Only
                    // the ErrorInfo variant also shows a toast.
                    displayController.getBaseActivity().dismissLoadingDialog();
                    if (displayController.isDialogShowing()) {
                        mView.setLoading(false);
                        mView.setRefreshing(true);
                        mView.finishLoadMore();
                    }
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                    ToastUtil.show(errorInfo.message);
                    displayController.getBaseActivity().dismissLoadingDialog();
                    if (displayController.isDialogShowing()) {
                        mView.setLoading(false);
                        mView.setRefreshing(true);
                        mView.finishLoadMore();
                    }
                }
            });
        } else {
            mView.setRefreshing(true);
        }
    }

    /**
     * Unlike refreshData, this checks no network and shows no loading dialog. currentPage grows
     * only after a non-null list arrives, so a failed request retries the same offset next time.
     */
    public void loadMoreData() {
        includeSelf = "0";
            model.getReadAudioList(unitId, includeSelf, limit * currentPage , limit, new BaseModel.ResultCallback<GXCourseReadAudioListBean>() {
                @Override
                public void onSuccess(GXCourseReadAudioListBean result) {
                    if (result != null && result.getAudioList() != null) {
                        List<GXCourseReadAudioListItemBean> values = result.getAudioList();
                        // getAudioList is checked for null here, as in refreshData.
                        if (values.size() < limit) {
                            // This method only ever sets the last-page flag to true, never back to
                            // false.
                            setLastPage(true);
                            adapter.setShowBottom(true);
                        }
                        currentPage++;
                        mData.addAll(values);
                        adapter.setItems(mData);
                    }
                    // Load-more is finished whether or not the result held a usable list.
                    if (displayController.isDialogShowing()) {
                        mView.finishLoadMore();
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    if (displayController.isDialogShowing()) {
                        mView.finishLoadMore();
                    }
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                    if (displayController.isDialogShowing()) {
                        mView.finishLoadMore();
                    }
                }
            });
    }

    public void finishPage() {
        displayController.hideDialogs();
    }

    @Override
    public void destroy() {
        // Playback is stopped and the listener cleared before unregistering, so the player calls
        // back into this presenter no more.
        if (AudioPlayManager.INSTANCE.isPlaying()) {
            AudioPlayManager.INSTANCE.stop();
        }
        AudioPlayManager.INSTANCE.setPlayListener(null);
        unregisterEventBus();
        super.destroy();
    }
}
