/*
 * Runs an ordering question. The question's sequence texts are shuffled into four draggable text
 * views, and the user drags each one onto the drop slot whose index matches the text's original
 * place in the list. init must run first: it loads the current question from QuestionHolder and
 * builds selectionList, which setChoiceDragListener reads. A press records the view in currentView
 * and starts a drag that carries its bean. The slot listeners from setDragListeners compare
 * indexes, fill the slot, disable the source and count correct drops, submitting a correct result
 * after the fourth.
 */
package com.calsazo.calsazo.presenter.questions;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;

import com.ruffian.library.widget.RTextView;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.lib.AudioPlayManager;
import com.calsazo.calsazo.listener.DownloadEventListener;
import com.calsazo.calsazo.model.bean.QuestionsListBean;
import com.calsazo.calsazo.model.bean.questions.QuestionDragTextBean;
import com.calsazo.calsazo.model.bean.questions.QuestionResultBean;
import com.calsazo.calsazo.presenter.BasePresenter;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.QuestionHolder;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.view.QuestionDragTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 选择顺序
 */
public class QuestionDragTextPresenter extends BasePresenter {

    private QuestionsListBean.QuestionsBean questionsBean;
    private QuestionHolder holder;
    private QuestionDragTextView mView;
    private boolean isFirstSound = true;
    /**
     * True only after an accepted drop in the current drag; while it is false, the pressed text
     * loses its selected state at drop or at drag end.
     */
    private boolean isTrue;
    /**
     * The text view being dragged, set on press; the drop listeners fill in its text and disable
     * it, because the drag event carries only the bean.
     */
    private RTextView currentView;
    /**
     * Number of correct drops; the fourth one submits the result.
     */
    private int rightCount;
    private List<QuestionDragTextBean> selectionList;
    private QuestionResultBean resultBean;

    public QuestionDragTextPresenter(DisplayController displayController, QuestionDragTextView view) {
        super(displayController);
        this.mView = view;
    }

    public void init() {
        holder = QuestionHolder.getInstance();
        questionsBean = holder.getCurrentQuestion();

        createImagesList();

        mView.setQuestionText(questionsBean.getText());
        mView.showProgress(holder.getCurrentNumber(), holder.getQuestionCount(), holder.getProgress());

        registerAudioCompleteListener();

        // On question number 3 the holder's feedback plays instead of autoplaying the question
        // audio, so the button starts in the stopped state, or is hidden when the question has no
        // audio.
        if (holder.getCurrentNumber() == 3) {
            holder.playFeedback(displayController.getBaseActivity());
            if (!StringUtils.isEmpty(questionsBean.getAudio())) {
                mView.showSoundStopped();
            } else {
                mView.hideSoundButton();
            }
        } else {// 播放音频
            if (!StringUtils.isEmpty(questionsBean.getAudio())) {
                AudioPlayManager.INSTANCE.playByUrl(questionsBean.getAudio());
                mView.showSoundPlaying();
            } else {
                mView.hideSoundButton();
            }
        }
    }

    /**
     * 创建最终结果对象
     */
    private void createResultEntity(String questionId, boolean right, long timeout, List<Integer> selectedOptions, String audioUrl) {
        resultBean = new QuestionResultBean();
        resultBean.setQuestionId(questionId);
        resultBean.setRight(right);
        resultBean.setTimeout(timeout);
        resultBean.setSelectedOptions(selectedOptions);
        resultBean.setAudioUrl(audioUrl);
    }

    /**
     * 打乱文字顺序并设置位置
     */
    private void createImagesList() {
        selectionList = new ArrayList<>();

        for (int i = 0; i < questionsBean.getSequenceTexts().size(); i++) {
            QuestionDragTextBean bean = new QuestionDragTextBean();
            bean.setSelection(questionsBean.getSequenceTexts().get(i));
            // Stores each text's index from before the shuffle, which is its correct slot. For
            // example, for [A, B, C, D], C keeps position 2 wherever the shuffle moves it.
            bean.setPosition(i);
            selectionList.add(bean);
        }

        // Only the display order changes; each bean keeps its stored position.
        Collections.shuffle(selectionList);
    }

