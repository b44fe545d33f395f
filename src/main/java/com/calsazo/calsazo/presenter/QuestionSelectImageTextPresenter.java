/*
 * Runs one screen of a choice quiz where the learner picks one option per question. init reads the
 * remaining questions, unit ids and star count from the Intent, shows the first question and
 * fetches its options through QuestionModel2. An option click calls processResult, which adds a
 * star for a right answer and then either moves on, shows the Next button, or submits the stars
 * when no question is left. toNext either keeps the next question here via resetMe or hands the
 * list to another screen through the DisplayController. The selected flag, mQuestion, questionList
 * and currentStar are shared by these callbacks, and an ExoPlayer plays the question audio.
 */
package com.calsazo.calsazo.presenter;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.RemoteException;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.tencent.stat.StatService;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.adapter.QuestionSelectTextAdapter;
import com.calsazo.calsazo.aidl.PlayControl;
import com.calsazo.calsazo.model.QuestionModel2;
import com.calsazo.calsazo.model.bean.QSelectQuestionInfo;
import com.calsazo.calsazo.model.bean.QuestionListBean;
import com.calsazo.calsazo.model.ResultCallback;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.service.PlayerLoadControl;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.LogUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.view.QuestionDetailView;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * 图文选择题
 */
public class QuestionSelectImageTextPresenter extends BasePresenter {

    /**
     * Blocks a second answer to the same question; it is set after the first counted click and
     * cleared only in resetMe.
     */
    private boolean selected = false;
    private QuestionDetailView mView;
    private QuestionModel2 questionModel;
    private BandwidthMeter mBandwidthMeter;
    private SimpleExoPlayer mPlayer;
    private QuestionSelectTextAdapter adapter;
    /**
     * One list instance is reused for every question and handed to the adapter;
     * requestQuestionInfo clears and refills it.
     */
    private List<QSelectQuestionInfo.OptionsBean> selectDataList = new ArrayList<>();

    public QuestionSelectImageTextPresenter(DisplayController displayController, QuestionDetailView view) {
        super(displayController);
        mView = view;
        questionModel = new QuestionModel2();
    }

    @Override
    public void init(Intent intent) {
        adapter = new QuestionSelectTextAdapter(displayController);
        adapter.setOnItemClickListener(new QuestionSelectTextAdapter.OnOptionClickListener() {
            @Override
            public void onOptionClick(int position) {
                if (selected) {
                    return;
                }

                // position indexes selectDataList, so a click before the options arrive finds an
                // empty list and is ignored without setting selected; the learner can still answer
                // once they load.
                if (selectDataList != null && selectDataList.size() > 0) {
                    if (selectDataList.get(position).isRight()) {
                        processResult(true);
                    } else {
                        processResult(false);
                    }
                    if (adapter != null) {
                        adapter.setSelectedPosition(position);
                    }
                    selected = true;
                }
            }
        });
        mView.setOptionAdapter(adapter, new LinearLayoutManager(displayController.getContext()));
        initPlayer();
        if (mView != null && mView.getSoundView() != null) {
            // post defers cancelAnimation until the view's message queue runs it, after this setup
            // finishes, so the sound icon starts idle.
            mView.getSoundView().post(new Runnable() {
                @Override
                public void run() {
                    LogUtil.log("getIv_sound post");
                    mView.getSoundView().cancelAnimation();
                }
            });
        }
        currentUnitID = intent.getStringExtra("currentUnitID");
        planUnitId = intent.getStringExtra("planUnitId");
        currentStar = intent.getIntExtra("currentStar", 0);
        questionList = (List<QuestionListBean.QuestionsBean>) intent.getSerializableExtra("data");
        // Without questions or a unit id nothing is shown and no fetch starts. The first question
        // is taken off the list, so questionList holds only those still to come.
        if (questionList != null && questionList.size() > 0 && !StringUtils.isEmpty(currentUnitID)) {
            mQuestion = questionList.get(0);
            questionList.remove(0);
            if (mQuestion != null) {
                mView.showQuestion(mQuestion);
                // The total is fixed at three: with three questions in the Intent, two remain
                // after the removal and the text reads "1/3".
                mView.setProgressText((3 - questionList.size()) + "/3");
                requestQuestionInfo();
            }
        }
    }

