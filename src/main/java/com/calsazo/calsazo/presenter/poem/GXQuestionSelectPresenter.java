/*
 * Drives one multiple-choice question screen. init reads the current question from the shared
 * GXQuestionHolder singleton, shows its counter and text, plays its prompt audio if there is any,
 * and builds one clickable row per option in the view's content layout. Each row gets a
 * SelectionClickListener that calls back into checkSelected. checkSelected colours the chosen row
 * and the correct row, plays a right or wrong sound, disables all rows and fills the result bean.
 * A correct answer that is not the last question is submitted at once through nextQuestion;
 * otherwise the next and analysis buttons are shown and wait for the user.
 */
package com.calsazo.calsazo.presenter.poem;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ruffian.library.widget.RLinearLayout;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.lib.AudioPlayManager;
import com.calsazo.calsazo.model.bean.gxcourse.GXQuestionBean;
import com.calsazo.calsazo.model.bean.gxcourse.GXQuestionResultBean;
import com.calsazo.calsazo.presenter.BasePresenter;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.ClickUtil;
import com.calsazo.calsazo.util.GXQuestionHolder;
import com.calsazo.calsazo.util.SelectItemViews;
import com.calsazo.calsazo.util.SensorsTracker;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.ActionCallback2;
import com.calsazo.calsazo.view.view.poem.PoemLayoutView;

import java.util.ArrayList;
import java.util.List;

public class GXQuestionSelectPresenter extends BasePresenter {

    private PoemLayoutView mView;
    private List<RLinearLayout> selectionList;
    private GXQuestionBean.QuestionListBean question;
    private List<GXQuestionBean.QuestionListBean.SelectListBean> questions;
    private GXQuestionHolder holder;
    private boolean hasQuestionVoice = false;
    /**
     * Zero-based index into selectionList of the row whose option is marked right, set in
     * initSelection from its optionNo minus one.
     */
    private int rightSelectionPosition;
    /**
     * Single result object reused for this screen; checkSelected fills it and nextQuestion hands
     * it to the holder for submission.
     */
    private GXQuestionResultBean resultBean;
    /**
     * Set when init runs; checkSelected subtracts it to get the answer duration.
     */
    private long startMillis;
    private ActionCallback2 controller;

    public GXQuestionSelectPresenter(DisplayController displayController, PoemLayoutView mView
            , ActionCallback2 controller) {
        super(displayController);
        this.mView = mView;
        this.questions = new ArrayList<>();
        holder = GXQuestionHolder.getInstance();
        selectionList = new ArrayList<>();
        resultBean = new GXQuestionResultBean();
        this.controller = controller;
    }

    /**
     * Must run before any click or playback call, because question, the option list and the rows
     * are only set here; a second call would append the options again.
     */
    public void init() {
        startMillis = System.currentTimeMillis();
        question = holder.getCurrentQuestion();
        questions.addAll(question.getSelectList());
        // The controller stays registered with the holder until nextQuestion clears it just before
        // submitting.
        holder.registerPlayListener(controller);
        initQuestion();
        initSelection();
    }

    public void createFakeData() {
        List<GXQuestionBean.QuestionListBean.SelectListBean> beanList = new ArrayList<>();

        GXQuestionBean.QuestionListBean.SelectListBean questionListBean = null;
        for (int i = 0; i < 4; i++) {
            questionListBean = new GXQuestionBean.QuestionListBean.SelectListBean();
            questionListBean.setOptionNo(i + 1);
            questionListBean.setRight((i == 3) ? 1 : 0);
            questionListBean.setText("此项是否正确答案（0:不正确，1:正确）此项是否正确答案（0:不正确，1:正确）此项是否正确答案（0:不正确，1:正确）此项是否正确答案（0:不正确，1:正确）此项是否正确答案（0:不正确，1:正确）");
            beanList.add(questionListBean);
        }
        questions.addAll(beanList);
    }

    private void initQuestion() {
        mView.setTitle(holder.getCurrentNumber() + "/" + holder.getTotalCount());
        mView.setAuthor(question.getText());
        // The sound control is shown only when there is prompt audio to play; otherwise it is hidden at
        // once.
        hasQuestionVoice = StringUtils.isEmpty(question.getAudioTipUrl()) ? false : true;
        controller.setVoiceEnabled(hasQuestionVoice);
        if (hasQuestionVoice) {
            playSound(question.getAudioTipUrl());
        } else {
            controller.showStopped();
        }
    }

    private void initSelection() {
        LinearLayout root = mView.getContentLayout();
        // A spacer goes before the first row and after each row, so n options give n rows and n+1
        // spacers.
        root.addView(SelectItemViews.createFixedSpacer(displayController.getBaseActivity()));
        for (int i = 0; i < questions.size(); i++) {
            GXQuestionBean.QuestionListBean.SelectListBean bean = questions.get(i);
            RLinearLayout layout =
                    SelectItemViews.inflateSelectionRow(displayController.getBaseActivity(),
                            numToSelectString(bean.getOptionNo()),
                            bean.getText());
            selectionList.add(layout);
            layout.setOnClickListener(new SelectionClickListener(this, bean));
            // Assumes options are numbered from 1 in list order, so optionNo 3 marked right gives
            // rightSelectionPosition 2, the third row added. If no option is right the index stays
            // 0.
            if (bean.getRight() == 1) rightSelectionPosition = bean.getOptionNo() - 1;
            root.addView(layout);
            root.addView(SelectItemViews.createFixedSpacer(displayController.getBaseActivity()));

        }
    }

