/*
 * Runs a spot-the-difference question. It reads the current question from the QuestionHolder
 * singleton, converts its difference points from dp to pixels, and loads two images into a pair of
 * DlxDFinderImageView views whose finds and wrong taps are mirrored onto each other. When the
 * first view reports completion, it builds a correct result with the holder's elapsed time and
 * submits it with a delay argument of 800. Sound goes through the shared AudioPlayManager, and its
 * single play listener drives the view's sound animation. init must run before initDFinder,
 * because initDFinder reads questionsBean and pointList.
 */
package com.calsazo.calsazo.presenter.questions;

import com.bumptech.glide.Glide;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.lib.AudioPlayManager;
import com.calsazo.calsazo.listener.DownloadEventListener;
import com.calsazo.calsazo.model.bean.QuestionsListBean;
import com.calsazo.calsazo.model.bean.questions.QuestionResultBean;
import com.calsazo.calsazo.presenter.BasePresenter;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.LogUtil;
import com.calsazo.calsazo.util.QuestionHolder;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.view.LottieProgressView;
import com.calsazo.calsazo.widget.dfinder.DlxDFinderImageView;

import java.util.ArrayList;
import java.util.List;

public class QuestionDFinderPresenter extends BasePresenter {

    private LottieProgressView mView;

    /**
     * Pixel coordinates of the differences, in the question's order. Both views are given this
     * same list instance.
     */
    private List<DlxDFinderImageView.DiffPoint> pointList;
    private QuestionHolder holder;
    private QuestionResultBean resultBean;
    /**
     * Stays true until the play listener's first onStart. While it is true, pauses on question 3
     * leave the animation alone.
     */
    private boolean isFirstSound = true;
    private QuestionsListBean.QuestionsBean questionsBean;


    public QuestionDFinderPresenter(DisplayController displayController, LottieProgressView mView) {
        super(displayController);
        this.mView = mView;
    }

    /**
     * Loads the question, builds pointList and fills the page. The listener is registered before
     * any playback starts, so the onStart of that first sound reaches it.
     */
    public void init() {
        holder = QuestionHolder.getInstance();
        questionsBean = holder.getCurrentQuestion();
        createImagesList();
        mView.setQuestionContent(questionsBean.getText());
        mView.showPage(holder.getCurrentNumber(), holder.getQuestionCount(), holder.getProgress());
        registerAudioCompleteListener();
        if (holder.getCurrentNumber() == 3) {
            holder.playFeedback(displayController.getBaseActivity());
            // An empty audio URL falls back to toggleSoundVisibility, so the control never waits for a
            // sound that will never start.
            if (StringUtils.isEmpty(questionsBean.getAudio())) {
                mView.toggleSoundVisibility();
            } else {
                // On question 3 the question audio is not auto-played, so the animation starts
                // paused while the holder's feedback plays.
                mView.pauseSoundAnimation();
            }
        } else {
            // 播放题目音频
            if (!StringUtils.isEmpty(questionsBean.getAudio())){
                AudioPlayManager.INSTANCE.playByUrl(questionsBean.getAudio());
                mView.resumeSoundAnimation();
            } else {
                // With no audio URL there is nothing to play, so the sound control's visibility is
                // toggled instead.
                mView.toggleSoundVisibility();
            }
        }
    }

    /**
     * 设置答题结果
     */
    private void createResultEntity(String questionId, boolean isRight, long timeout,
                                    List<Integer> selectedOptions, String audioUrl) {
        resultBean = new QuestionResultBean();
        resultBean.setQuestionId(questionId);      //问题ID
        resultBean.setRight(isRight);              //是否正确
        resultBean.setTimeout(timeout);            //答题用时
        resultBean.setSelectedOptions(selectedOptions); //答案列表
        resultBean.setAudioUrl(audioUrl);          //音频地址
    }

    /**
     * Converts each difference point with ScreenUtils.dp2px against the display context. Index i
     * in pointList matches index i in getDiffPoints, so the indices that the views report line up
     * with the question data. An empty point list yields an empty pointList. The log shows the raw
     * dp values before conversion.
     */
    private void createImagesList() {
        pointList = new ArrayList<>();
        for (int i = 0; i < questionsBean.getDiffPoints().size(); i++) {
            LogUtil.log(i + "---x:" + questionsBean.getDiffPoints().get(i).getPointX() + " ---y:" + questionsBean.getDiffPoints().get(i).getPointY());
            DlxDFinderImageView.DiffPoint point = new DlxDFinderImageView.
                    DiffPoint(ScreenUtils.dp2px(displayController.getContext(), questionsBean.getDiffPoints().get(i).getPointX()), ScreenUtils.dp2px(displayController.getContext(), questionsBean.getDiffPoints().get(i).getPointY()));
            pointList.add(point);
        }
    }

