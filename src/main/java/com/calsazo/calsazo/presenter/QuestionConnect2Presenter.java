/*
 * Runs one matching question in a chain of question screens, where the player pairs left items
 * with right items. init takes the first question off the list passed in the intent, shows it,
 * then fetches its item pairs and hands them to the link-line view. When the view reports a
 * result, processResult adds a star and, after a short delay, passes the remaining list to the
 * next screen chosen by question type, or submits the star total once the list is empty. One
 * ExoPlayer, created in init and released in destroy, plays the question audio and drives the
 * sound icon animation.
 */
package com.calsazo.calsazo.presenter;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.RemoteException;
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
import com.google.android.exoplayer2.source.MediaSource;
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
import com.calsazo.calsazo.aidl.PlayControl;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.QuestionModel2;
import com.calsazo.calsazo.model.bean.LinkDataBean;
import com.calsazo.calsazo.model.bean.QConnectQuestionInfo;
import com.calsazo.calsazo.model.bean.QuestionListBean;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.service.PlayerLoadControl;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.LogUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.view.QuestionLinkView;
import com.calsazo.calsazo.widget.LinkLineView;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class QuestionConnect2Presenter extends BasePresenter {
    /**
     * Question on screen, taken from the head of the intent list in init; it supplies the stats
     * properties and the audio URL.
     */
    private QuestionListBean.QuestionsBean mQuestion;
    /**
     * Built once by initPlayer and reused for every playSound call.
     */
    private SimpleExoPlayer mPlayer;
    private BandwidthMeter mBandwidthMeter;
    /**
     * Questions still to come after the current one; this same list object is handed to whichever
     * screen opens next.
     */
    private List<QuestionListBean.QuestionsBean> questionList;
    /**
     * Stars brought in from earlier screens through the intent, raised by one for each question
     * finished here.
     */
    private int currentStar = 0;
    private String currentUnitID = "";
    private String planUnitId = "";

    private QuestionLinkView mView;
    private QuestionModel2 questionModel;
    /**
     * Flattened left/right beans for the link view, cleared and rebuilt on each successful fetch.
     */
    List<LinkDataBean> dataList;

    public QuestionConnect2Presenter(DisplayController displayController, QuestionLinkView view) {
        super(displayController);
        mView = view;
        questionModel = new QuestionModel2();
        dataList = new ArrayList<>();
    }

    @Override
    public void init(Intent intent) {
        // The player must exist before any playSound call, because playSound silently does nothing
        // when mPlayer is null.
        initPlayer();
        if (mView != null && mView.getIvSound() != null) {
            // Posted to the view's queue so the icon animation is stopped once the view is
            // attached, leaving the icon still until audio is ready.
            mView.getIvSound().post(new Runnable() {
                @Override
                public void run() {
                    LogUtil.debug("getIv_sound post");
                    mView.getIvSound().cancelAnimation();
                }
            });
        }

        // Missing extras return null and replace the empty-string defaults; the isBlank check
        // below covers the unit id.
        currentUnitID = intent.getStringExtra("currentUnitID");
        planUnitId = intent.getStringExtra("planUnitId");
        currentStar = intent.getIntExtra("currentStar", 0);
        questionList = (List<QuestionListBean.QuestionsBean>) intent.getSerializableExtra("data");

        // With an empty list or a blank unit id, nothing is shown and no fetch is made.
        if (questionList != null && questionList.size() > 0 && !StringUtils.isBlank(currentUnitID)) {
            mQuestion = questionList.get(0);
            // Removing the head leaves only the following questions, so the size gives the
            // progress. For example, 3 in the intent leaves 2, shown as "1/3", and 1 in the intent
            // leaves 0, shown as "3/3".
            questionList.remove(0);
            if (mQuestion != null) {
                mView.showQuestion(mQuestion);
                mView.showQuestionIndex((3 - questionList.size()) + "/3");

                requestQuestionInfo();
            }
        }
    }

    /**
     * When the network check fails, the method returns without loading and without offering a
     * retry.
     */
    private void requestQuestionInfo() {
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            displayController.getBaseActivity().showLoading("加载中...");
            questionModel.fetchConnectQuestion(mQuestion.getQuestionId(), new BaseModel.ResultCallback<QConnectQuestionInfo>() {
                @Override
                public void onSuccess(QConnectQuestionInfo result) {
                    // Starts a timed stats event under the same name and properties that
                    // processResult ends, so the event measures time spent answering.
                    Properties properties = new Properties();
                    properties.setProperty("type", mQuestion.getType() + "");
                    properties.setProperty("id", mQuestion.getQuestionId());
                    StatService.trackCustomBeginKVEvent(displayController.getContext(), "brow_songduAnswer", properties);

                    displayController.getBaseActivity().dismissLoadingDialog();
                    // On a null or empty item list, loading is dismissed but no data or listener
                    // is set, so the screen cannot be completed.
                    if (result != null && result.getItems() != null && result.getItems().size() > 0) {
                        dataList.clear();
                        // Each non-null item becomes two beans: its left text in column 0 and its
                        // right text in column 1, both tagged with the 1-based position i+1. Null
                        // items are skipped but still use up a number. For example, items [A–B,
                        // null, C–D] give (A,col 0,1), (B,col 1,1), (C,col 0,3), (D,col 1,3).
                        for (int i = 0; i < result.getItems().size(); i++) {
                            if (result.getItems().get(i) != null) {
                                LinkDataBean l_bean = new LinkDataBean();
                                LinkDataBean r_bean = new LinkDataBean();
                                l_bean.setContent(result.getItems().get(i).getItemLeft());
                                l_bean.setCol(0);
                                l_bean.setQ_num(i + 1);
                                r_bean.setContent(result.getItems().get(i).getItemRight());
                                r_bean.setCol(1);
                                r_bean.setQ_num(i + 1);
                                dataList.add(l_bean);
                                dataList.add(r_bean);
                            }
                        }
                        mView.getLinkLineView().setData(dataList);
                        // Both callback arguments are ignored and true is always passed, so every
                        // finished question earns a star.
                        mView.getLinkLineView().setOnChoiceResultListener(new LinkLineView.OnChoiceResultListener() {
                            @Override
                            public void onChoiceResult(boolean s, String message) {
                                processResult(true);
                            }
                        });
                    }
                }

                @Override
                public void onFailure(int statusCode, String errorMessage) {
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
     * The retry button calls requestQuestionInfo again, which may show this dialog again. The
     * cancel button has no listener.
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
     * The next question is only looked at here, not removed. The next screen gets the list with
     * that question still at its head, matching how init here takes index 0 itself.
     */
    private void processResult(boolean result) {
        Properties properties = new Properties();
        properties.setProperty("type", mQuestion.getType() + "");
        properties.setProperty("id", mQuestion.getQuestionId());
        StatService.trackCustomEndKVEvent(displayController.getContext(), "brow_songduAnswer", properties);

        if (result) {
            currentStar += 1;
        }
        if (questionList != null && questionList.size() > 0) {
            final QuestionListBean.QuestionsBean nextQuestion = questionList.get(0);
            if (nextQuestion != null) {
                // The 800 ms delay runs before the next screen opens.
                new Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                // Routing: type 1 with option type 1 opens the image-text screen
                                // if the question has an image, else the text-text screen. Type 1
                                // with option type 2 opens the text-image screen. Types 2, 3 and 4
                                // open the questions, rhyme and sort screens. Any other type or
                                // option type opens nothing, and this screen stays. Each branch
                                // that opens a screen then calls hideDialogs.
                                if (nextQuestion.getType() == 1) {
                                    if (nextQuestion.getOptionType() == 1) {
                                        if (!StringUtils.isBlank(nextQuestion.getImage())) {
                                            displayController.openSelectImageTextQuestions(questionList, currentStar, currentUnitID, planUnitId);
                                            displayController.hideDialogs();
                                        } else {
                                            displayController.openSelectTextTextQuestions(questionList, currentStar, currentUnitID, planUnitId);
                                            displayController.hideDialogs();
                                        }
                                    } else if (nextQuestion.getOptionType() == 2) {
                                        displayController.openSelectTextImageQuestions(questionList, currentStar, currentUnitID, planUnitId);
                                        displayController.hideDialogs();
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
                        },
                        800);
            }
        } else {
            // No questions remain, so the star total for the unit is sent.
            submitQuestionResult();
        }
    }

    /**
     * Does nothing when there is no current question or its audio field is blank.
     */
    public void playSound() {
        if (mQuestion != null && !StringUtils.isBlank(mQuestion.getAudio())) {
            playSound(mQuestion.getAudio());
        }
    }

    /**
     * Sends planUnitId with the final star count. On success it broadcasts the new star count for
     * currentUnitID and closes the screen. On either failure callback it offers the custom retry
     * dialog.
     */
    public void submitQuestionResult() {
        displayController.getBaseActivity().showLoading("请稍候...");
        questionModel.submitQuestionResult(planUnitId, currentStar, new BaseModel.ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                displayController.getBaseActivity().dismissLoadingDialog();
                EventUtil.notifyUnitStarChanged(currentStar, currentUnitID);
                displayController.hideDialogs();
            }

            @Override
            public void onFailure(int statusCode, String errorMessage) {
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
     * Custom two-button dialog. Cancel leaves without submitting. The other button dismisses the
     * dialog and submits again, so the user can loop until submission succeeds or they give up.
     */
    public void showRetryDialog() {
        LayoutInflater inflater = LayoutInflater.from(displayController.getBaseActivity());
        View view = inflater.inflate(R.layout.read_retry_dialog, null);
        TextView tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);
        TextView tv_open = (TextView) view.findViewById(R.id.tv_open);
        MaterialDialog.Builder builder = new MaterialDialog.Builder(displayController.getBaseActivity());
        builder.customView(view, false);
        MaterialDialog mDialog = builder.show();
        // Clears the background of the custom view's third ancestor so only the inflated layout's
        // own background is drawn. Each null check stops the chain when the hierarchy is
        // shallower.
        if (mDialog.getCustomView().getParent() != null)
            if (mDialog.getCustomView().getParent().getParent() != null)
                if (mDialog.getCustomView().getParent().getParent().getParent() != null)
                    ((ViewGroup) mDialog.getCustomView().getParent().getParent().getParent()).setBackgroundColor(Color.TRANSPARENT);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                displayController.hideDialogs();
            }
        });

        tv_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                submitQuestionResult();
            }
        });
    }

    /**
     * The null guard makes repeated calls reuse the existing player. Track selection is adaptive
     * on a fresh bandwidth meter, and buffering follows the app's PlayerLoadControl.
     */
    private void initPlayer() {
        if (mPlayer == null) {
            mBandwidthMeter = new DefaultBandwidthMeter();
            TrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(mBandwidthMeter);
            TrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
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
                    // Ignores state changes once the view or either sound widget is gone.
                    if (mView == null || mView.getIvSound() == null || mView.getSoundPlaceholderView() == null) {
                        return;
                    }
                    // Ended stops the icon animation. Ready hides the placeholder and starts the
                    // animation. Idle and buffering leave the icon as it is.
                    if (playbackState == ExoPlayer.STATE_ENDED) {
                        mView.getIvSound().cancelAnimation();
                    } else if (playbackState == ExoPlayer.STATE_READY) {
                        mView.getSoundPlaceholderView().setVisibility(View.GONE);
                        mView.getIvSound().playAnimation();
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
            // With play-when-ready set once here, every later prepare starts playing as soon as it
            // has buffered enough.
            mPlayer.setPlayWhenReady(true);
        }
    }

    /**
     * Stops, then frees the player's resources. mPlayer is left non-null afterward.
     */
    public void releasePlayer() {
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
        }
    }

    /**
     * Only stops playback, keeping the player so a later playSound can prepare a new source.
     */
    public void stopSound() {
        if (mPlayer != null) {
            mPlayer.stop();
        }
    }

    /**
     * A new data source factory and extractor source are built per call. Preparing the new source
     * replaces whatever was loaded before.
     */
    private void playSound(String audio) {
        pauseAudio();
        if (mPlayer != null) {
            DataSource.Factory dataSourceFactory = new
                    DefaultDataSourceFactory(displayController.getContext(), "示例应用", new DefaultBandwidthMeter());
            MediaSource audioSource = new ExtractorMediaSource(Uri.parse(audio), dataSourceFactory, new DefaultExtractorsFactory(), null, null);
            mPlayer.prepare(audioSource);
        }
    }

    /**
     * 暂停后台播放服务的音频
     */
    private void pauseAudio() {
        // The control comes from SubjectPresenter's static accessor. With no control, audio plays
        // without touching the background service.
        PlayControl control = SubjectPresenter.getControl();
        if (control != null) {
            try {
                // onDataReady is called only when the remote playlist holds exactly ten entries;
                // any other size leaves the service alone.
                if (control.getPlaylistSize() == 10) {
                    control.onDataReady();
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The player is released before the base class tears down.
     */
    @Override
    public void destroy() {
        releasePlayer();
        super.destroy();
    }

    /**
     * Records the quit click with the same type and id properties as the answer event, then closes
     * the screen's dialogs.
     */
    public void finishMe() {
        Properties properties = new Properties();
        properties.setProperty("type", mQuestion.getType() + "");
        properties.setProperty("id", mQuestion.getQuestionId());
        StatService.trackCustomKVEvent(displayController.getContext(), "click_songduAnswer_quit", properties);
        if (displayController != null) {
            displayController.hideDialogs();
        }
    }
}
