/*
 * Presents a matching question in which left and right items are joined by drawn lines. init reads
 * the current question from the shared QuestionHolder, flattens its connect items into one list,
 * fills the view's text and progress, and then either starts or stages the question audio.
 * setLineData must run after init, because it hands that list to the line view and wires the
 * view's callbacks to sound effects and to result submission. pause, resume and finish clear or
 * re-attach the one listener slot on the shared AudioPlayManager.
 */
package com.calsazo.calsazo.presenter.questions;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.lib.AudioPlayManager;
import com.calsazo.calsazo.listener.DownloadEventListener;
import com.calsazo.calsazo.model.bean.LinkDataBean;
import com.calsazo.calsazo.model.bean.QuestionsListBean;
import com.calsazo.calsazo.model.bean.questions.QuestionResultBean;
import com.calsazo.calsazo.presenter.BasePresenter;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.HorizontalLinkLineView;
import com.calsazo.calsazo.util.QuestionHolder;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.view.TimedAnimView;

import java.util.ArrayList;
import java.util.List;

public class QuestionNewConnectPresenter extends BasePresenter {
    private QuestionHolder holder;
    private QuestionsListBean.QuestionsBean questionsBean;
    private TimedAnimView mView;
    /**
     * Stays true until the player reports its first start; onPause checks it so the playing icon
     * is set only once some audio has started.
     */
    private boolean isFirstSound = true;
    private QuestionResultBean resultBean;
    private List<LinkDataBean> dataList;

    public QuestionNewConnectPresenter(DisplayController displayController, TimedAnimView view) {
        super(displayController);
        this.mView = view;
        // Allocated once here so createImagesList can clear and refill it on every init.
        dataList = new ArrayList<>();
    }

    public void init() {
        holder = QuestionHolder.getInstance();
        questionsBean = holder.getCurrentQuestion();
        createImagesList();
        mView.setQuestionText(questionsBean.getText());
        mView.setProgressInfo(holder.getCurrentNumber(), holder.getQuestionCount(), holder.getProgress());
        registerAudioCompleteListener();
        // Question number 3 calls playFeedback instead of auto-playing the question audio; the
        // button is left paused for the user to start, or hidden when the question has no audio.
        if (holder.getCurrentNumber() == 3) {
            holder.playFeedback(displayController.getBaseActivity());
            if (StringUtils.isEmpty(questionsBean.getAudio())) {
                mView.hideAudioButton();
            } else {
                mView.showAudioPaused();
            }
        } else {
            // Every other question starts its audio at once when a URL is present.
            if (!StringUtils.isEmpty(questionsBean.getAudio())) {
                AudioPlayManager.INSTANCE.playByUrl(questionsBean.getAudio());
                mView.showAudioPlaying();
            } else {
                mView.hideAudioButton();
            }
        }
    }

    /**
     * 题目回答结果结构
     */
    private void createResultEntity(String questionId, boolean isRight, long handleTime, List<Integer> childrenAnswer, String url) {
        // resultBean is replaced on each call; onFinished builds it right before submitting it.
        resultBean = new QuestionResultBean();
        resultBean.setQuestionId(questionId);
        resultBean.setRight(isRight);
        resultBean.setTimeout(handleTime);
        resultBean.setSelectedOptions(childrenAnswer);
        resultBean.setAudioUrl(url);
    }

    private void createImagesList() {
        dataList.clear();
        // Each non-null connect item adds two entries with the same q_num (index + 1): col 0 for
        // the left text, then col 1 for the right. A null item is skipped but still uses an index,
        // so q_num can have gaps; items [A-B, null, C-D] give (A,0,1), (B,1,1), (C,0,3), (D,1,3).
        for (int i = 0; i < questionsBean.getConnectItems().size(); i++) {
            if (questionsBean.getConnectItems().get(i) != null) {
                LinkDataBean bean = new LinkDataBean();
                LinkDataBean bean1 = new LinkDataBean();
                bean.setContent(questionsBean.getConnectItems().get(i).getItemLeft());
                bean.setCol(0);
                bean.setQ_num(i + 1);
                bean1.setContent(questionsBean.getConnectItems().get(i).getItemRight());
                bean1.setCol(1);
                bean1.setQ_num(i + 1);
                dataList.add(bean);
                dataList.add(bean1);
            }
        }
    }

