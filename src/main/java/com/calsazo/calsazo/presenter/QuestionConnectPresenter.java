/*
 * Runs one matching-pairs question inside a chain of three. init reads the unit ids, star count
 * and question list from the Intent, takes the first question and fetches its pairs. It lays the
 * pairs out in two columns on the LinkLineView. When the view reports a choice, processResult adds
 * a star and either submits the total or, after 800 ms, opens the screen that fits the next
 * question's type. One ExoPlayer, made in init, drives the sound icon animation and is released in
 * destroy. Fetch and submit failures each open a retry dialog; the submit one is wired through the
 * $5 and $6 listeners.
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

public class QuestionConnectPresenter extends BasePresenter {
    private QuestionLinkView mView;
    private QuestionModel2 questionModel;
    /**
     * The question shown on this screen; it has already been removed from questionList.
     */
    private QuestionListBean.QuestionsBean mQuestion;
    /**
     * Questions still to come after this one; this list is handed unchanged to the next screen.
     */
    private List<QuestionListBean.QuestionsBean> questionList;
    /**
     * Starts at the count carried in by the Intent, so it is the running total for the whole unit,
     * and is sent as such on submit.
     */
    private int currentStar = 0;
    private String currentUnitID = "";
    private String planUnitId = "";


    /**
     * Holds two entries per non-null pair; it is cleared and refilled on each successful fetch.
     */
    List<LinkDataBean> dataList;
    private SimpleExoPlayer mPlayer;
    private BandwidthMeter mBandwidthMeter;

    public QuestionConnectPresenter(DisplayController controller, QuestionLinkView view) {
        super(controller);
        mView = view;
        questionModel = new QuestionModel2();
        dataList = new ArrayList<>();
    }

    @Override
    public void init(Intent intent) {
        initPlayer();
        // Queued with post so the sound icon's animation is stopped on the view's message queue
        // after init's current work finishes.
        if (mView != null && mView.getIvSound() != null) {
            mView.getIvSound().post(new Runnable() {
                @Override
                public void run() {
                    LogUtil.debug("getIv_sound post");
                    mView.getIvSound().cancelAnimation();
                }
            });
        }

        // These extras come from the screen that opened this one, which passes along the same ids
        // and star total.
        currentUnitID = intent.getStringExtra("currentUnitID");
        planUnitId = intent.getStringExtra("planUnitId");
        currentStar = intent.getIntExtra("currentStar", 0);
        questionList = (List<QuestionListBean.QuestionsBean>) intent.getSerializableExtra("data");

        // With no questions or no unit id, init stops here: nothing is shown and no fetch is made.
        if (questionList == null || questionList.size() <= 0 || StringUtils.isEmpty(currentUnitID)) {
            return;
        }

        // Taking the head off the list means the remaining questions are the ones later screens
        // receive.
        mQuestion = questionList.get(0);
        questionList.remove(0);

        if (mQuestion == null) {
            return;
        }

        mView.showQuestion(mQuestion);
        // Assumes a chain of three. For example, three questions come in, one is removed and two
        // remain, so 3 - 2 gives "1/3".
        mView.showQuestionIndex((3 - questionList.size()) + "/3");
        requestQuestionInfo();
    }


    /**
     * Loads the pairs for mQuestion. Nothing is requested when the network check fails, and on
     * failure the loading dialog is closed and a retry is offered.
     */
    private void requestQuestionInfo() {
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            displayController.getBaseActivity().showLoading("加载中...");
            questionModel.fetchConnectQuestion(mQuestion.getQuestionId(), new BaseModel.ResultCallback<QConnectQuestionInfo>() {
                @Override
                public void onSuccess(QConnectQuestionInfo object) {

                    // Starts the timed "brow_songduAnswer" event; processResult ends the event
                    // with the same name and the same type and id properties.
                    Properties p = new Properties();
                    p.setProperty("type", mQuestion.getType() + "");
                    p.setProperty("id", mQuestion.getQuestionId());
                    StatService.trackCustomBeginKVEvent(displayController.getContext(), "brow_songduAnswer", p);

                    // The loading dialog is closed before the items are checked, so an empty
                    // answer still clears it.
                    displayController.getBaseActivity().dismissLoadingDialog();
                    // A null or empty item list leaves the previous pairs and listener in place
                    // and shows no error.
                    if (object != null && object.getItems() != null && object.getItems().size() > 0) {
                        dataList.clear();
                        // Pair i yields a left entry (col 0) and a right entry (col 1) with the
                        // same q_num i + 1. For example, with items [A, null, C], entries get
                        // q_num 1, 1, 3, 3: the null is skipped but the numbering keeps the
                        // original index.
                        for (int i = 0; i < object.getItems().size(); i++) {
                            if (object.getItems().get(i) != null) {
                                LinkDataBean data = new LinkDataBean();
                                LinkDataBean data1 = new LinkDataBean();
                                data.setContent(object.getItems().get(i).getItemLeft());
                                data.setCol(0);
                                data.setQ_num(i + 1);
                                data1.setContent(object.getItems().get(i).getItemRight());
                                data1.setCol(1);
                                data1.setQ_num(i + 1);
                                dataList.add(data);
                                dataList.add(data1);
                            }
                        }
                        mView.getLinkLineView().setData(dataList);
                        // Passes true whatever resultIsRight says, so each reported result adds
                        // one star.
                        mView.getLinkLineView().setOnChoiceResultListener(new LinkLineView.OnChoiceResultListener() {
                            @Override
                            public void onChoiceResult(boolean resultIsRight, String result) {
                                processResult(true);
                            }
                        });
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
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

    /**
     * Retry runs the whole fetch again, including the network check and the loading dialog; cancel
     * has no listener and just closes the dialog.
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
     * Ends the event begun in onSuccess and adds a star when isRight is true. With no questions
     * left it submits at once; otherwise it navigates after an 800 ms delay.
     */
    private void processResult(boolean isRight) {
        Properties p = new Properties();
        p.setProperty("type", mQuestion.getType() + "");
        p.setProperty("id", mQuestion.getQuestionId());
        StatService.trackCustomEndKVEvent(displayController.getContext(), "brow_songduAnswer", p);


        if (isRight) {
            currentStar += 1;
        }

        // This is the last question of the chain, so the unit's star total is submitted here.
        if (questionList == null || questionList.size() <= 0) {
            submitQuestionResult();
        } else {
            // The next question is read but left in the list, because the opened screen takes it
            // from the head in its own init.
            final QuestionListBean.QuestionsBean nextQuestion = questionList.get(0);

            // A null head stops the chain here: nothing is submitted and no screen opens.
            if (nextQuestion == null) {
                return;
            }
            // new Handler() binds to the calling thread's Looper, so the delayed run happens on
            // that same thread.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    // The next screen is chosen by type. Type 1 is further split by optionType,
                    // and for optionType 1 by whether an image is present. Types 2, 3 and 4 each
                    // open a single screen. Any other type or optionType matches no branch, so
                    // nothing opens and no dialog is hidden.
                    if (nextQuestion.getType() == 1) {
                        if (nextQuestion.getOptionType() == 1) {
                            // 有图片
                            if (!StringUtils.isEmpty(nextQuestion.getImage())) {
                                displayController.openSelectImageTextQuestions(questionList, currentStar, currentUnitID, planUnitId);
                                displayController.hideDialogs();
                            } else {
                                // 没有图片
                                displayController.openSelectTextTextQuestions(questionList, currentStar, currentUnitID, planUnitId);
                                displayController.hideDialogs();
                            }

                        } else if (nextQuestion.getOptionType() == 2) {
                            displayController.openSelectTextImageQuestions(questionList, currentStar, currentUnitID, planUnitId);
                            displayController.hideDialogs();
                        }
                    } else if (nextQuestion.getType() == 2) {
                        displayController.openQuestions(questionList, currentStar, currentUnitID, planUnitId);
                        displayController.hideDialogs();
                    } else if (nextQuestion.getType() == 3) {
                        displayController.openRhymeQuestions(questionList, currentStar, currentUnitID, planUnitId);
                        displayController.hideDialogs();
                    } else if (nextQuestion.getType() == 4) {
                        displayController.openSortQuestions(questionList, currentStar, currentUnitID, planUnitId);
                        displayController.hideDialogs();
                    }
                }
            }, 800);
        }
    }

    /**
     * Plays the current question's audio, if any; it does nothing when no question was loaded or
     * the audio URL is empty.
     */
    public void playSound() {
        if (mQuestion == null || StringUtils.isEmpty(mQuestion.getAudio())) {
            return;
        }
        playSound(mQuestion.getAudio());
    }


    /**
     * Sends planUnitId with the running star total. On success it notifies listeners with the star
     * count and currentUnitID, then hides dialogs. On failure it opens the custom retry dialog,
     * whose retry button calls this method again.
     */
    public void submitQuestionResult() {
        displayController.getBaseActivity().showLoading("请稍候...");
        questionModel.submitQuestionResult(planUnitId, currentStar, new BaseModel.ResultCallback() {
            @Override
            public void onSuccess(Object object) {
                displayController.getBaseActivity().dismissLoadingDialog();
                EventUtil.notifyUnitStarChanged(currentStar, currentUnitID);
                displayController.hideDialogs();
            }

            @Override
            public void onFailure(int code, String msg) {

                displayController.getBaseActivity().dismissLoadingDialog();
                showRetryDialog();
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                displayController.getBaseActivity().dismissLoadingDialog();
                showRetryDialog();
            }
        });
    }

    public void showRetryDialog() {

        // Inflated with a null parent, so the dialog's custom view container provides the layout
        // parameters.
        View view = LayoutInflater.from(displayController.getBaseActivity()).inflate(R.layout.read_retry_dialog, null);

        TextView tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);
        TextView tv_open = (TextView) view.findViewById(R.id.tv_open);

        MaterialDialog.Builder mdBuilder = new MaterialDialog.Builder(displayController.getBaseActivity());
        mdBuilder.customView(view, false);
        final MaterialDialog dialog = mdBuilder.show();
        // Walks three parents up from the custom view and clears that ancestor's background so
        // only the inflated layout shows; each level is null-checked before the cast.
        if (dialog.getCustomView().getParent() != null && dialog.getCustomView().getParent().getParent() != null
                && dialog.getCustomView().getParent().getParent().getParent() != null) {
            ViewGroup vg = (ViewGroup) dialog.getCustomView().getParent().getParent().getParent();
            vg.setBackgroundColor(Color.TRANSPARENT);
        }

        // Both listeners close this same dialog instance: cancel hides the dialogs, open
        // resubmits.
        tv_cancle.setOnClickListener(new QuestionConnectPresenter$5(this, dialog));
        tv_open.setOnClickListener(new QuestionConnectPresenter$6(this, dialog));
    }

    /**
     * Creates the player only once per presenter. setPlayWhenReady(true) makes each later prepare
     * in playSound start playback as soon as the audio is buffered.
     */
    private void initPlayer() {
        if (mPlayer == null) {
            mBandwidthMeter = new DefaultBandwidthMeter();
            AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(mBandwidthMeter);
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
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

                // The listener is skipped unless the view, the sound icon and the placeholder all
                // exist. READY hides the placeholder and starts the icon animation; ENDED stops
                // the animation.
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    if (mView == null || mView.getIvSound() == null || mView.getSoundPlaceholderView() == null) {
                        return;
                    }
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
            mPlayer.setPlayWhenReady(true);
        }
    }

    /**
     * Stops playback first, then frees the player's resources; the field keeps its reference
     * afterwards.
     */
    public void releasePlayer() {
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
        }
    }

    /**
     * Stops playback but keeps the player, so a later playSound can prepare it again.
     */
    public void stopSound() {
        if (mPlayer != null) {
            mPlayer.stop();
        }
    }

    /**
     * Pauses the other player before preparing. A new data source and media source are built on
     * each call. The null handler and listener mean load errors reach no callback here.
     */
    private void playSound(String audioUrl) {
        pauseAudio();
        if (mPlayer == null) {
            return;
        }
        DefaultDataSourceFactory mediaDataSourceFactory = new DefaultDataSourceFactory(displayController.getContext(),
                "示例应用", new DefaultBandwidthMeter());
        ExtractorMediaSource mediaSource = new ExtractorMediaSource(Uri.parse(audioUrl), mediaDataSourceFactory, new DefaultExtractorsFactory(), null, null);
        mPlayer.prepare(mediaSource);
    }

    // 暂停 SubjectPresenter 的播放控制
    private void pauseAudio() {
        PlayControl playControl = SubjectPresenter.getControl();
        if (playControl != null) {
            try {
                // onDataReady is called only when the remote playlist size is exactly 10; any
                // other size leaves it untouched.
                if (playControl.getPlaylistSize() == 10) {
                    playControl.onDataReady();
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Releases the player before the base cleanup, so playback stops with the screen.
     */
    @Override
    public void destroy() {
        releasePlayer();
        super.destroy();
    }

    /**
     * Records a quit event with the current question's type and id, then hides dialogs; mQuestion
     * is read before any null check.
     */
    public void finishMe() {
        Properties p = new Properties();
        p.setProperty("type", mQuestion.getType() + "");
        p.setProperty("id", mQuestion.getQuestionId());
        StatService.trackCustomKVEvent(displayController.getContext(), "click_songduAnswer_quit", p);

        if (displayController != null) {
            displayController.hideDialogs();
        }
    }

}