    /**
     * Glide loads each image into its view, tied to the activity's lifecycle. Each view checks
     * taps against the same pointList and mirrors its result onto the other view.
     */
    public void initDFinder(final DlxDFinderImageView view, final DlxDFinderImageView otherView) {
        Glide.with(displayController.getBaseActivity()).load(this.questionsBean.getDiffImage1()).into(view);
        Glide.with(displayController.getBaseActivity()).load(this.questionsBean.getDiffImage2()).into(otherView);
        view.setDifferentPoints(pointList);
        view.setCompleteListener(new DlxDFinderImageView.CompleteListener() {
            @Override
            public void onComplete(int count) {
                // A finished puzzle is always recorded as right. It carries no selected options
                // and no audio URL.
                createResultEntity(questionsBean.getQuestionId(), true, holder.getElapsedTime(), null, null);
                holder.submitAnswerDelayedFinish(displayController.getBaseActivity(), resultBean, 800, true);
            }
        });
        view.setOnFindDifferentListener(new DlxDFinderImageView.FindDifferentListener() {
            @Override
            public void onFindDifferent(int different) {
                // Marks the same difference index on the second view, so both images show the
                // find.
                otherView.markFound(different);
                playRightSound();
            }
        });
        view.setFindWrongPointListener(new DlxDFinderImageView.FindWrongPointListener() {
            @Override
            public void onWrongPoint(DlxDFinderImageView.DiffPoint errorPoint) {
                // Echoes the wrong tap at the same point on the second view before the wrong sound
                // plays.
                otherView.showWrongPoint(errorPoint);
                playWrongSound();
            }
        });
        // The second view has no complete listener. Its finds reach the first view only through
        // markFound, so completion still depends on the first view counting them.
        otherView.setDifferentPoints(pointList);
        otherView.setOnFindDifferentListener(new DlxDFinderImageView.FindDifferentListener() {
            @Override
            public void onFindDifferent(int different) {
                view.markFound(different);
                playRightSound();
            }
        });
        otherView.setFindWrongPointListener(new DlxDFinderImageView.FindWrongPointListener() {
            @Override
            public void onWrongPoint(DlxDFinderImageView.DiffPoint errorPoint) {
                view.showWrongPoint(errorPoint);
                playWrongSound();
            }
        });
    }

    /**
     * 播放语音   完成回调
     */
    private void registerAudioCompleteListener() {
        AudioPlayManager.INSTANCE.setPlayListener(new DownloadEventListener() {
            @Override
            public void onStart() {
                mView.pauseSoundAnimation();
                isFirstSound = false;
            }

            @Override
            public void onPause() {
                // The sound animation is resumed on pause only for question 3, and only after a sound has
                // started. This keeps the feedback clip that plays first from changing the
                // control.
                if (holder.getCurrentNumber() == 3) {
                    if (!isFirstSound) {
                        mView.resumeSoundAnimation();
                    }
                }
            }

            @Override
            public void onResume() {

            }

            @Override
            public void onStop() {

            }
        });
    }

    /**
     * 播放或者暂停音频
     */
    public void playOrPauseSound() {

        if (isPlayingSound()) {
            stopSound();
            mView.pauseSoundAnimation();
        } else {
            if (!StringUtils.isEmpty(questionsBean.getAudio())) {
                playSound(questionsBean.getAudio());
                mView.resumeSoundAnimation();
            }
        }
    }

    /**
     * 是否正在播放音频
     */
    private boolean isPlayingSound() {
        return AudioPlayManager.INSTANCE.isPlaying();
    }

    /**
     * 网络音频播放
     *
     * @param url 音频地址
     */
    private void playSound(String url) {
        AudioPlayManager.INSTANCE.playByUrl(url);
    }

    /**
     * 停止音频
     */
    private void stopSound() {
        AudioPlayManager.INSTANCE.stop();
    }

    /**
     * 播放答案错误的语音
     */
    private void playWrongSound() {
        AudioPlayManager.INSTANCE.playByLocalUrlRes(R.raw.question_wrong_2);
    }

    /**
     * 播放答案正确的语音
     */
    private void playRightSound() {
        AudioPlayManager.INSTANCE.playByLocalUrlRes(R.raw.question_right);
    }


    @Override
    public void pause() {
        super.pause();
        stopSound();
        holder.suppressAudio();
        AudioPlayManager.INSTANCE.setPlayListener(null);
    }

    @Override
    public void resume() {
        // Restores holder audio and re-registers the listener that pause removed; without this,
        // the animation would stop reacting to playback.
        super.resume();
        holder.resumeAudio();
        registerAudioCompleteListener();
    }

    /**
     * The holder is released before the activity finishes, and the shared listener is cleared last
     * so no callback from this question outlives it.
     */
    public void finish() {
        releaseHolder();
        displayController.getBaseActivity().finish();
        AudioPlayManager.INSTANCE.setPlayListener(null);

    }

    /**
     * Public so the view can release the holder without finishing the activity.
     */
    public void releaseHolder() {
        holder.releaseHolder();
    }
}