    private void resetMe() {
        // Stops the previous question's audio before the next question replaces it.
        stopSound();
        if (questionList != null && questionList.size() > 0 && !StringUtils.isEmpty(currentUnitID)) {
            mQuestion = questionList.get(0);
            questionList.remove(0);
            if (mQuestion != null) {
                selected = false;
                mView.getNextButton().setVisibility(View.INVISIBLE);
                // A fresh adapter drops the previous question's highlighted choice. The listener
                // reads the adapter field at click time, so it marks the newest adapter.
                adapter = new QuestionSelectTextAdapter(displayController);
                adapter.setOnItemClickListener(new QuestionSelectTextAdapter.OnOptionClickListener() {
                    @Override
                    public void onOptionClick(int position) {
                        if (selected) {
                            return;
                        }

                        if (selectDataList != null && selectDataList.size() > 0) {
                            if (selectDataList.get(position).isRight()) {
                                processResult(true);
                            } else {
                                processResult(false);
                            }
                            if (adapter != null) {
                                adapter.setSelectedPosition(position);
                            }
                            selected = true;
                        }
                    }
                });
                mView.setOptionAdapter(adapter, new LinearLayoutManager(displayController.getContext()));
                mView.showQuestion(mQuestion);
                mView.setProgressText((3 - questionList.size()) + "/3");
                requestQuestionInfo();
            }
        }
    }

