/*
 * Shows a paged list of audio answers for the unit named by the intent's unitId extra and plays
 * one at a time through the shared AudioPlayManager.INSTANCE, marking the playing row and its
 * progress. init must run first: it creates the tick timer, the player listener and the adapter,
 * then calls refreshData, after which loadMoreData appends further pages. A tap records
 * clickPosition and starts playback; the player listener's onPause later copies clickPosition into
 * currentPostion, and updateProgressItem, stop and the refresh path all work from currentPostion.
 * destroy stops playback and detaches the listener.
 */
package com.calsazo.calsazo.presenter.poem;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.calsazo.calsazo.adapter.StorySpeakAudioListAdapter;
import com.calsazo.calsazo.lib.AudioPlayManager;
import com.calsazo.calsazo.listener.DownloadEventListener;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.CourseModel;
import com.calsazo.calsazo.model.bean.StorySpeakAudioBean;
import com.calsazo.calsazo.model.bean.event.RefreshStatusEvent;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.BasePresenter;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.service.ProgressTimer;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.SensorsTracker;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.view.poem.PoemCommentView;

import java.util.ArrayList;
import java.util.List;

/**
 * 故事串讲音频作品列表
 */
public class StorySpeakAudioListPresenter extends BasePresenter {

    private StorySpeakAudioListAdapter adapter = null;
    /**
     * Backing rows handed to the adapter through updateData; currentPostion and clickPosition
     * index into it, so replacing its contents must also reset currentPostion.
     */
    private List<StorySpeakAudioBean.AnswerListBean> mData = null;
    /**
     * Set to true when a page returns fewer than limit rows; refreshData can set it back to false,
     * loadMoreData only ever sets it to true.
     */
    private boolean isLastPage = false;
    /**
     * Page size, used both as the request count and as the offset step: the page after n loaded
     * pages starts at n * limit.
     */
    private int limit = 10;
    /**
     * Number of pages held so far; refreshData resets it to 1 and each loadMoreData reply that
     * carries a list adds one.
     */
    private int currentPage = 1;
    private PoemCommentView mView;
    private CourseModel model;
    private ProgressTimer taskItem;
    /**
     * Index of the row shown as playing, or -1 when none is; every read of it checks for -1 first.
     */
    private int currentPostion = -1;
    /**
     * Row last tapped for playback; the player listener's onPause marks this row as playing once
     * the player calls back.
     */
    private int clickPosition;
    private String includeSelf = "0";
    private long audioDuration = 0;

    private String pageTitle;
    /**
     * True between init and the first resume, so that resume does not track the page a second
     * time.
     */
    private boolean isFirst;
    private String unitId;

    public StorySpeakAudioListPresenter(DisplayController displayController, PoemCommentView mView) {
        super(displayController);
        this.mView = mView;
        mData = new ArrayList<>();
        this.model = new CourseModel();
    }

    @Override
    public void resume() {
        super.resume();
        // Example: init tracks the page and sets isFirst; the resume that follows only clears it,
        // and each later resume tracks the page again.
        if (isFirst) {
            isFirst = false;
        } else {
            SensorsTracker.getInstance().trackPageBrowse("故事串讲_作品广场", pageTitle);
        }
    }

    public void startProgressUpdateTaskItem() {
        taskItem.start();
    }

    public void stopProgressUpdateTaskItem() {
        taskItem.stop();
    }

    /**
     * Runs on the UI thread from each timer tick and sets the playing row's ratio to position over
     * duration, for example 30000 of 120000 gives 0.25.
     */
    private void updateProgressItem() {

        if (displayController.isDialogShowing()) {

            long currentTime = AudioPlayManager.INSTANCE.getCurrentPosition();
            long totalTime = AudioPlayManager.INSTANCE.getDuration();
            // Negative values from the player are clamped to zero; a negative total then falls
            // into the skip below.
            currentTime = Math.max(currentTime, 0);
            totalTime = Math.max(totalTime, 0);
            // A zero total is skipped so no divide by zero happens before the audio has loaded,
            // and no row is marked while currentPostion is -1, as after a refresh.
            if (totalTime > 0 && currentPostion != -1) {
                mData.get(currentPostion).setRatio((float) (currentTime * 1.0 / totalTime));
                adapter.notifyItemChanged(currentPostion);
                if (!taskItem.isRunning()) {
                    adapter.notifyItemChanged(currentPostion);
                }
            }
        }
    }