    /**
     * 设置文字可以拖动
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setChoiceDragListener(List<RTextView> selectionItems) {

        // Exactly four views are filled, so selectionList needs at least four texts and
        // selectionItems at least four views; any texts after the fourth are never shown.
        for (int i = 0; i <  4; i++) {
            selectionItems.get(i).setText(selectionList.get(i).getSelection());
            final int position;
            position = i;
            selectionItems.get(i).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {

                        playTouchSound();

                        // Marks the pressed text; the mark stays only if an accepted drop follows.
                        v.setSelected(true);

                        currentView = (RTextView) v;
                        // startDragAndDrop exists from API level 24 (N); older releases call
                        // startDrag with the same arguments.
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            v.startDragAndDrop(null, // 设置拖动数据
                                    new View.DragShadowBuilder(v), // 拖动效果 阴影
                                    selectionList.get(position), // 跟拖动有关的任何数据
                                    0 // 拖动标志 0是没有任何标志
                            );
                        } else {
                            v.startDrag(null, // 设置拖动数据
                                    new View.DragShadowBuilder(v), // 拖动效果 阴影
                                    selectionList.get(position), // 跟拖动有关的任何数据
                                    0 // 拖动标志 0是没有任何标志
                            );
                        }

                        // Consumes the press; all other touch actions return false.
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * 设置绑定拖动事件
     */
    public void setDragListeners(List<RTextView> dragBounds) {

        // Gives each slot its index in dragBounds order, and that index is compared with the
        // dragged bean's position.
        int count = 0;

        for (final RTextView view : dragBounds) {

            final int position;
            position = count;

            view.setOnDragListener(new View.OnDragListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onDrag(View v, DragEvent event) {
                    final int action = event.getAction();
                    final QuestionDragTextBean current = (QuestionDragTextBean) event.getLocalState();

                    switch (action) {
                        case DragEvent.ACTION_DRAG_STARTED:
                            // Every slot receives ACTION_DRAG_STARTED, so isTrue is reset whenever
                            // a new drag begins.
                            isTrue = false;
                            break;
                        case DragEvent.ACTION_DRAG_ENTERED:
                            break;
                        case DragEvent.ACTION_DROP:
                            // Accepted only when this slot's index equals the text's original
                            // index. For example, C (position 2) is accepted only by
                            // dragBounds.get(2); any other slot plays the wrong sound.
                            if (position == current.getPosition()) {
                                view.setText(current.getSelection());
                                // The source view loses its touch listener and is recoloured and
                                // disabled, so a placed text cannot be dragged again.
                                currentView.setOnTouchListener(null);
                                currentView.setTextColor(Color.parseColor("#999999"));
                                currentView.setEnabled(false);
                                rightCount++;
                                isTrue = true;

                                playRightSound();

                                // Completion is fixed at four correct drops, matching the four
                                // views filled in setChoiceDragListener; the result is submitted
                                // through submitAnswerDelayed after 800 ms.
                                if (rightCount == 4) {
                                    createResultEntity(questionsBean.getQuestionId(), true, holder.getElapsedTime(), null, null);
                                    holder.submitAnswerDelayed(displayController.getBaseActivity(), resultBean, 800L);
                                }
                            } else {
                                playWrongSound();
                            }
                            // A rejected drop leaves isTrue false, so the source is unselected at
                            // once.
                            if (!isTrue) {
                                currentView.setSelected(false);
                            }
                            break;
                        case DragEvent.ACTION_DRAG_ENDED:
                            // Unselects the source when it was released outside every slot,
                            // because no ACTION_DROP is delivered in that case.
                            if (!isTrue) {
                                currentView.setSelected(false);
                            }
                            break;
                        default:
                            break;
                    }
                    return true;
                }
            });
            count++;
        }
    }

    private void registerAudioCompleteListener() {
        // onStart switches the button to the stopped state and clears isFirstSound; onPause shows
        // the playing state only on question number 3, and only after some playback has begun.
        AudioPlayManager.INSTANCE.setPlayListener(new DownloadEventListener() {
            @Override
            public void onStart() {
                mView.showSoundStopped();
                isFirstSound = false;
            }

            @Override
            public void onPause() {
                // 非第一次播放时显示播放状态
                if (holder.getCurrentNumber() == 3 && !isFirstSound) {
                    mView.showSoundPlaying();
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
     * Toggles based on the manager's current playing state; if nothing is playing and the question
     * has no audio, nothing happens.
     */
    public void playOrPauseSound() {
        if (isPlayingSound()) {
            stopSound();
            mView.showSoundStopped();
        } else {
            if (!StringUtils.isEmpty(questionsBean.getAudio())) {
                playSound(questionsBean.getAudio());
                mView.showSoundPlaying();
            }
        }
    }

    private void playTouchSound() {
        AudioPlayManager.INSTANCE.playByLocalUrlRes(R.raw.question_touch);
    }

    private boolean isPlayingSound() {
        return AudioPlayManager.INSTANCE.isPlaying();
    }

    private void playSound(String url) {
        AudioPlayManager.INSTANCE.playByUrl(url);
    }

    private void stopSound() {
        AudioPlayManager.INSTANCE.stop();
    }

    private void playWrongSound() {
        AudioPlayManager.INSTANCE.playByLocalUrlRes(R.raw.question_wrong_1);
    }

    private void playRightSound() {
        AudioPlayManager.INSTANCE.playByLocalUrlRes(R.raw.question_right);
    }

    /**
     * Stops playback, suppresses the holder's audio and detaches the listener so callbacks stop
     * while paused; resume registers the listener again.
     */
    @Override
    public void pause() {
        super.pause();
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
     * Releases the shared holder before closing the activity, then detaches the audio listener.
     */
    public void finish() {
        releaseHolder();
        displayController.getBaseActivity().finish();
        AudioPlayManager.INSTANCE.setPlayListener(null);
    }

    public void releaseHolder() {
        holder.releaseHolder();
    }
}
