/*
 * Drives one question screen. init reads the current question from the QuestionHolder singleton,
 * fills the view with text, progress and option views, and starts or hides the question audio. The
 * option listeners share the package-visible holder, clickable, multiType, selectedMap and
 * resultBean fields with this class. Single-select questions are graded on the option tap,
 * multi-select ones by onSubmitClick. Grading marks right and wrong options, stores a
 * QuestionResultBean and asks the holder to submit it; after a wrong answer the submit button
 * becomes a continue button whose next tap submits at once.
 */
package com.calsazo.calsazo.presenter.questions;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.ruffian.library.widget.RTextView;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.lib.AudioPlayManager;
import com.calsazo.calsazo.listener.DownloadEventListener;
import com.calsazo.calsazo.model.bean.QuestionsListBean;
import com.calsazo.calsazo.model.bean.questions.QuestionResultBean;
import com.calsazo.calsazo.presenter.BasePresenter;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.ClickUtil;
import com.calsazo.calsazo.util.QuestionHolder;
import com.calsazo.calsazo.util.SelectItemViews;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.PayDialogView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QuestionSelectPresenter extends BasePresenter {

    QuestionHolder holder;
    private QuestionsListBean.QuestionsBean questionsBean;
    /**
     * Option type from the question: 1 means text options, any other value picture options.
     */
    private int questionType;
    boolean multiType = false;
    private boolean hasImg = false;
    /**
     * Set by changeSubmitStatus after a wrong answer; once true, the submit tap no longer grades
     * and only forwards resultBean.
     */
    private boolean isFirstClick = false;
    /**
     * Running tallies used by multi-select grading; the answer counts as right only when
     * wrongCount is 0.
     */
    private int rightCount;
    private int wrongCount;
    /**
     * Selected option views keyed by option index; filled only in multi-select mode, and its size
     * gates the submit button.
     */
    HashMap<Integer, View> selectedMap;
    /**
     * Result of the latest grading, rebuilt by createResultEntity and passed to
     * holder.submitAnswerDelayed.
     */
    QuestionResultBean resultBean;
    /**
     * One entry per option in option order: the icon view for picture options, the whole text view
     * for text options. Grading indexes it by option position, so the option views must be built
     * before any grading.
     */
    private List<RTextView> selectIconList;
    boolean clickable = true;

    /**
     * Cleared on the first onStart from the audio player; onPause shows the pause button only
     * after that.
     */
    private boolean isFirstSound = true;


    private PayDialogView mView;


    public QuestionSelectPresenter(DisplayController displayController, PayDialogView mView) {
        super(displayController);
        this.mView = mView;


        selectedMap = new HashMap<>();
        selectIconList = new ArrayList<>();
        holder = QuestionHolder.getInstance();

    }

    /**
     * Must run before any tap or submit, because it loads questionsBean and builds the option
     * views that the listeners and grading methods index into.
     */
    public void init() {

        questionsBean = QuestionHolder.getInstance().getCurrentQuestion();
        mView.setQuestionText(questionsBean.getText());//相应view设置文本
        mView.setProgressInfo(holder.getCurrentNumber(), holder.getQuestionCount(), holder.getProgress());//view设置进度

        questionType = questionsBean.getOptionType();//题目类型  1文字  其余图片
        multiType = questionsBean.isOptionMulti();//是否多选
        hasImg = !StringUtils.isEmpty(questionsBean.getImage());
        // multiType, questionType and hasImg must be set before this call, since the option layout
        // depends on all three.
        dosth();

        // Registered before any playback below, so onStart from this question's audio reaches the
        // view.
        registerAudioCompleteListener();

        // On question 3 the holder's feedback is played instead of the question audio, and the
        // audio button starts in its play state.
        if (holder.getCurrentNumber() == 3) {
            holder.playFeedback(displayController.getBaseActivity());

            if (StringUtils.isEmpty(questionsBean.getAudio())) {
                mView.hideAudioButton();
            } else {
                mView.showPlayButton();
            }
        } else {
            //如果有音频，切换到这题播放音频
            if (!StringUtils.isEmpty(questionsBean.getAudio())) {
                AudioPlayManager.INSTANCE.playByUrl(questionsBean.getAudio());
                mView.showPauseButton();
            } else {
                mView.hideAudioButton();
            }
        }

    }

    /**
     * Builds the option area. Multi-select shows the submit button, disabled until an option is
     * chosen. Text questions put an optional image above a vertical list of text options; picture
     * questions add their options straight into the container.
     */
    public void dosth() {

        LinearLayout llContainer = mView.getOptionContainer();

        if (multiType) {//多选
            mView.getSubmitButton().setVisibility(View.VISIBLE);
            checkCanSubmit();
        }

        if (questionType == 1) {//文字类型
            if (hasImg) {
                //先添加图片
                ImageView imageView = SelectItemViews.inflateQuestionImage(mView.getActivity(),
                        ScreenUtils.dp2px(mView.getActivity(), 200.0F), ScreenUtils.dp2px(mView.getActivity(), 169.0F));
                Glide.with(mView.getActivity()).load(questionsBean.getImage()).into(imageView);
                llContainer.addView(imageView);

                //再添加文字选择项
                LinearLayout newLayout = SelectItemViews.createOrientedLayout(mView.getActivity(), LinearLayout.VERTICAL);
                addTextSelection(newLayout);
                llContainer.addView(newLayout);

            } else {
                // Without an image the text options go straight into the container, which is
                // switched to vertical.
                mView.getOptionContainer().setOrientation(LinearLayout.VERTICAL);
                addTextSelection(llContainer);

            }


        } else {
            addImgSelection(llContainer);
        }

    }

    /**
     * The first tap grades a multi-select answer; after a wrong answer the next tap submits the
     * stored result with delay 0. In single-select mode a tap before grading does nothing here,
     * since grading happens on the option tap.
     */
    public void onSubmitClick() {

        // Taps that ClickUtil treats as too fast are dropped, so one double tap cannot grade and
        // then submit.
        if (ClickUtil.isFastClick()) {
            return;
        }

        if (!isFirstClick) {
            if (multiType) {

                if (selectedMap.size() == 0) {
                    ToastUtil.show("请做出你的选择后再提交");
                    return;
                }

                // Locks option taps so the selection cannot change after grading.
                clickable = false;

                if (questionType == 1) {//文字类型多选

                    if (checkTextMulti()) {
                        playRightSound();
                        holder.submitAnswerDelayed(displayController.getBaseActivity(), resultBean, 800);
                        hideSubmit();
                    } else {//答错
                        playWrongSound();
                        // On the last question the result is submitted at once and the button
                        // hidden, with no continue step.
                        if (holder.getCurrentNumber() == holder.getQuestionCount()) {//最后一题 隐藏按钮
                            hideSubmit();
                            holder.submitAnswerDelayed(displayController.getBaseActivity(), resultBean, 800);
                            return;
                        }
                        changeSubmitStatus();
                    }

                } else {//图片类型多选

                    if (checkImgMulti()) {
                        playRightSound();
                        holder.submitAnswerDelayed(displayController.getBaseActivity(), resultBean, 800);
                        hideSubmit();
                    } else {//答错
                        playWrongSound();
                        if (holder.getCurrentNumber() == holder.getQuestionCount()) {//最后一题 隐藏按钮
                            hideSubmit();
                            holder.submitAnswerDelayed(displayController.getBaseActivity(), resultBean, 800);
                            return;
                        }
                        changeSubmitStatus();
                    }
                }
            }


        } else {//第二次点击结果框时 调用该方法

            playTouchSound();
            holder.submitAnswerDelayed(displayController.getBaseActivity(), resultBean, 0);

        }

    }

    final void hideSubmit() {
        mView.getSubmitButton().setVisibility(View.GONE);
    }

    /**
     * Marks the next submit tap as the continue step and relabels the button accordingly.
     */
    final void changeSubmitStatus() {
        isFirstClick = true;
        mView.getSubmitButton().setVisibility(View.VISIBLE);
        mView.getSubmitButton().setText("继续,下一题");
    }

    /**
     * Walks options in order, ticking each right option until the tapped one is reached, and
     * crossing the tapped option if it is wrong. Returns as soon as the tapped option proves
     * right, so right options after it stay unticked. Example with options [wrong, right, right]:
     * tap 1 ticks index 1 and returns true; tap 0 crosses index 0, ticks 1 and 2 and returns
     * false.
     */
    final boolean checkImgSingle(int optionIndex) {

        List<Integer> choices = new ArrayList<>();
        // The result records the tapped option's optionNo, not its position.
        choices.add(questionsBean.getSelectOptions().get(optionIndex).getOptionNo());
        int index = 0;
        for (QuestionsListBean.QuestionsBean.SelectOptionsBean bean : questionsBean.getSelectOptions()) {

            if (bean.isRight()) {//如果选项是正确答案
                selectIconList.get(index).setBackgroundResource(R.drawable.ic_question_right_choice);//给正确答案打钩
                if (index == optionIndex) { //被选中的是答案为true
                    //创建 结果实体对象  设置状态
                    createResultEntity(questionsBean.getQuestionId(), true, holder.getElapsedTime(), choices, null);
                    return true;
                }
            } else if (index == optionIndex) {
                selectIconList.get(index).setBackgroundResource(R.drawable.ic_question_wrong_choice);//给错误的勾上叉
            }

            ++index;
        }
        //创建 失败实例
        createResultEntity(questionsBean.getQuestionId(), false, holder.getElapsedTime(), choices, null);
        return false;
    }

    /**
     * Same walk as checkImgSingle, but right and wrong are shown by restyling the text views
     * through setRTVStatus.
     */
    final boolean checkTextSingle(int optionIndex) {

        List<Integer> choices = new ArrayList<>();
        choices.add(questionsBean.getSelectOptions().get(optionIndex).getOptionNo());

        int index = 0;
        for (QuestionsListBean.QuestionsBean.SelectOptionsBean bean : questionsBean.getSelectOptions()) {
            if (bean.isRight()) {//如果选项是正确答案
                RTextView rtv = selectIconList.get(index);
                setRTVStatus(rtv, true);
                if (index == optionIndex) { //被选中的是答案为true
                    //创建 结果实体对象  设置状态
                    createResultEntity(questionsBean.getQuestionId(), true, holder.getElapsedTime(), choices, null);
                    return true;
                }
            } else if (index == optionIndex) {
                setRTVStatus(selectIconList.get(index), false);
            }

            ++index;
        }
        //创建 失败实例
        createResultEntity(questionsBean.getQuestionId(), false, holder.getElapsedTime(), choices, null);
        return false;
    }

    /**
     * Replaces resultBean each call; the pic argument is stored as the audio URL, and every caller
     * here passes null.
     */
    private void createResultEntity(String questionId, boolean right, long timeOut, List<Integer> choices, String pic) {
        resultBean = new QuestionResultBean();
        resultBean.setQuestionId(questionId);
        resultBean.setRight(right);
        resultBean.setTimeout(timeOut);
        resultBean.setSelectedOptions(choices);
        resultBean.setAudioUrl(pic);
    }

    /**
     * Applies the right or wrong look to a text option: an end drawable, a fixed colour passed to
     * the helper's b, and a fixed text colour.
     */
    private void setRTVStatus(RTextView rtv, boolean isRight) {
        if (isRight) {
            rtv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, mView.getActivity().getResources().getDrawable(R.drawable.question_right), null);
            rtv.getHelper().b(Color.parseColor("#F1FBE5"));
            rtv.setTextColor(Color.parseColor("#61872A"));
        } else {
            rtv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, mView.getActivity().getResources().getDrawable(R.drawable.question_wrong), null);
            rtv.getHelper().b(Color.parseColor("#FBF1E5"));
            rtv.setTextColor(Color.parseColor("#DF6C4A"));
        }
    }

    //遍历 判断答案 文字类型的多选
    private boolean checkTextMulti() {
        List<Integer> choices = new ArrayList<>();
        List<RTextView> wrongRtv = new ArrayList<>();
        boolean isRight = false;

        int index = 0;
        for (QuestionsListBean.QuestionsBean.SelectOptionsBean bean : questionsBean.getSelectOptions()) {

            // selectedMap is keyed by option index, so a null view means the option was not
            // selected.
            View view = selectedMap.get(index);
            if (bean.isRight()) {//如果选项是正确答案
                // Clears the selected state before restyling, so the result colours are not mixed
                // with the selection look.
                selectIconList.get(index).setSelected(false);
                setRTVStatus(selectIconList.get(index), true);
                if (view != null) {
                    choices.add(bean.getOptionNo());
                    ++rightCount;
                } else {
                    ++wrongCount;
                }
            } else {
                selectIconList.get(index).setSelected(false);
                wrongRtv.add(selectIconList.get(index));
                if (view != null) {
                    choices.add(bean.getOptionNo());
                    ++wrongCount;
                } else {
                    ++rightCount;
                }
            }

            ++index;
        }

        // Wrong options are restyled only when the answer as a whole is wrong, and then every
        // wrong option is marked, chosen or not.
        if (wrongCount != 0) {
            for (int i = 0; i < wrongRtv.size(); i++) {
                setRTVStatus(wrongRtv.get(i), false);
            }
        }

        // choices holds the optionNo of each selected option in option order.
        createResultEntity(questionsBean.getQuestionId(), wrongCount == 0, holder.getElapsedTime(), choices, null);

        return wrongCount == 0 ? true : isRight;
    }

    //图片类型的多选
    private boolean checkImgMulti() {
        List<Integer> choices = new ArrayList<>();
        List<RTextView> wrongRTV = new ArrayList<>();
        boolean isRight = false;

        int index = 0;
        for (QuestionsListBean.QuestionsBean.SelectOptionsBean bean : questionsBean.getSelectOptions()) {
            View view = selectedMap.get(index);
            if (bean.isRight()) {//如果选项是正确答案
                selectIconList.get(index).setSelected(false);
                selectIconList.get(index).setBackgroundResource(R.drawable.ic_question_right_choice);
                if (view != null) {
                    choices.add(bean.getOptionNo());
                    ++rightCount;
                } else {
                    ++wrongCount;
                }
            } else {
                selectIconList.get(index).setSelected(false);
                wrongRTV.add(selectIconList.get(index));
                if (view != null) {
                    choices.add(bean.getOptionNo());
                    ++wrongCount;
                } else {
                    ++rightCount;
                }

            }

            ++index;
        }

        if (wrongCount != 0) {
            for (int i = 0; i < wrongRTV.size(); i++) {
                wrongRTV.get(i).setBackgroundResource(R.drawable.ic_question_wrong_choice);
            }
        }

        createResultEntity(questionsBean.getQuestionId(), wrongCount == 0, holder.getElapsedTime(), choices, null);
        return wrongCount == 0 ? true : isRight;

    }

    //动态添加图片类型的选项
    public void addImgSelection(LinearLayout add) {

        List<QuestionsListBean.QuestionsBean.SelectOptionsBean> beanList = questionsBean.getSelectOptions();
        for (int i = 0; i < beanList.size(); i++) {
            ImageView picture;
            add.addView(SelectItemViews.createFlexSpacer(mView.getActivity()));
            LinearLayout linear = SelectItemViews.inflatePicItem(mView.getActivity(), ScreenUtils.dp2px(mView.getActivity(), 123.0F), ScreenUtils.dp2px(mView.getActivity(), 144.0F));

            RTextView rtv = linear.findViewById(R.id.iv_select_icon);
            selectIconList.add(rtv);
            picture = linear.findViewById(R.id.iv_select_pic);
            Glide.with(mView.getActivity()).load(beanList.get(i).getImageUrl()).into(picture);

            linear.setOnClickListener(new QuestionSelectPresenter$1(this, rtv, i));
            add.addView(linear);
        }

        add.addView(SelectItemViews.createFlexSpacer(mView.getActivity()));
    }

    //动态添加文字类型的选项
    public void addTextSelection(LinearLayout layout) {

        List<QuestionsListBean.QuestionsBean.SelectOptionsBean> beanList = questionsBean.getSelectOptions();

        String table;
        for (int j = 0; j < beanList.size(); j++) {

            layout.addView(SelectItemViews.createFlexSpacer(mView.getActivity()));
            RTextView rtv = SelectItemViews.inflateTextItem(mView.getActivity(),
                    ScreenUtils.dp2px(mView.getActivity(), hasImg ? 260.0F : 300.0F), ScreenUtils.dp2px(mView.getActivity(), 34.0F));
            switch (j) {
                case 0:
                    table = "A.";
                    break;
                case 1:
                    table = "B.";
                    break;
                case 2:
                    table = "C.";
                    break;
                case 3:
                    table = "D.";
                    break;
                default:
                    table = "E.";
                    break;
            }
            rtv.setText(table + beanList.get(j).getText());
            selectIconList.add(rtv);
            rtv.setOnClickListener(new QuestionSelectPresenter$2(this, j));
            layout.addView(rtv);
        }

        layout.addView(SelectItemViews.createFlexSpacer(mView.getActivity()));

    }

    /**
     * An empty selection shows the submit button selected and unclickable; any selection makes it
     * clickable again.
     */
    final void checkCanSubmit() {
        if (selectedMap.size() == 0) {
            mView.getSubmitButton().setSelected(true);
            mView.getSubmitButton().setClickable(false);
        } else {
            mView.getSubmitButton().setSelected(false);
            mView.getSubmitButton().setClickable(true);
        }
    }

    /**
     * The audio player keeps a single listener; pause clears it and resume registers a fresh one.
     * Only onStart and onPause change the view.
     */
    private void registerAudioCompleteListener() {

        AudioPlayManager.INSTANCE.setPlayListener(new DownloadEventListener() {
            @Override
            public void onStart() {
                mView.showPlayButton();
                isFirstSound = false;
            }

            @Override
            public void onPause() {
                // The pause button is shown here only on question 3, after the player has started
                // at least once.
                if (holder.getCurrentNumber() == 3 && !isFirstSound) {
                    mView.showPauseButton();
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

    //如果有配音的话
    public void playOrPauseSound() {
        if (isPlayingSound()) {
            stopSound();
            mView.showPlayButton();
        } else {
            if (!StringUtils.isEmpty(questionsBean.getAudio())) {
                playSound(questionsBean.getAudio());
                mView.showPauseButton();
            }
        }
    }

    final void playTouchSound() {
        AudioPlayManager.INSTANCE.playByLocalUrlRes(R.raw.question_touch);
    }

    private boolean isPlayingSound() {
        return AudioPlayManager.INSTANCE.isPlaying();
    }

    private void playSound(String audio) {
        AudioPlayManager.INSTANCE.playByUrl(audio);
    }

    private void stopSound() {
        AudioPlayManager.INSTANCE.stop();
    }


    final void playWrongSound() {
        AudioPlayManager.INSTANCE.playByLocalUrlRes(R.raw.question_wrong_2);
    }

    final void playRightSound() {
        AudioPlayManager.INSTANCE.playByLocalUrlRes(R.raw.question_right);
    }


    /**
     * Stops playback and clears the player listener, so callbacks do not touch the view while
     * paused.
     */
    @Override
    public void pause() {
        super.pause();
        //处理音频问题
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
     * Releases the holder before closing the activity, then clears the audio listener.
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