    /**
     * 设置CustomView数据
     */
    public void setLineData(HorizontalLinkLineView view) {
        view.loadData(dataList, 0);
        // onFinished ignores its flag and string: it always submits a correct result with no
        // selected options, and asks the holder to finish 800 ms later.
        view.setOnChoiceResultListener(new HorizontalLinkLineView.OnChoiceResultListener() {
            @Override
            public void onFinished(boolean result, String str) {
                createResultEntity(questionsBean.getQuestionId(), true, holder.getElapsedTime(), null, null);
                holder.submitAnswerDelayedFinish(displayController.getBaseActivity(), resultBean, 800L, true);
            }

            @Override
            public void onSideSelected(int position) {
                playTouchSound();
            }

            @Override
            public void onMismatch() {
                playWrongSound();
            }

            @Override
            public void onMatch() {
                playRightSound();
            }
        });
    }

    private void registerAudioCompleteListener() {
        // The manager holds a single listener, so this replaces any listener set before; pause and
        // finish set it back to null.
        AudioPlayManager.INSTANCE.setPlayListener(new DownloadEventListener() {
            @Override
            public void onStart() {
                // The first reported start clears isFirstSound.
                mView.showAudioPaused();
                isFirstSound = false;
            }

            @Override
            public void onResume() {

            }

            @Override
            public void onPause() {
                // Only question 3, after audio has started at least once, changes the icon on a
                // pause event.
                if (holder.getCurrentNumber() == 3 && !isFirstSound) {
                    mView.showAudioPlaying();
                }
            }

            @Override
            public void onStop() {

            }
        });
    }

    /**
     * 点击播放或暂停音频
     */
    public void playOrPauseSound() {
        // isPlaying covers any sound, including the touch and match effects, so a tap during an
        // effect stops it. When nothing is playing, the question audio is replayed if present;
        // with no audio the tap changes nothing.
        if (isPlayingSound()) {
            stopSound();
            mView.showAudioPaused();
        } else {
            if (!StringUtils.isEmpty(questionsBean.getAudio())) {
                playSound(questionsBean.getAudio());
                mView.showAudioPlaying();
            }
        }
    }

    /**
     * 播放点中按钮时的音效
     */
    private void playTouchSound() {
        AudioPlayManager.INSTANCE.playByLocalUrlRes(R.raw.question_touch);
    }

    /**
     * 检查是否正在播放音频
     */
    private boolean isPlayingSound() {
        return AudioPlayManager.INSTANCE.isPlaying();
    }

    /**
     * 播放音频
     */
    private void playSound(String audioUrl) {
        AudioPlayManager.INSTANCE.playByUrl(audioUrl);
    }

    /**
     * 关闭音频
     */
    private void stopSound() {
        AudioPlayManager.INSTANCE.stop();
    }

    /**
     * 播放回答错误的音效
     */
    private void playWrongSound() {
        AudioPlayManager.INSTANCE.playByLocalUrlRes(R.raw.question_wrong_2);
    }

    /**
     * 播放回答正确的音频
     */
    private void playRightSound() {
        AudioPlayManager.INSTANCE.playByLocalUrlRes(R.raw.question_right);
    }

    @Override
    public void pause() {
        super.pause();
        // Stops playback, tells the holder to suppress its audio, and detaches the listener so
        // player events do not update the view while paused; resume re-attaches it.
        stopSound();
        holder.suppressAudio();
        AudioPlayManager.INSTANCE.setPlayListener(null);
    }

    @Override
    public void resume() {
        super.resume();
        holder.resumeAudio();
        registerAudioCompleteListener();
    }

    /**
     * 点击退出操作
     */
    public void finish() {
        // The holder is released before the activity closes, and the listener is cleared last.
        releaseHolder();
        displayController.getBaseActivity().finish();
        AudioPlayManager.INSTANCE.setPlayListener(null);
    }

    /**
     * 关闭答题状态
     */
    public void releaseHolder() {
        holder.releaseHolder();
    }
}