    /**
     * 获取选择题的单题详情
     */
    private void requestQuestionInfo() {
        // Without a network, no loading dialog is shown and the request is skipped entirely.
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            displayController.getBaseActivity().showLoading("加载中...");
            questionModel.fetchSelectQuestion(mQuestion.getQuestionId(),
                    new ResultCallback<QSelectQuestionInfo>() {
                        @Override
                        public void onSuccess(QSelectQuestionInfo model) {
                            // 统计
                            Properties properties = new Properties();
                            // Opens a timed "brow_songduAnswer" event with the question's type and
                            // id; processResult closes it with trackCustomEndKVEvent and the same
                            // properties.
                            properties.setProperty("type", mQuestion.getType() + "");
                            properties.setProperty("id", mQuestion.getQuestionId());
                            StatService.trackCustomBeginKVEvent(displayController.getContext(), "brow_songduAnswer", properties);

                            displayController.getBaseActivity().dismissLoadingDialog();
                            // A reply with no options leaves selectDataList and the adapter as
                            // they were.
                            if (model != null && model.getOptions() != null && model.getOptions().size() > 0) {
                                selectDataList.clear();
                                if (adapter != null) {
                                    selectDataList.addAll(model.getOptions());
                                    adapter.setOptions(selectDataList);
                                }
                            }
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            // Both failure overloads end the same way: the loading dialog closes
                            // and the retry prompt appears.
                            displayController.getBaseActivity().dismissLoadingDialog();
                            showInfoRetryDialog();
                        }

                        @Override
                        public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                            displayController.getBaseActivity().dismissLoadingDialog();
                            showInfoRetryDialog();
                        }
                    });
        }
    }

    private void showInfoRetryDialog() {
        // The retry button repeats the whole fetch, including the network check and the loading
        // dialog; the other listener argument is null.
        displayController.showDialogWithListeners(null, "加载失败", "重试", "取消", false, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestQuestionInfo();
            }
        }, null);
    }

    public void playSound() {
        // Nothing is played when the current question has no audio path.
        if (mQuestion != null && !StringUtils.isEmpty(mQuestion.getAudio())) {
            playSound(mQuestion.getAudio());
        }
    }


    private void processResult(boolean isRight) {

        Properties properties = new Properties();
        properties.setProperty("type", mQuestion.getType() + "");
        properties.setProperty("id", mQuestion.getQuestionId());
        StatService.trackCustomEndKVEvent(displayController.getContext(), "brow_songduAnswer", properties);
        // The star is counted before the list check, so the last question's star is included in
        // the submitted total.
        if (isRight) {
            currentStar++;
        }
        // With questions left the quiz moves on; with none, the star total is submitted.
        if (questionList != null && questionList.size() > 0) {
            if (isRight) {
                // new Handler() binds to the calling thread's Looper, and the option click arrives
                // on the main thread, so toNext runs there 800 ms later while the marked answer
                // stays on screen.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        toNext();
                    }
                }, 800);
            } else {
                // A wrong answer does not advance on its own; the learner moves on through the
                // Next button.
                mView.getNextButton().setVisibility(View.VISIBLE);
            }
        } else {
            //所有题目已做完, 发起提交保存操作
            submitQuestionResult();
        }
    }

    /**
     * 做下一题
     */
    public void toNext() {
        // Only peeks at the next question: resetMe removes it when it stays on this screen, and
        // otherwise the list is handed over with it still at the front. The list must not be
        // empty, since get(0) throws IndexOutOfBoundsException on an empty list.
        QuestionListBean.QuestionsBean next = questionList.get(0);
        if (next != null) {
            // Type 1 with option type 1 and an image stays here via resetMe. Without an image it
            // opens the text-text screen, and option type 2 opens text-image. Types 2, 3 and 4
            // open the question, rhyme and sort screens. Any other combination leaves the screen
            // unchanged.
            if (next.getType() == 1) {
                if (next.getOptionType() == 1) {
                    if (!StringUtils.isEmpty(next.getImage())) {
                        resetMe();
                    } else {
                        // Each hand-off passes the remaining list with the current star total and
                        // both unit ids, then hides this screen's dialogs.
                        displayController.openSelectTextTextQuestions(questionList, currentStar, currentUnitID, planUnitId);
                        displayController.hideDialogs();
                    }
                } else if (next.getOptionType() == 2) {
                    displayController.openSelectTextImageQuestions(questionList, currentStar, currentUnitID, planUnitId);
                    displayController.hideDialogs();
                }
            } else if (next.getType() == 2) {
                displayController.showQuestions(questionList, currentStar, currentUnitID, planUnitId);
                displayController.hideDialogs();
            } else if (next.getType() == 3) {
                displayController.openRhymeQuestions(questionList, currentStar, currentUnitID, planUnitId);
                displayController.hideDialogs();
            } else if (next.getType() == 4) {
                displayController.openSortQuestions(questionList, currentStar, currentUnitID, planUnitId);
                displayController.hideDialogs();
            }
        }
    }

    public void submitQuestionResult() {
        displayController.getBaseActivity().showLoading("请稍候...");
        // Sends the star total for planUnitId; currentUnitID is used only to announce the new
        // total on success.
        questionModel.submitQuestionResult(planUnitId, currentStar, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                displayController.getBaseActivity().dismissLoadingDialog();
                EventUtil.notifyUnitStarChanged(currentStar, currentUnitID);
                displayController.hideDialogs();

            }

            @Override
            public void onFailure(int code, String msg) {
                displayController.getBaseActivity().dismissLoadingDialog();
                // A failure opens the custom retry dialog, whose retry button resubmits and whose
                // cancel button only hides dialogs.
                showRetryDialog();
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                displayController.getBaseActivity().dismissLoadingDialog();
                showRetryDialog();
            }
        });
    }

    /**
     * 提交失败后弹框提示
     */
    public void showRetryDialog() {
        // Inflated without a parent, so the root's layout params are not applied until the dialog
        // attaches the view.
        final View dialog = LayoutInflater.from(displayController.getBaseActivity()).inflate(R.layout.read_retry_dialog, null);
        final TextView btn_cancle = (TextView) dialog.findViewById(R.id.tv_cancle);
        final TextView btn_open = (TextView) dialog.findViewById(R.id.tv_open);
        MaterialDialog.Builder mBuilder = new MaterialDialog.Builder(displayController.getBaseActivity());
        mBuilder.customView(dialog, false);
        final MaterialDialog mDialog = mBuilder.show();
        // Walks three levels up from the custom view, checking each for null, and clears that
        // ancestor's background so only the inflated layout's own look shows.
        if (mDialog.getCustomView().getParent() != null && mDialog.getCustomView().getParent().getParent() != null
                && mDialog.getCustomView().getParent().getParent().getParent() != null) {
            ViewGroup decorView = (ViewGroup) mDialog.getCustomView().getParent().getParent().getParent();
            decorView.setBackgroundColor(Color.TRANSPARENT);
        }
        // The listeners are attached after show(), and each holds this dialog so its click can
        // dismiss it.
        btn_cancle.setOnClickListener(new QuestionSelectImageTextCancelClickListener(this, mDialog));
        btn_open.setOnClickListener(new QuestionSelectImageTextRetryClickListener(this, mDialog));
    }

    private void initPlayer() {
        // Builds the player once per presenter; later calls do nothing.
        if (mPlayer == null) {
            mBandwidthMeter = new DefaultBandwidthMeter();
            AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(mBandwidthMeter);
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
            // PlayerLoadControl governs buffering for this player and is passed instead of a
            // default load control.
            PlayerLoadControl loadControl = new PlayerLoadControl();
            mPlayer = ExoPlayerFactory.newSimpleInstance(displayController.getContext(), trackSelector, loadControl);
            mPlayer.addListener(new ExoPlayer.EventListener() {
                @Override
                public void onTimelineChanged(Timeline timeline, Object manifest) {

                }

                @Override
                public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

                }

                @Override
                public void onLoadingChanged(boolean isLoading) {

                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    // All three views must exist, or state changes are ignored.
                    if (mView != null && mView.getSoundView() != null && mView.getSoundPlaceholderView() != null) {
                        // In ExoPlayer 2, state 4 is STATE_ENDED and 3 is STATE_READY. The sound
                        // animation stops when playback ends, and once audio is ready the
                        // placeholder is hidden and the animation starts.
                        if (playbackState == 4) {
                            mView.getSoundView().cancelAnimation();
                        } else if (playbackState == 3) {
                            mView.getSoundPlaceholderView().setVisibility(View.GONE);
                            mView.getSoundView().playAnimation();
                        }
                    }
                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {

                }

                @Override
                public void onPositionDiscontinuity() {

                }

                @Override
                public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

                }
            });
            // Because playWhenReady is set once here, each later prepare in playSound starts
            // playback without a separate play call.
            mPlayer.setPlayWhenReady(true);
        }
    }

    public void releasePlayer() {
        if (mPlayer != null) {
            // Stops playback before releasing the player's resources; destroy calls this.
            mPlayer.stop();
            mPlayer.release();
        }
    }

    public void stopSound() {
        if (mPlayer != null) {
            // stop keeps the player usable, and playSound prepares a new source on it.
            mPlayer.stop();
        }
    }

    private void playSound(String path) {
        pauseAudio();
        if (mPlayer != null) {
            // A new data source factory, with the user agent "SampleApp" and its own bandwidth
            // meter, is built on every call.
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(displayController.getContext(), "SampleApp", new DefaultBandwidthMeter());
            // The null handler and listener mean this source reports no load events of its own.
            ExtractorMediaSource mediaSource = new ExtractorMediaSource(Uri.parse(path), dataSourceFactory, new DefaultExtractorsFactory(), null, null);
            // prepare replaces whatever was loaded before, and playback starts at once because
            // playWhenReady is already true.
            mPlayer.prepare(mediaSource);
        }
    }

    /**
     * 停止语音朗读
     */
    private void pauseAudio() {

        // The remote control comes from SubjectPresenter's static accessor and may be null, in
        // which case nothing happens.
        PlayControl mRemotePlayerControl = SubjectPresenter.getControl();

        if (mRemotePlayerControl != null) {
            try {
                // getPlaylistSize is a call across processes; onDataReady is sent only when it
                // returns exactly 10.
                if (mRemotePlayerControl.getPlaylistSize() == 10) {
                    mRemotePlayerControl.onDataReady();
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void destroy() {
        // The player is released before the base class tears down.
        releasePlayer();
        super.destroy();
    }

    public void finishMe() {
        // Records a quit event for the current question; mQuestion must be set, because it is
        // dereferenced before any check.
        Properties properties6 = new Properties();
        properties6.setProperty("type", mQuestion.getType() + "");
        properties6.setProperty("id", mQuestion.getQuestionId());
        StatService.trackCustomKVEvent(displayController.getContext(), "click_songduAnswer_quit", properties6);
        if (displayController != null) {
            displayController.hideDialogs();
        }
    }

    /**
     * Filled from the Intent in init; currentUnitID must be non-empty for any question to be
     * shown.
     */
    private String currentUnitID = "";
    private String planUnitId = "";//当前做的是哪一个单元
    /**
     * Starts from the Intent's "currentStar" (0 if absent), gains one per right answer, and is
     * either passed to the next screen or submitted.
     */
    private int currentStar = 0;//当前星数

    /**
     * The question now on screen, taken off the front of questionList by init or resetMe.
     */
    private QuestionListBean.QuestionsBean mQuestion;
    /**
     * The questions still to come, shared with whichever screen toNext opens.
     */
    private List<QuestionListBean.QuestionsBean> questionList;


}