    /**
     * On a wrong answer the correct row is also highlighted and marked, so the user sees both the
     * wrong choice and the right one.
     */
    final void checkSelected(boolean result, RLinearLayout layout, int optionNo) {
        if (result) {
            layout.getHelper()
                    .b(displayController.getBaseActivity().getResources().getColor(R.color.color_f8ee));
            playRightSound();
        } else {
            layout.getHelper()
                    .b(displayController.getBaseActivity().getResources().getColor(R.color.color_fee));
            selectionList.get(rightSelectionPosition).getHelper().b(displayController.getBaseActivity().getResources().getColor(R.color.color_f8ee));
            setSelectionStatus(true, selectionList.get(rightSelectionPosition));
            playWrongSound();
        }
        setSelectionStatus(result, layout);
        // Removing every row's listener after the first tap stops a second tap from checking the
        // answer again.
        for (RLinearLayout linearLayout : selectionList) {
            linearLayout.setOnClickListener(null);
        }

        resultBean.setQuestionId(question.getQuestionId());
        resultBean.setOptionNo(optionNo);
        resultBean.setRight(result);
        // Integer division truncates, so 12,500 ms elapsed records a duration of 12 seconds.
        resultBean.setDuration((int) ((System.currentTimeMillis() - startMillis) / 1000));
        if (result && !holder.isLastQuestion()) {
            nextQuestion();
        } else if (question != null && (!result || holder.isLastQuestion())) {
            if (!StringUtils.isEmpty(question.getAnalysis()))
                mView.showDetailButton();
            mView.showNextButton();
            // Only a non-last question gets the "continue, next question" label; on the last
            // question the label is left as the view set it.
            if (!holder.isLastQuestion())
                mView.setDynasty("继续,下一题");
        } else {
            ToastUtil.show("未知错误,请尝试重新启动APP");
            finish();
        }
    }

    private void setSelectionStatus(boolean result, RLinearLayout layout) {
        // Relies on each row from SelectItemViews having an ImageView at child 0 and text views at
        // children 1 and 2; any other row layout would fail these casts.
        ImageView statusIcon = (ImageView) layout.getChildAt(0);
        statusIcon.setImageResource(result ? R.drawable.gx_icon_right : R.drawable.gx_icon_wrong);
        statusIcon.setVisibility(View.VISIBLE);
        ((TextView) layout.getChildAt(1)).setTextColor(displayController.getBaseActivity().getResources().getColor(result ? R.color.gx_text_right : R.color.gx_text_wrong));
        ((TextView) layout.getChildAt(2)).setTextColor(displayController.getBaseActivity().getResources().getColor(result ? R.color.gx_text_right : R.color.gx_text_wrong));
    }

    /**
     * Works as a toggle. If anything is playing through the shared AudioPlayManager, including a
     * right or wrong sound, it stops it. Otherwise it shows the playing state and starts the
     * prompt URL from the beginning.
     */
    public void playQuestionVoice() {
        if (AudioPlayManager.INSTANCE.isPlaying()) {
            stopSound();
            controller.showStopped();
        } else {
            controller.showPlaying();
            playSound(question.getAudioTipUrl());
        }
    }

    public void nextQuestion() {
        // 快速点击返回布尔值，判断是否快速点击 true -代表快速点击事件 false -代表非快速点击事件
        if (ClickUtil.isFastClick()) {
            return;
        }
        // The listener is cleared before submitting, so the controller gets no more playback
        // updates from the holder.
        holder.clearPlayListener();
        holder.submitAnswer(displayController.getBaseActivity(), resultBean, 800);
    }

    /**
     * Stops audio and releases the holder's state before closing the activity.
     */
    public void finish() {
        stopSound();
        if (holder != null) holder.releaseHolder();
        displayController.getBaseActivity().finish();
    }

    private void playSound(String url) {
        AudioPlayManager.INSTANCE.playByUrl(url);
    }

    private void stopSound() {
        AudioPlayManager.INSTANCE.stop();
    }

    private void playWrongSound() {
        AudioPlayManager.INSTANCE.playByLocalUrlRes(R.raw.question_wrong_2);
    }

    private void playRightSound() {
        AudioPlayManager.INSTANCE.playByLocalUrlRes(R.raw.question_right);
    }

    public void showAnalysis() {
        SensorsTracker.getInstance().trackFuncButtonTap("sku_答题闯关", holder.getCourseTitle(),
                "sku_答题闯关_查看解析", "查看解析");
        holder.showAnalysisDialog(displayController.getBaseActivity(), question.getAnalysis());
    }

    /**
     * Maps option numbers 1 to 4 to the labels "A." to "D."; any other number, such as 0 or 5,
     * gets "?.".
     */
    private String numToSelectString(int num) {
        switch (num) {
            case 1:
                return "A.";
            case 2:
                return "B.";
            case 3:
                return "C.";
            case 4:
                return "D.";

        }
        return "?.";
    }
}
