/*
 * Shows a paged list of answers to one question, each with an audio clip, and keeps at most one
 * row marked as playing with a progress ratio. init reads the question id and title from the
 * intent and builds a ProgressTimer whose ticks run updateProgressItem. It then installs a play
 * listener on the shared AudioPlayManager, creates the adapter and loads the first page. mData
 * backs the adapter; currentPostion is the marked row (-1 for none) and clickPosition the row last
 * asked to play, which the listener's onPause copies into currentPostion. refreshData reloads from
 * offset zero, loadMoreData appends the next page, and destroy detaches audio and the event bus.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.calsazo.calsazo.adapter.AnswerListWithAudioAdapter;
import com.calsazo.calsazo.lib.AudioPlayManager;
import com.calsazo.calsazo.listener.DownloadEventListener;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.RequestApi;
import com.calsazo.calsazo.model.bean.AnswerInfoBean;
import com.calsazo.calsazo.model.bean.AnswerListBean;
import com.calsazo.calsazo.model.bean.event.RefreshStatusEvent;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.service.ProgressTimer;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.view.ListActionView;

import java.util.ArrayList;
import java.util.List;

public class QuestionWithAudioListPresenter extends BasePresenter {
    private ListActionView mView;
    private RequestApi model;
    private AnswerListWithAudioAdapter adapter = null;
    /**
     * Rows shown by the adapter, in server order; each change is followed by adapter.setAnswers so
     * the list and adapter stay in step.
     */
    private List<AnswerInfoBean> mData = null;
    private boolean isLastPage = false;
    /**
     * Page size for both requests; a page shorter than this marks the end, e.g. 5 rows back from a
     * request for 7 sets isLastPage and shows the footer.
     */
    private int limit = 7;
    /**
     * Number of pages loaded so far, used to compute the next offset as currentPage * limit.
     */
    private int currentPage = 1;
    /**
     * Index into mData of the row marked as playing, or -1; it must be reset whenever mData is
     * replaced, since old indexes then point at different rows.
     */
    private int currentPostion = -1;
    private long audioDuration = 0L;
    /**
     * Created in init, so startProgressUpdateTaskItem and stopProgressUpdateTaskItem need init to
     * have run first.
     */
    private ProgressTimer taskItem;
    private String questionId;
    /**
     * Row most recently tapped to play; it stays 0 until the first tap.
     */
    private int clickPosition;

    public QuestionWithAudioListPresenter(DisplayController display, ListActionView view) {
        super(display);
        mView = view;
        mData = new ArrayList<>();
        model = new RequestApi();
    }

    public void startProgressUpdateTaskItem() {
        taskItem.start();
    }

    public void stopProgressUpdateTaskItem() {
        taskItem.stop();
    }

    /**
     * Writes playback progress into the marked row as position / duration, e.g. 15000 of 60000
     * gives a ratio of 0.25.
     */
    private void updateProgressItem() {
        if (displayController.isDialogShowing()) {
            long pos = AudioPlayManager.getCurrentPosition();
            long duration = AudioPlayManager.getDuration();
            // Negative readings from the player are clamped to zero, so the ratio never goes below
            // 0.
            pos = Math.max(pos, 0);
            duration = Math.max(duration, 0);
            // The duration test keeps the division away from zero.
            if (duration > 0 && currentPostion != -1) {
                float ratio = (float) ((double) pos * 1.0 / (double) duration);
                // currentPostion is -1 until onPause or onAudioClick marks a row, and again after a
                // refresh.
                mData.get(currentPostion).setRatio(ratio);
                adapter.notifyItemChanged(currentPostion);
                if (!taskItem.isRunning()) {
                    adapter.notifyItemChanged(currentPostion);
                }
            }
        }
    }

    @Override
    public void init(Intent intent) {
        // Needed for onEventMainThread to receive RefreshStatusEvent; destroy unregisters it.
        registerEventBus();
        questionId = intent.getStringExtra("questionId");
        String title = intent.getStringExtra("bookName");
        mView.setTitle(title);
        // The tick is posted through runOnUiThread so the adapter is touched only on the UI
        // thread, whichever thread fires the timer; 1000 is passed as the timer's period.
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
        }, 1000);

        // The player is a singleton holding this one listener, so destroy must remove it or later
        // playback would call back into this presenter.
        AudioPlayManager.INSTANCE.setPlayListener(new DownloadEventListener() {
            @Override
            public void onStart() {
                // onStart and onStop react the same way: halt progress updates and unmark the
                // current row, only while the display is showing.
                if (displayController.isDialogShowing()) {
                    stopProgressUpdateTaskItem();
                    if (currentPostion != -1) {
                        mData.get(currentPostion).setPlaying(false);
                        adapter.notifyItemChanged(currentPostion);
                    }
                }
            }

            @Override
            public void onStop() {
                if (displayController.isDialogShowing()) {
                    stopProgressUpdateTaskItem();
                    if (currentPostion != -1) {
                        mData.get(currentPostion).setPlaying(false);
                        adapter.notifyItemChanged(currentPostion);
                    }
                }
            }

            @Override
            public void onResume() {
                stopProgressUpdateTaskItem();
            }

            // Marks the tapped row as playing and starts progress updates. The old row is unmarked
            // before currentPostion is overwritten; reversing the order would leave two rows
            // marked.
            @Override
            public void onPause() {
                startProgressUpdateTaskItem();
                if (currentPostion != -1) {
                    mData.get(currentPostion).setPlaying(false);
                    adapter.notifyItemChanged(currentPostion);
                }
                currentPostion = clickPosition;
                mData.get(clickPosition).setPlaying(true);
                adapter.notifyItemChanged(clickPosition);
            }
        });

        // Only the first init builds the adapter and loads data; a repeated call keeps the
        // existing list.
        if (adapter == null) {
            adapter = new AnswerListWithAudioAdapter(displayController);
            adapter.setAudioClickListener(new AnswerListWithAudioAdapter.OnAudioClickListener() {
                @Override
                public void onAudioClick(String url, List<AnswerInfoBean> list, int position, long duration) {
                    // When the connectivity check returns true the tap is dropped without touching
                    // the player.
                    if (NetworkAndTextUtils.checkAndNotifyDisconnected(displayController.getContext())) {
                        return;
                    }
                    // Three cases: tapping the playing clip stops it and unmarks its row; tapping
                    // another clip while one plays stops the old one and starts the new; otherwise
                    // the clip just starts. Marking a newly started row is left to the listener's
                    // onPause.
                    if (AudioPlayManager.INSTANCE.isPlaying()) {
                        // url must be non-null here, since equals is called on it.
                        if (url.equals(AudioPlayManager.INSTANCE.getPlayUrl())) {
                            AudioPlayManager.INSTANCE.stop();
                            // Both indexes are set so the row that gets unmarked is the tapped
                            // one, even if currentPostion pointed elsewhere.
                            clickPosition = currentPostion = position;
                            //播放的时候点击,然后暂停
                            mData.get(currentPostion).setPlaying(false);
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
            mView.setAdapter(adapter, new LinearLayoutManager(displayController.getContext()));
            // The first page is requested only after the adapter is attached, so its rows have
            // somewhere to go.
            refreshData();
        }
    }

    @Override
    public void stop() {
        super.stop();
        if (AudioPlayManager.INSTANCE.isPlaying()) {
            // The audio may have been started elsewhere, so a row is cleared only when one is
            // marked.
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

    public void setLastPage(boolean isLastPage) {
        this.isLastPage = isLastPage;
    }

    /**
     * Only the "login_success" status acts: any playing clip is stopped, its row unmarked, and the
     * list reloaded from the start.
     */
    public void onEventMainThread(RefreshStatusEvent event) {
        if ("login_success".equals(event.status)) {
            if (AudioPlayManager.INSTANCE.isPlaying()) {
                AudioPlayManager.INSTANCE.stop();
                if (displayController.isDialogShowing() && currentPostion != -1) {
                    mData.get(currentPostion).setPlaying(false);
                    adapter.notifyItemChanged(currentPostion);
                }
            }
            refreshData();
        }
    }

    /**
     * Reloads the first page (offset 0, limit 7) and replaces the list. A loading dialog is shown
     * first and dismissed on every callback path.
     */
    public void refreshData() {
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            displayController.getBaseActivity().showLoading("\u6570\u636e\u52a0\u8f7d\u4e2d...");
            model.getAnswers(questionId, 0, limit, new BaseModel.ResultCallback<AnswerListBean>() {
                @Override
                public void onSuccess(AnswerListBean object) {
                    // A null response, null list or empty list all show the empty state.
                    if (object == null || object.getUserAnswers() == null || object.getUserAnswers().isEmpty()) {
                        if (displayController.isDialogShowing()) {
                            mView.setEmpty(true);
                            mView.finishLoading();
                        }
                    } else {
                        List<AnswerInfoBean> tempList = object.getUserAnswers();
                        if (tempList != null) {
                            int size = tempList.size();
                            if (size < limit) {
                                setLastPage(true);
                                adapter.setShowFooter(true);
                            } else {
                                setLastPage(false);
                                adapter.setShowFooter(false);
                            }
                            // Clearing the list invalidates the marked index and the page count,
                            // so both restart here.
                            mData.clear();
                            currentPostion = -1;
                            currentPage = 1;
                            mData.addAll(tempList);
                            adapter.setAnswers(mData);
                            if (displayController.isDialogShowing()) {
                                mView.setEmpty(false);
                                mView.finishLoading();
                            }
                        }
                    }
                    // Dismissed after both the empty and the filled branch.
                    displayController.getBaseActivity().dismissLoadingDialog();
                }

                @Override
                public void onFailure(int statusCode, String errorMessage) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    if (displayController.isDialogShowing()) {
                        mView.setEmpty(true);
                        mView.finishLoading();
                    }
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo error) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    if (displayController.isDialogShowing()) {
                        mView.setEmpty(true);
                        mView.finishLoading();
                    }
                }
            });
        } else {
            // Without network no request is made and no loading dialog is shown.
            mView.setEmpty(true);
        }

    }

    public void loadMoreData() {
        // Offset is currentPage * limit, e.g. 7 after a refresh and 14 after one successful load
        // more. No network check or loading dialog is done here.
        model.getAnswers(questionId, currentPage * limit, limit, new BaseModel.ResultCallback<AnswerListBean>() {
            @Override
            public void onSuccess(AnswerListBean object) {
                if (object != null && object.getUserAnswers() != null) {
                    List<AnswerInfoBean> tempList = object.getUserAnswers();
                    int size = tempList.size();
                    // Only a short page changes the last-page flag; a full page leaves it as the
                    // refresh set it.
                    if (size < limit) {
                        setLastPage(true);
                        adapter.setShowFooter(true);
                    }
                    // The page count rises for any non-null list, even an empty one, so the next
                    // offset moves on by limit.
                    currentPage++;
                    mData.addAll(tempList);
                    adapter.setAnswers(mData);
                }
                // Loading is finished even when the response was null, so the view's loading state
                // is always closed.
                if (displayController.isDialogShowing()) {
                    mView.finishLoading();
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMessage) {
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

    @Override
    public void destroy() {
        if (AudioPlayManager.INSTANCE.isPlaying()) {
            AudioPlayManager.INSTANCE.stop();
        }
        AudioPlayManager.INSTANCE.removeListenr();
        unregisterEventBus();
        super.destroy();
    }
}