    @Override
    public void init(Intent intent) {
        registerEventBus();
        unitId = intent.getStringExtra("unitId");
        pageTitle = intent.getStringExtra("pageTitle");
        SensorsTracker.getInstance().trackPageBrowse("故事串讲_作品广场", pageTitle);
        isFirst = true;
        mView.setTitle("作品广场");
        // Ticks are posted to the UI thread because updateProgressItem touches the adapter; 250 is
        // the interval handed to ProgressTimer.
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
        // The listener is set on the shared player singleton, so it replaces any earlier one until
        // destroy sets it to null.
        AudioPlayManager.INSTANCE.setPlayListener(new DownloadEventListener() {
            @Override
            public void onStart() {
                // When the player reports start, the timer halts and the marked row's playing flag
                // is cleared, but only while isDialogShowing() is true.
                if (displayController.isDialogShowing()) {
                    stopProgressUpdateTaskItem();
                    if (currentPostion != -1) {
                        mData.get(currentPostion).setPlaying(false);
                        adapter.notifyItemChanged(currentPostion);
                    }
                }

            }

            @Override
            public void onPause() {
                // Here the timer starts and the mark moves from the old row to clickPosition, so
                // currentPostion becomes valid only after this callback has run.
                startProgressUpdateTaskItem();

                if (currentPostion != -1) {
                    mData.get(currentPostion).setPlaying(false);
                    adapter.notifyItemChanged(currentPostion);
                }
                currentPostion = clickPosition;
                mData.get(clickPosition).setPlaying(true);
                adapter.notifyItemChanged(clickPosition);
            }

            @Override
            public void onResume() {
                stopProgressUpdateTaskItem();
            }

            @Override
            public void onStop() {
                // Same handling as onStart: the timer halts and the marked row is cleared, only
                // while isDialogShowing() is true.
                if (displayController.isDialogShowing()) {
                    stopProgressUpdateTaskItem();
                    if (currentPostion != -1) {
                        mData.get(currentPostion).setPlaying(false);
                        adapter.notifyItemChanged(currentPostion);
                    }
                }
            }
        });

        // The adapter and list are built only once; a repeated init still replaces the timer and
        // player listener but does not reload data.
        if (adapter == null) {
            adapter = new StorySpeakAudioListAdapter(displayController);
            adapter.setOnAudioPlayListener(new StorySpeakAudioListAdapter.OnAudioPlayListener() {
                @Override
                public void onAudioPlay(String audioUrl, int position, long duration) {

                    // Returns early when offline, leaving playback and row state unchanged.
                    if (NetworkAndTextUtils.checkAndNotifyDisconnected(displayController.getContext())) {
                        return;
                    }

                    if (AudioPlayManager.INSTANCE.isPlaying()) {
                        // Tapping the row that is already playing the same URL stops it and clears
                        // its flag, acting as a toggle; any other tap stops the current audio and
                        // starts the new URL.
                        if (audioUrl.equals(AudioPlayManager.INSTANCE.getPlayUrl()) && currentPostion != -1 && currentPostion == position) {
                            AudioPlayManager.INSTANCE.stop();
                            clickPosition = position;
                            currentPostion = position;
                            mData.get(currentPostion).setPlaying(false);
                            adapter.notifyItemChanged(currentPostion);
                        } else {
                            AudioPlayManager.INSTANCE.stop();
                            clickPosition = position;
                            audioDuration = duration;
                            // clickPosition is set before playByUrl so the player listener marks
                            // the right row when it calls back.
                            AudioPlayManager.INSTANCE.playByUrl(audioUrl);
                        }
                    } else {
                        audioDuration = duration;
                        clickPosition = position;
                        AudioPlayManager.INSTANCE.playByUrl(audioUrl);
                    }
                }
            });
            mView.setupList(adapter, new LinearLayoutManager(displayController.getContext()));
            refreshData();
        }
    }

    @Override
    public void stop() {
        super.stop();
        // Leaving the screen clears the marked row and stops the audio, so the list shows no stale
        // playing flag.
        if (AudioPlayManager.INSTANCE.isPlaying()) {
            // Clears the playing flag only when a row has been marked.
            if (currentPostion != -1) {
                mData.get(currentPostion).setPlaying(false);
                adapter.notifyItemChanged(currentPostion);
            }
            AudioPlayManager.INSTANCE.stop();
        }
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.isLastPage = lastPage;
    }

