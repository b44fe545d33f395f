/*
 * Runs a fill-in-the-blank question by drag and drop. init loads the current question from the
 * shared GXQuestionHolder, shows its text and progress, and starts the prompt audio.
 * initQuestionArea shows the question rows and gathers the blank rows into selectionList, so it
 * must run before initSelection, which turns those blanks into draggable answer chips. The fields
 * selected, currentRtv and isRight carry one drag from touch to drop and end. Once every blank is
 * filled correctly, the result goes to the holder.
 */
package com.calsazo.calsazo.presenter.poem;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;

import com.ruffian.library.widget.RTextView;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.lib.AudioPlayManager;
import com.calsazo.calsazo.model.bean.gxcourse.GXQuestionBean;
import com.calsazo.calsazo.model.bean.gxcourse.GXQuestionResultBean;
import com.calsazo.calsazo.presenter.BasePresenter;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.GXQuestionHolder;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.view.ActionCallback2;
import com.calsazo.calsazo.view.view.poem.PoemTitleView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GXQuestionFillPresenter extends BasePresenter {
    private ActionCallback2 controller;
    private GXQuestionHolder holder;
    private PoemTitleView mView;
    /**
     * Number of the chip last touched, compared with a blank's number on drop.
     */
    private int selected;
    private GXQuestionBean.QuestionListBean question;
    private List<GXQuestionBean.QuestionListBean.FillListBean> questionList;
    private List<GXQuestionBean.QuestionListBean.FillListBean> selectionList;
    /**
     * Correct drops so far; the question is done when this equals the size of selectionList.
     */
    private int rightCount;
    /**
     * Shared by all blank listeners: cleared when a drag starts, set by a correct drop, and read
     * on drag end to decide whether the dragged chip gets its normal colors back.
     */
    boolean isRight;
    private RTextView currentRtv;
    /**
     * Set in init and used for the whole-second answer time sent with the result.
     */
    private long startMillis;
    private boolean hasQuestionVoice;

    public GXQuestionFillPresenter(DisplayController displayController, PoemTitleView mView, ActionCallback2 controller) {
        super(displayController);
        this.mView = mView;
        questionList = new ArrayList<>();
        selectionList = new ArrayList<>();
        holder = GXQuestionHolder.getInstance();
        this.controller = controller;
    }


    public void init() {
        startMillis = System.currentTimeMillis();
        question = holder.getCurrentQuestion();

        holder.registerPlayListener(controller);
        // Replaces the empty list from the constructor; initQuestionArea later fills the row views
        // from this list.
        questionList = question.getFillList();
        mView.setAuthor(question.getText());
        // Progress text such as 3/10, from the holder's current number and total count.
        mView.setTitle(holder.getCurrentNumber() + "/" + holder.getTotalCount());
        hasQuestionVoice = !StringUtils.isEmpty(question.getAudioTipUrl());  // 是否有题目音
        controller.setVoiceEnabled(hasQuestionVoice);
        if (hasQuestionVoice) {
            AudioPlayManager.INSTANCE.playByUrl(question.getAudioTipUrl());
        } else {
            controller.showStopped();
        }

    }

    private void createFakeData() {
        for (int i = 0; i < 7; i++) {
            GXQuestionBean.QuestionListBean.FillListBean bean = new GXQuestionBean.QuestionListBean.FillListBean();
            bean.setBlank(i % 2 == 0 ? false : true);
            bean.setNumber(i + 1);
            bean.setSentence("山映斜阳天接水， " + i);
            questionList.add(bean);
        }
    }


    public void playQuestionVoice() {
        // The toggle depends only on whether the manager reports that it is playing, not on which
        // sound is playing.
        if (AudioPlayManager.INSTANCE.isPlaying()) {
            stopSound();
            controller.showStopped();
        } else {
            controller.showPlaying();
            playSound(question.getAudioTipUrl());
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    public void initSelection(List<RTextView> rtvSelections) {
        // selectionList stays empty until initQuestionArea runs, and then no chip is shown; only
        // the first three entries get a view.
        for (int i = 0; i < selectionList.size(); i++) {
            if (i >= 3) {
                break;
            }

            RTextView rtv = rtvSelections.get(i);
            rtv.setVisibility(View.VISIBLE);

            rtv.setText(selectionList.get(i).getSentence());
            int finalI = i;
            rtv.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only ACTION_DOWN starts a drag, and returning true consumes it. The bean is
                    // passed as the drag's local state, but the drop check compares the selected
                    // field instead.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        // startDragAndDrop exists from API 24; older versions call startDrag with
                        // the same arguments.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            v.startDragAndDrop(null, new View.DragShadowBuilder(v), selectionList.get(finalI), 0);
                        } else {
                            v.startDrag(null, new View.DragShadowBuilder(v), selectionList.get(finalI), 0);
                        }
                        playTouchSound();
                        selected = selectionList.get(finalI).getNumber();
                        currentRtv = (RTextView) v;
                        // A right drop applies these same two color resources again, while a drag
                        // that ends without a right drop applies white and color_630e instead.
                        currentRtv.getHelper().b(displayController.getBaseActivity().getResources().getColor(R.color.color_9550));
                        currentRtv.getHelper().y(displayController.getBaseActivity().getResources().getColor(R.color.color_cb74));
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    public void initQuestionArea(List<RTextView> rtvQuestionArea) {
        // At most seven rows are shown, one for each view in rtvQuestionArea.
        for (int i = 0; i < questionList.size(); i++) {
            if (i >= 7) {
                break;
            }
            RTextView rtv = rtvQuestionArea.get(i);
            rtv.setVisibility(View.VISIBLE);
            rtv.setText(questionList.get(i).getSentence());
            // Only blank rows are marked selected, become answer chips and accept drops; other
            // rows get no drag listener.
            if (questionList.get(i).isBlank()) {
                rtv.setSelected(true);
                selectionList.add(questionList.get(i));
                int finalI = i;
                rtv.setOnDragListener(new View.OnDragListener() {
                    @SuppressLint("ClickableViewAccessibility")
                    @Override
                    public boolean onDrag(View v, DragEvent event) {
                        switch (event.getAction()) {
                            // Every blank with a listener receives DRAG_STARTED and DRAG_ENDED, so
                            // isRight is reset and then checked once per blank. Returning true for
                            // every event keeps this view receiving the rest of the drag.
                            case DragEvent.ACTION_DRAG_STARTED:
                                isRight = false;
                                break;
                            case DragEvent.ACTION_DRAG_ENDED:
                                if (!isRight) {
                                    currentRtv.getHelper().b(displayController.getBaseActivity().getResources().getColor(R.color.white));
                                    currentRtv.getHelper().y(displayController.getBaseActivity().getResources().getColor(R.color.color_630e));
                                }
                                break;
                            case DragEvent.ACTION_DROP:
                                // Example: the chip touched with number 4 dropped on the row
                                // numbered 4 counts as right. On any other row only the wrong
                                // sound plays, and the chip stays draggable.
                                if (questionList.get(finalI).getNumber() == selected) {
                                    playRightSound();
                                    rtv.getHelper().E(Color.parseColor("#93630E"));
                                    currentRtv.getHelper().b(displayController.getBaseActivity().getResources().getColor(R.color.color_9550));
                                    currentRtv.getHelper().y(displayController.getBaseActivity().getResources().getColor(R.color.color_cb74));
                                    // Removing the touch listener stops a placed chip from being
                                    // dragged and counted again.
                                    currentRtv.setOnTouchListener(null);
                                    isRight = true;
                                    rightCount++;
                                    if (rightCount == selectionList.size()) {
                                        GXQuestionResultBean bean = new GXQuestionResultBean();
                                        bean.setRight(true);
                                        bean.setQuestionId(question.getQuestionId());
                                        // Integer division truncates, so 15,500 ms since init is
                                        // sent as 15 seconds.
                                        bean.setDuration((int) ((System.currentTimeMillis() - startMillis) / 1000));
                                        holder.clearPlayListener();
                                        holder.submitAnswer(displayController.getBaseActivity(), bean, 800);

                                    }


                                } else {
                                    playWrongSound();
                                }
                                break;
                            default:
                                break;
                        }
                        return true;
                    }
                });
            }
            // Shuffling after each row leaves the chips in random order, so their place does not
            // show which blank they belong to.
            Collections.shuffle(selectionList);

        }
    }

    private void playTouchSound() {
        AudioPlayManager.INSTANCE.playByLocalUrlRes(R.raw.question_touch);
    }

    private void playSound(String url) {
        AudioPlayManager.INSTANCE.playByUrl(url);
    }

    private void stopSound() {
        AudioPlayManager.INSTANCE.stop();
    }

    /**
     * 播放失败提示音
     */
    private void playWrongSound() {
        AudioPlayManager.INSTANCE.playByLocalUrlRes(R.raw.question_wrong_1);
    }

    /**
     * 播放成功提示音
     */
    private void playRightSound() {
        AudioPlayManager.INSTANCE.playByLocalUrlRes(R.raw.question_right);
    }


    public void finish() {
        // Sound is stopped before the shared holder is released and the activity is closed.
        stopSound();
        if (holder != null) {
            holder.releaseHolder();
        }
        displayController.getBaseActivity().finish();
    }


}
