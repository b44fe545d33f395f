/*
 * Runs one screen of a quiz whose questions arrive as a list in the launching Intent; this screen
 * shows answer options in a two-column grid. init pops the head question, fetches its options over
 * the network and fills the adapter, and a tap scores it through processResult. A correct answer
 * adds a star and moves on after 800 ms, while a wrong one reveals the next-question view. When no
 * questions remain the star total is submitted; otherwise toNext picks the screen for the next
 * question by its type, or reloads this one through resetMe. One ExoPlayer, created in init and
 * released in destroy, plays the question audio and drives the sound icon's animation.
 */
package com.calsazo.calsazo.presenter;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.RemoteException;
import android.support.v7.widget.GridLayoutManager;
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
import com.calsazo.calsazo.adapter.QuestionSelectImageAdapter;
import com.calsazo.calsazo.aidl.PlayControl;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.QuestionModel2;
import com.calsazo.calsazo.model.bean.QSelectQuestionInfo;
import com.calsazo.calsazo.model.bean.QuestionListBean;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.service.PlayerLoadControl;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.LogUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.view.QuestionResultView;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class QuestionSelectTextImagePresenter extends BasePresenter {
    private QuestionResultView mView;
    private QuestionModel2 questionModel;
    private List<QuestionListBean.QuestionsBean> questionList;
    private QuestionListBean.QuestionsBean mQuestion;
    private QuestionSelectImageAdapter adapter;
    /**
     * Locks the option grid after the first tap so each question is scored once; only resetMe
     * clears it.
     */
    private boolean selected = false;
    /**
     * Starts from the "currentStar" extra, grows by one per correct answer, and is passed to every
     * following screen and finally submitted.
     */
    private int currentStar = 0;//成功
    /**
     * Must be non-empty or no question is loaded in init or resetMe.
     */
    private String currentUnitID = "";
    private String planUnitId = "";
    /**
     * Shared by the fetch callback and the click listener: the adapter is given this same list, so
     * a tapped grid position indexes straight into it.
     */
    private List<QSelectQuestionInfo.OptionsBean> selectDataList = new ArrayList<>();
    private SimpleExoPlayer mPlayer;
    private BandwidthMeter mBandwidthMeter;

    public QuestionSelectTextImagePresenter(DisplayController displayController, QuestionResultView mView) {
        super(displayController);
        this.mView = mView;
        this.questionModel = new QuestionModel2();
    }

    @Override
    public void init(Intent intent) {

        adapter = new QuestionSelectImageAdapter(displayController);
        // Taps are ignored once an answer is chosen, and also while the options list is still
        // empty, before the fetch has filled it.
        adapter.setOnItemClickListener((int position) -> {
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
                // Set after processResult, so a correct answer's delayed toNext is already queued
                // while the grid is locked.
                selected = true;
            }

        });

        mView.setOptionAdapter(adapter, new GridLayoutManager(displayController.getContext(), 2));

        initPlayer();

        if (mView != null && mView.getIvSound() != null) {
            // Runs once the sound icon is laid out, so it starts idle until playback reaches
            // STATE_READY.
            mView.getIvSound().post(new Runnable() {
                @Override
                public void run() {
                    LogUtil.debug("getIv_sound post");
                    mView.getIvSound().cancelAnimation();
                }
            });
        }

        currentUnitID = intent.getStringExtra("currentUnitID");
        planUnitId = intent.getStringExtra("planUnitId");
        currentStar = intent.getIntExtra("currentStar", 0);
        // The list holds the current question at its head followed by the ones still to come.
        questionList = (List<QuestionListBean.QuestionsBean>) intent.getSerializableExtra("data");
        if (questionList != null && questionList.size() > 0 && !StringUtils.isEmpty(currentUnitID)) {

            mQuestion = questionList.get(0);
            // After the head is removed the list holds only later questions, so progress is 3
            // minus what remains: a list of 3 becomes 2 here and shows "1/3".
            questionList.remove(0);
            if (mQuestion != null) {
                mView.showQuestion(mQuestion);
                mView.showProgress((3 - questionList.size()) + "/3");
                requestQuestionInfo();
            }
        }

    }

    /**
     * Reuses this screen for the next question when toNext finds it uses the same option layout:
     * audio is stopped, the head is popped, and the grid lock and next-question view are reset.
     */
    private void resetMe() {
        stopSound();
        if (questionList != null && questionList.size() > 0 && !StringUtils.isEmpty(currentUnitID)) {

            mQuestion = questionList.get(0);
            questionList.remove(0);
            if (mQuestion != null) {
                selected = false;
                mView.getNextQuestionView().setVisibility(View.INVISIBLE);
                // A fresh adapter drops the previous question's highlighted position; its listener
                // behaves exactly like the one set in init.
                adapter = new QuestionSelectImageAdapter(displayController);
                adapter.setOnItemClickListener((int position) -> {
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

                });

                mView.setOptionAdapter(adapter, new GridLayoutManager(displayController.getContext(), 2));

                mView.showQuestion(mQuestion);
                mView.showProgress((3 - questionList.size()) + "/3");
                requestQuestionInfo();
            }
        }
    }

    /**
     * Loads the options for mQuestion. With no network nothing is fetched and the option grid
     * stays empty; on failure the loading dialog is closed and a retry is offered.
     */
    private void requestQuestionInfo() {

        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            displayController.getBaseActivity().showLoading("加载中...");

            questionModel.fetchSelectQuestion(mQuestion.getQuestionId(), new BaseModel.ResultCallback<QSelectQuestionInfo>() {
                @Override
                public void onSuccess(QSelectQuestionInfo response) {
                    // Opens the timed "brow_songduAnswer" event with the same key and properties
                    // that processResult uses to close it.
                    Properties properties = new Properties();
                    properties.setProperty("type", mQuestion.getType() + "");
                    properties.setProperty("id", mQuestion.getQuestionId());
                    StatService.trackCustomBeginKVEvent(displayController.getContext(), "brow_songduAnswer", properties);

                    displayController.getBaseActivity().dismissLoadingDialog();
                    if (response != null && response.getOptions() != null && response.getOptions().size() > 0) {
                        // The list is cleared and refilled only when the response has at least one
                        // option, and only filled while an adapter exists.
                        selectDataList.clear();
                        if (adapter != null) {
                            selectDataList.addAll(response.getOptions());
                            adapter.setOptions(selectDataList);
                        }
                    }

                }

                @Override
                public void onFailure(int errorCode, String message) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    showInfoRetryDialog();
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo code) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    showInfoRetryDialog();
                }
            });
        }
    }

    private void showInfoRetryDialog() {
        // Retry calls requestQuestionInfo again, which re-checks the network and shows the loading
        // dialog again; cancel has no listener.
        displayController.showDialogWithListeners(null, "加载失败", "重试", "取消", false, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestQuestionInfo();
            }
        }, null);
    }

    /**
     * Does nothing when no question is shown or it has no audio URL.
     */
    public void playSound() {
        if (mQuestion != null && !StringUtils.isEmpty(mQuestion.getAudio())) {
            playSound(mQuestion.getAudio());
        }
    }

    /**
     * Scores the tapped answer; mQuestion is set before options can load, so it is present
     * whenever a tap reaches here.
     */
    private void processResult(boolean isRight) {
        Properties properties = new Properties();
        properties.setProperty("type", mQuestion.getType() + "");
        properties.setProperty("id", mQuestion.getQuestionId());
        StatService.trackCustomEndKVEvent(displayController.getContext(), "brow_songduAnswer", properties);
        if (isRight) {
            currentStar++;
        }

        // Remaining questions decide the path: on the third question the list is empty, so the
        // result is submitted whatever the answer.
        if (questionList != null && questionList.size() > 0) {
            if (isRight) {
                // The Handler binds to the calling thread's looper, the UI thread for a tap, and
                // the selected option stays on screen for 800 ms before moving on.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        toNext();
                    }
                }, 800);
            } else {
                // A wrong answer does not advance by itself; the next-question view is shown
                // instead.
                mView.getNextQuestionView().setVisibility(View.VISIBLE);
            }
        } else {
            submitQuestionResult();
        }
    }

    /**
     * Reads the head without removing it, so each opened screen gets the full remaining list and
     * pops the head itself, as init does; callers must make sure the list is not empty, since
     * get(0) throws on an empty list. Type 1 with option type 1 opens an image or text screen
     * depending on whether the question has an image, option type 2 stays here via resetMe, types
     * 2 to 4 open their own screens, and any other value does nothing.
     */
    public void toNext() {
        QuestionListBean.QuestionsBean nextQuestion = questionList.get(0);
        if (nextQuestion != null) {

            if (nextQuestion.getType() == 1) {
                if (nextQuestion.getOptionType() == 1) {
                    if(!StringUtils.isEmpty(nextQuestion.getImage())){
                        displayController.openSelectImageTextQuestions(questionList, currentStar, currentUnitID, planUnitId);
                        displayController.hideDialogs();
                    }else{
                        displayController.openSelectTextTextQuestions(questionList, currentStar, currentUnitID, planUnitId);
                        displayController.hideDialogs();
                    }

                } else if (nextQuestion.getOptionType() == 2) {
                    resetMe();
                }


            } else if (nextQuestion.getType() == 2) {
                displayController.showQuestions(questionList, currentStar, currentUnitID, planUnitId);
                displayController.hideDialogs();
            } else if (nextQuestion.getType() == 3) {
                displayController.openRhymeQuestions(questionList, currentStar, currentUnitID, planUnitId);
                displayController.hideDialogs();
            } else if (nextQuestion.getType() == 4) {
                displayController.openSortQuestions(questionList, currentStar, currentUnitID, planUnitId);
                displayController.hideDialogs();
            }

        }
    }

    /**
     * Sends the plan unit id and star total; on success the new star count is broadcast for
     * currentUnitID and the dialogs are closed.
     */
    public void submitQuestionResult() {

        displayController.getBaseActivity().showLoading("请稍候...");
        questionModel.submitQuestionResult(planUnitId, currentStar, new BaseModel.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                displayController.getBaseActivity().dismissLoadingDialog();
                EventUtil.notifyUnitStarChanged(currentStar, currentUnitID);
                displayController.hideDialogs();
            }

            @Override
            public void onFailure(int errorCode, String message) {
                displayController.getBaseActivity().dismissLoadingDialog();
                showRetryDialog();
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo code) {
                displayController.getBaseActivity().dismissLoadingDialog();
                showRetryDialog();
            }
        });
    }

    /**
     * Builds a custom two-button dialog for a failed submit: cancel closes it and the dialogs,
     * retry submits again.
     */
    public void showRetryDialog() {
        LayoutInflater inflater = LayoutInflater.from(displayController.getBaseActivity());
        View contentView = inflater.inflate(R.layout.read_retry_dialog, null);
        TextView tv_cancle = (TextView) contentView.findViewById(R.id.tv_cancle);
        TextView tv_open = (TextView) contentView.findViewById(R.id.tv_open);
        MaterialDialog.Builder builder = new MaterialDialog.Builder(displayController.getBaseActivity());
        builder.customView(contentView, false);
        MaterialDialog dialog = builder.show();
        // The third ancestor of the custom view is made transparent so only the custom layout's
        // own background shows; each level is null-checked before the cast.
        if (dialog.getCustomView().getParent() != null
                && dialog.getCustomView().getParent().getParent() != null
                && dialog.getCustomView().getParent().getParent().getParent() != null) {
            ViewGroup v = (ViewGroup) dialog.getCustomView().getParent().getParent().getParent();
            v.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        }
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                displayController.hideDialogs();
            }
        });
        tv_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                submitQuestionResult();
            }
        });
    }

    /**
     * Creates the player only once; playWhenReady is set to true up front, so every later prepare
     * starts playing as soon as the source is ready.
     */
    private void initPlayer() {
        if (mPlayer == null) {
            // 1. Create a default TrackSelector
            mBandwidthMeter = new DefaultBandwidthMeter();
            AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(mBandwidthMeter);
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
            // 2. Create the LoadControl
            PlayerLoadControl loadControl = new PlayerLoadControl();
            // 3. Create the player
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
                    // All three views must exist: READY hides the loading view and starts the icon
                    // animation, ENDED stops it.
                    if (mView != null && mView.getIvSound() != null && mView.getLoadingView() != null) {
                        if (playbackState == ExoPlayer.STATE_ENDED) {
                            mView.getIvSound().cancelAnimation();
                        } else if (playbackState == ExoPlayer.STATE_READY) {
                            mView.getLoadingView().setVisibility(View.GONE);
                            mView.getIvSound().playAnimation();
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
            mPlayer.setPlayWhenReady(true);
        }
    }

    /**
     * Stops and then releases the player; destroy calls it before the base class cleanup.
     */
    public void releasePlayer() {
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
        }
    }

    public void stopSound() {
        if (mPlayer != null) {
            mPlayer.stop();
        }
    }

    /**
     * Each call builds a new progressive media source from the URL and prepares it, replacing
     * whatever was playing before.
     */
    private void playSound(String result) {
        pauseAudio();
        if (mPlayer != null) {
            //这个播放类型说明在线音频播放
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(displayController.getContext(), "小读者学堂", new DefaultBandwidthMeter());
            ExtractorMediaSource in1 = new ExtractorMediaSource(Uri.parse(result), dataSourceFactory, new DefaultExtractorsFactory(), null, null);
            // 4. Prepare the player with the source.
            mPlayer.prepare(in1);
        }
    }

    private void pauseAudio() {
        // Queries the shared PlayControl from SubjectPresenter; onDataReady is called only when
        // its playlist size is exactly 10.
        PlayControl playControl = SubjectPresenter.getControl();
        if (playControl != null) {
            try {
                if (playControl.getPlaylistSize() == 10) {
                    playControl.onDataReady();
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void destroy() {
        releasePlayer();
        super.destroy();
    }

    /**
     * Logs the quit event only while a question is shown, then closes the dialogs.
     */
    public void finishMe() {

        if (mQuestion != null) {
            Properties properties = new Properties();
            properties.setProperty("type", mQuestion.getType() + "");
            properties.setProperty("id", mQuestion.getQuestionId());
            StatService.trackCustomKVEvent(displayController.getContext(), "click_songduAnswer_quit", properties);
        }

        if (displayController != null) {
            displayController.hideDialogs();
        }
    }
}
