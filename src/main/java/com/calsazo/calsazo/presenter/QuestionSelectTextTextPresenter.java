/*
 * Runs a quiz screen of text options in a three-question set: it takes the remaining questions,
 * the star count and the unit ids from the launching intent, shows the head question, fetches its
 * options, and judges the first option tapped. A right answer adds a star, and if questions remain
 * the next one either loads on this screen through resetMe or opens on another screen chosen by
 * its type. After the last question the star total is submitted, with a retry dialog on failure.
 * One ExoPlayer instance plays each question's audio and drives the sound icon's animation.
 */
package com.calsazo.calsazo.presenter;

import android.annotation.SuppressLint;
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
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.tencent.stat.StatService;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.adapter.QuestionSelectText2Adapter;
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
import com.calsazo.calsazo.view.QuestionSummaryView;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class QuestionSelectTextTextPresenter extends BasePresenter {
    /**
     * Fetches a question's options and submits the star total for the plan unit.
     */
    private QuestionModel2 questionModel;
    private QuestionSelectText2Adapter adapter;
    private QuestionSummaryView mView;
    /**
     * Question now on screen; it is taken off the head of questionList before being shown.
     */
    private QuestionListBean.QuestionsBean mQuestion;
    /**
     * Questions still to come; each screen removes the head it shows, and the rest are passed on
     * to the next screen.
     */
    private List<QuestionListBean.QuestionsBean> questionList;
    /**
     * Set after the first judged tap so later taps on the same question are ignored; resetMe
     * clears it for the next question.
     */
    private boolean selected = false;
    /**
     * Running star count, seeded from the intent and raised by one for each right answer; it is
     * what gets submitted.
     */
    private int currentStar = 0;
    private String currentUnitID = "";
    private String planUnitId = "";
    /**
     * The same list instance is handed to the adapter, so a tap position indexes the option that
     * was drawn there.
     */
    private List<QSelectQuestionInfo.OptionsBean> selectDataList = new ArrayList<>();

    public QuestionSelectTextTextPresenter(DisplayController displayController, QuestionSummaryView view) {
        super(displayController);
        mView = view;
        questionModel = new QuestionModel2();
    }

    /**
     * Builds the adapter and player before reading the intent, so the view has an adapter even
     * when no question is shown.
     */
    @Override
    public void init(Intent intent) {
        adapter = new QuestionSelectText2Adapter(displayController);
        adapter.setOnItemClickListener(new QuestionSelectText2Adapter.OnOptionClickListener() {
            @Override
            public void onOptionClick(int position) {
                // Stays silent both after an answer and before any options have arrived, since an
                // empty list skips the whole block.
                if (selected) return;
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
        mView.setAdapter(adapter, new LinearLayoutManager(displayController.getContext()));
        initPlayer();
        if (mView != null && mView.getIvSound() != null) {
            // Posted to the view's message queue so the animation is cancelled after the view is
            // attached, leaving the sound icon still until audio is ready.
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
        questionList = (List<QuestionListBean.QuestionsBean>) intent.getSerializableExtra("data");
        // With no questions or an empty unit id, the screen stays blank and nothing is fetched.
        if (questionList != null && questionList.size() > 0 && !StringUtils.isEmpty(currentUnitID)) {
            mQuestion = questionList.get(0);
            questionList.remove(0);
            if (mQuestion != null) {
                mView.showQuestion(mQuestion);
                // Progress counts shown questions out of three: with 3 questions in the intent,
                // removing the head leaves 2, so the text is "1/3".
                int num = 3 - questionList.size();
                mView.setProgressText(num + "/" + 3);
                requestQuestionInfo();
            }
        }
    }

    /**
     * Moves to the next question on this same screen: it stops the audio, takes the new head,
     * clears the answer lock and the wrong-answer tip, and swaps in a fresh adapter so the old
     * highlight is gone before the new options load.
     */
    private void resetMe() {
        stopSound();
        if (questionList != null && questionList.size() > 0 && !StringUtils.isEmpty(currentUnitID)) {
            mQuestion = questionList.get(0);
            questionList.remove(0);
            if (mQuestion != null) {
                selected = false;
                mView.getWrongTipView().setVisibility(View.INVISIBLE);
                adapter = new QuestionSelectText2Adapter(displayController);
                adapter.setOnItemClickListener(new QuestionSelectText2Adapter.OnOptionClickListener() {
                    @Override
                    public void onOptionClick(int position) {
                        if (selected) return;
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
                mView.setAdapter(adapter, new LinearLayoutManager(displayController.getContext()));
                mView.showQuestion(mQuestion);
                // Example: if 1 question remains after the removal, num is 2 and the text reads
                // "2/3".
                int num = 3 - questionList.size();
                mView.setProgressText(num + "/" + 3);
                requestQuestionInfo();
            }
        }
    }

    /**
     * Does nothing when there is no network; otherwise it shows a loading dialog that both the
     * success path and the failure paths dismiss.
     */
    private void requestQuestionInfo() {
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            displayController.getBaseActivity().showLoading("加载中...");
            questionModel.fetchSelectQuestion(mQuestion.getQuestionId(),
                    new BaseModel.ResultCallback<QSelectQuestionInfo>() {
                        @Override
                        public void onSuccess(QSelectQuestionInfo baseBean) {
                            Properties properties = new Properties();
                            properties.setProperty("type", mQuestion.getType() + "");
                            properties.setProperty("id", mQuestion.getQuestionId());
                            // Opens the timed "brow_songduAnswer" event that processResult closes
                            // with the matching type and id properties.
                            StatService.trackCustomBeginKVEvent(displayController.getContext(), "brow_songduAnswer", properties);
                            displayController.getBaseActivity().dismissLoadingDialog();
                            // A reply without options leaves the previous list and adapter
                            // untouched; options are copied only when an adapter exists to show
                            // them.
                            if (baseBean != null && baseBean.getOptions() != null && baseBean.getOptions().size() > 0) {
                                selectDataList.clear();
                                if (adapter != null) {
                                    selectDataList.addAll(baseBean.getOptions());
                                    adapter.setOptions(selectDataList);
                                }
                            }
                        }

                        @Override
                        public void onFailure(int errorCode, String errorMessage) {
                            displayController.getBaseActivity().dismissLoadingDialog();
                            showInfoRetryDialog();
                        }

                        @Override
                        public void onFailure(NetworkMgr.ErrorInfo error) {
                            displayController.getBaseActivity().dismissLoadingDialog();
                            showInfoRetryDialog();
                        }
                    });
        }
    }

    /**
     * Retry runs the same fetch again, which can reopen this dialog; cancel has no listener, so it
     * only closes the dialog.
     */
    private void showInfoRetryDialog() {
        displayController.showDialogWithListeners(null, "加载失败", "重试", "取消", false, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestQuestionInfo();
            }
        }, null);
    }

    /**
     * Plays only when the current question has a non-empty audio path.
     */
    public void playSound() {
        if (mQuestion != null && !StringUtils.isEmpty(mQuestion.getAudio())) {
            playSound(mQuestion.getAudio());
        }
    }

    /**
     * Requires mQuestion to be set, since its type and id label the closing stat event.
     */
    private void processResult(boolean isRight) {
        Properties properties = new Properties();
        properties.setProperty("type", mQuestion.getType() + "");
        properties.setProperty("id", mQuestion.getQuestionId());
        StatService.trackCustomEndKVEvent(displayController.getContext(), "brow_songduAnswer", properties);
        if (isRight) {
            currentStar++;
        }

        // When no questions remain, the result is submitted at once whether this answer was right
        // or wrong, with no delay.
        if (questionList != null && questionList.size() > 0) {
            if (isRight) {
                // Created on the thread that handles the tap, so toNext runs on that same thread
                // 800 ms later, giving the right-answer highlight time to show.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        toNext();
                    }
                }, 800);

            } else {
                // On a wrong answer the screen stays on this question and shows the tip, and
                // selected blocks further taps.
                mView.getWrongTipView().setVisibility(View.VISIBLE);
            }
        } else {
            submitQuestionResult();
        }
    }

    /**
     * Looks at the head of questionList without removing it, so the screen it opens, or resetMe,
     * takes that head itself; it must not be called with an empty list.
     */
    public void toNext() {
        QuestionListBean.QuestionsBean nextData = questionList.get(0);
        if (nextData != null) {
            // Routing: type 1 with optionType 1 stays on this screen through resetMe when the
            // question has no image, and opens the image screen when it has one; type 1 with
            // optionType 2, and types 2, 3 and 4, each open their own screen. Any other value does
            // nothing.
            if (nextData.getType() == 1) {
                if (nextData.getOptionType() == 1) {
                    if (!StringUtils.isEmpty(nextData.getImage())) {
                        displayController.openSelectImageTextQuestions(questionList, currentStar, currentUnitID, planUnitId);
                        displayController.hideDialogs();
                    } else {
                        resetMe();
                    }
                } else if (nextData.getOptionType() == 2) {
                    displayController.openSelectTextImageQuestions(questionList, currentStar, currentUnitID, planUnitId);
                    displayController.hideDialogs();
                }
            } else if (nextData.getType() == 2) {
                displayController.showQuestions(questionList, currentStar, currentUnitID, planUnitId);
                displayController.hideDialogs();
            } else if (nextData.getType() == 3) {
                displayController.openRhymeQuestions(questionList, currentStar, currentUnitID, planUnitId);
                displayController.hideDialogs();
            } else if (nextData.getType() == 4) {
                displayController.openSortQuestions(questionList, currentStar, currentUnitID, planUnitId);
                displayController.hideDialogs();
            }
        }
    }

    /**
     * Sends the plan unit id with the final star count; on success it broadcasts the new count for
     * currentUnitID and hides the dialogs, and on either failure it opens the retry dialog.
     */
    public void submitQuestionResult() {
        displayController.getBaseActivity().showLoading("请稍候...");
        questionModel.submitQuestionResult(planUnitId, currentStar, new BaseModel.ResultCallback() {
            @Override
            public void onSuccess(Object baseBean) {
                displayController.getBaseActivity().dismissLoadingDialog();
                EventUtil.notifyUnitStarChanged(currentStar, currentUnitID);
                displayController.hideDialogs();
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                displayController.getBaseActivity().dismissLoadingDialog();
                showRetryDialog();
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                displayController.getBaseActivity().dismissLoadingDialog();
                showRetryDialog();
            }
        });
    }

    /**
     * Inflates the retry layout with no parent and shows it as a MaterialDialog whose custom view
     * is not wrapped in a scroll view.
     */
    public void showRetryDialog() {
        @SuppressLint("InflateParams")
        View mContentView = LayoutInflater.from(displayController.getBaseActivity()).inflate(R.layout.read_retry_dialog, null);
        final TextView tv_cancle, tv_open;
        tv_cancle = (TextView) mContentView.findViewById(R.id.tv_cancle);
        tv_open = (TextView) mContentView.findViewById(R.id.tv_open);
        final MaterialDialog.Builder mBuilder = new MaterialDialog.Builder(displayController.getBaseActivity());
        mBuilder.customView(mContentView, false);
        final MaterialDialog mDialog = mBuilder.show();
        // Checks that the custom view has three ancestors before making the third one transparent,
        // so the cast and the call are skipped when any ancestor is missing.
        boolean hasSuitableView = mDialog.getCustomView().getParent() != null && mDialog.getCustomView().getParent().getParent() != null && mDialog.getCustomView().getParent().getParent().getParent() != null;
        if (hasSuitableView) {
            ((ViewGroup) mDialog.getCustomView().getParent().getParent().getParent()).setBackgroundColor(Color.TRANSPARENT);
        }
        // Cancel gives up without submitting ($7), and the open view submits again ($8); both
        // close this particular dialog.
        tv_cancle.setOnClickListener(new QuestionSelectTextTextPresenter$7(this, mDialog));
        tv_open.setOnClickListener(new QuestionSelectTextTextPresenter$8(this, mDialog));
    }

    /**
     * Created once by initPlayer and reused for every sound; each new prepare replaces the media
     * that was loaded before.
     */
    private SimpleExoPlayer mPlayer;
    private BandwidthMeter mBandwidthMeter;

    private void initPlayer() {
        // Created only on the first call; later calls keep the existing player and its listener.
        if (mPlayer == null) {
            mBandwidthMeter = new DefaultBandwidthMeter();
            TrackSelection.Factory videoTrackSelectionFactory =
                    new AdaptiveTrackSelection.Factory(mBandwidthMeter);
            TrackSelector trackSelector =
                    new DefaultTrackSelector(videoTrackSelectionFactory);
            LoadControl loadControl = new PlayerLoadControl();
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
                    // Only the ended and ready states are acted on: ended stops the icon
                    // animation, and ready hides the loading view and starts the animation;
                    // nothing happens unless all three views exist.
                    if (mView != null && mView.getIvSound() != null && mView.getSoundLoadingView() != null) {
                        if (playbackState == ExoPlayer.STATE_ENDED) {
                            mView.getIvSound().cancelAnimation();
                        } else if (playbackState == ExoPlayer.STATE_READY) {
                            mView.getSoundLoadingView().setVisibility(View.GONE);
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
            // With playWhenReady set once, every later prepare starts playback as soon as the
            // media is ready, with no separate play call.
            mPlayer.setPlayWhenReady(true);
        }
    }

    /**
     * Stops and then releases the player; the field still refers to the released instance
     * afterward.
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
     * pauseAudio runs first, so the shared playback service is handled before this player starts
     * its own audio.
     */
    private void playSound(String path) {
        pauseAudio();
        if (mPlayer != null) {
            DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(displayController.getContext(),
                    "小读者学堂", new DefaultBandwidthMeter());
            // Builds a new data source and media source for each path, so playing the same audio
            // twice loads it again.
            ExtractorMediaSource mediaSource = new ExtractorMediaSource(Uri.parse(path), dataSourceFactory, new DefaultExtractorsFactory(), null, null);
            mPlayer.prepare(mediaSource);
        }
    }

    /**
     * Calls onDataReady only when the shared control reports a playlist size of exactly 10; a
     * RemoteException from the control is printed and ignored, and playback continues.
     */
    private void pauseAudio() {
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

    /**
     * Releases the player before the base presenter's teardown runs.
     */
    @Override
    public void destroy() {
        releasePlayer();
        super.destroy();
    }

    /**
     * Requires mQuestion to be set, since its type and id are read before anything else; it logs
     * the quit event and then hides the dialogs.
     */
    public void finishMe() {
        Properties properties = new Properties();
        properties.setProperty("type", mQuestion.getType() + "");
        properties.setProperty("id", mQuestion.getQuestionId());
        StatService.trackCustomKVEvent(displayController.getContext(), "click_songduAnswer_quit", properties);
        if (displayController != null) displayController.hideDialogs();
    }
}