    /**
     * Receives RefreshStatusEvent through the event bus registered in init; on a login_success
     * status it stops playback and reloads from the first page.
     */
    public void onEventMainThread(RefreshStatusEvent event) {
        if ("login_success".equals(event.status)) {
            if (AudioPlayManager.INSTANCE.isPlaying()) {
                AudioPlayManager.INSTANCE.stop();
            }
            refreshData();//重新加载数据
        }
    }

    /**
     * Loads the first page (offset 0, limit rows) and replaces mData; without a network it only
     * calls setRefreshing(true) on the view.
     */
    public void refreshData() {

        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {

            displayController.getBaseActivity().showLoading("数据加载中...");
            this.includeSelf = "0";
            model.getStorySpeakAudioList(unitId, 0, limit, new BaseModel.ResultCallback<StorySpeakAudioBean>() {
                @Override
                public void onSuccess(StorySpeakAudioBean storySpeakBean) {

                    if (storySpeakBean != null) {

                        List<StorySpeakAudioBean.AnswerListBean> answerList = storySpeakBean.getAnswerList();

                        if (answerList != null) {
                            // Example: 7 rows with limit 10 mark the last page and show the
                            // footer; exactly 10 rows leave more pages to load.
                            if (answerList.size() < limit) {
                                setLastPage(true);
                                adapter.setShowFooter(true);
                            } else {
                                setLastPage(false);
                                adapter.setShowFooter(false);
                            }

                            // Old row indexes no longer match the new rows, so currentPostion is
                            // reset; currentPage restarts at 1 so the next loadMoreData asks for
                            // offset 10.
                            mData.clear();
                            currentPostion = -1;
                            currentPage = 1; //重置
                            mData.addAll(answerList);
                            adapter.updateData(mData);

                            if (displayController.isDialogShowing()) {
                                // An empty first page calls setLoading(true) and a non-empty one
                                // calls setLoading(false).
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

                    // The loading dialog is dismissed on every success path, including a null bean
                    // or a null answerList; with a null answerList the view state is left as it
                    // was.
                    displayController.getBaseActivity().dismissLoadingDialog();
                }

                @Override
                public void onFailure(int errorCode, String errorMessage) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    if (displayController.isDialogShowing()) {
                        //显示错误
                        mView.setLoading(false);
                        mView.setRefreshing(true);
                        mView.finishLoadMore();
                    }
                }

                // This failure variant also shows the error message as a toast; the errorCode
                // variant does not.
                @Override
                public void onFailure(NetworkMgr.ErrorInfo error) {
                    ToastUtil.showMessage(error.message);
                    displayController.getBaseActivity().dismissLoadingDialog();
                    if (displayController.isDialogShowing()) {
                        //显示错误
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
     * Appends the next page, asking for limit rows at offset currentPage * limit: right after a
     * refresh currentPage is 1, so the offset is 10, then 20 after the next reply with a list.
     */
    public void loadMoreData() {
        this.includeSelf = "0";
        model.getStorySpeakAudioList(unitId, (currentPage) * limit, limit, new BaseModel.ResultCallback<StorySpeakAudioBean>() {
            @Override
            public void onSuccess(StorySpeakAudioBean storySpeakBean) {

                if (storySpeakBean != null && storySpeakBean.getAnswerList() != null) {
                    List<StorySpeakAudioBean.AnswerListBean> answerList = storySpeakBean.getAnswerList();

                    // As in refreshData, a reply without an answerList adds no rows.
                    if (answerList.size() < limit) {
                        // A full page leaves isLastPage as it was; only a short page changes it.
                        setLastPage(true);
                        adapter.setShowFooter(true);
                    }

                    // currentPage advances only for a reply with a list, so a failed reply or one
                    // without a list asks for the same offset next time.
                    currentPage++; //下一页
                    mData.addAll(answerList);

                    adapter.updateData(mData);
                }

                // finishLoadMore is called on the success path and on both failure paths so the
                // view's load-more state ends, but only while isDialogShowing() is true.
                if (displayController.isDialogShowing()) {
                    mView.finishLoadMore();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                if (displayController.isDialogShowing()) {
                    mView.finishLoadMore();
                }
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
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

        // Stops playback and clears the shared player's listener so it holds no callback into this
        // presenter's rows after teardown, then unregisters the event bus.
        if (AudioPlayManager.INSTANCE.isPlaying()) {
            AudioPlayManager.INSTANCE.stop();
        }
        AudioPlayManager.INSTANCE.setPlayListener(null);
        unregisterEventBus();
        super.destroy();
    }

}
