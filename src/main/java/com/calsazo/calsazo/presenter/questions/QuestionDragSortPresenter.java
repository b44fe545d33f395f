/*
 * Runs a two-group drag-sort question. The current question's images from two groups are merged,
 * trimmed and shuffled into a row of draggable views, and the user drags each one onto the left or
 * right drop target that matches its group. init must run first: it loads the question from the
 * shared QuestionHolder and builds selectionList, which setSortAbleDragListener and both bound
 * setters read. A press records the view in currentView and starts a drag that carries the item's
 * bean. The drop listeners share leftCount, rightCount, currentView and isTrue to place images,
 * play feedback sounds and submit a correct result once every item is placed.
 */
package com.calsazo.calsazo.presenter.questions;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.ruffian.library.widget.RImageView;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.lib.AudioPlayManager;
import com.calsazo.calsazo.listener.DownloadEventListener;
import com.calsazo.calsazo.model.bean.QuestionsListBean;
import com.calsazo.calsazo.model.bean.questions.QuestionDragSortBean;
import com.calsazo.calsazo.model.bean.questions.QuestionResultBean;
import com.calsazo.calsazo.presenter.BasePresenter;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.QuestionHolder;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.PromptAnimView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 拖动排序
 */
public class QuestionDragSortPresenter extends BasePresenter {

    private QuestionsListBean.QuestionsBean questionsBean;
    private QuestionHolder holder;
    private PromptAnimView mView;
    /**
     * Starts true and is cleared by the first onStart callback, so onPause can tell whether any
     * playback has begun on this screen.
     */
    private boolean isFirstSound = true;
    private List<QuestionDragSortBean> selectionList;
    /**
     * Number of group-1 items accepted on the left bound; it is also the index of the next empty
     * slot in the left image list.
     */
    private int leftCount;
    /**
     * Number of group-2 items accepted on the right bound; it is also the index of the next empty
     * slot in the right image list.
     */
    private int rightCount;
    /**
     * The view whose drag is in progress, set on press. It is kept here because the drag event
     * carries only the bean, while the drop listeners must hide, restore or detach the view
     * itself.
     */
    private RImageView currentView;
    /**
     * Whether the current drag ended in an accepted drop; it is reset on ACTION_DRAG_STARTED and
     * decides whether the dragged view reappears.
     */
    private boolean isTrue;
    private QuestionResultBean resultBean;

    public QuestionDragSortPresenter(DisplayController displayController, PromptAnimView view) {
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
     * 打乱图片顺序并设置类型
     */
    private void createImagesList() {
        // Type 1 marks items from the first image group and type 2 those from the second; each
        // drop listener accepts only the type that matches its bound.
        selectionList = new ArrayList<>();

        for (int i = 0; i < questionsBean.getSortImage1Items().size(); i++) {
            QuestionDragSortBean bean = new QuestionDragSortBean();
            bean.setImgUrl(questionsBean.getSortImage1Items().get(i));
            bean.setType(1);
            selectionList.add(bean);
        }

        for (int i = 0; i < questionsBean.getSortImage2Items().size(); i++) {
            QuestionDragSortBean bean = new QuestionDragSortBean();
            bean.setImgUrl(questionsBean.getSortImage2Items().get(i));
            bean.setType(2);
            selectionList.add(bean);
        }

        // Lists of six or more keep only their first five entries, and because group-1 items were
        // added first they are kept first. For example, 3 + 4 items keeps all 3 of group 1 and 2
        // of group 2; a list of five or fewer is kept whole.
        if (selectionList.size() >= 6) {
            List<QuestionDragSortBean> list = new ArrayList<>();
            list.addAll(selectionList);
            selectionList.clear();

            for (int i = 0; i < 5; i++) {
                selectionList.add(list.get(i));
            }
        }

        // Shuffling happens after trimming, so it changes only the order of the kept items, not
        // which ones are kept.
        Collections.shuffle(selectionList);
    }

    /**
     * 左置绑定拖动事件
     */
    public void setLeftBoundDragListener(final List<RImageView> images, final View x, RImageView iv) {

        // Shows the left group's header image in iv, then makes x the drop target for type-1
        // items.
        Glide.with(displayController.getBaseActivity()).load(questionsBean.getSortImage1()).into(iv);

        x.setOnDragListener(new View.OnDragListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onDrag(View view, DragEvent event) {
                final int action = event.getAction();
                // The local state is the QuestionDragSortBean passed to startDragAndDrop/startDrag
                // by the pressed item's touch listener.
                final QuestionDragSortBean current = (QuestionDragSortBean) event.getLocalState();

                switch (action) {
                    // Every view with a drag listener receives ACTION_DRAG_STARTED, so both bounds
                    // hide the dragged view and reset isTrue when a drag begins.
                    case DragEvent.ACTION_DRAG_STARTED:
                        currentView.setVisibility(View.INVISIBLE);
                        isTrue = false;
                        break;
                    case DragEvent.ACTION_DRAG_ENTERED:
                        break;
                    case DragEvent.ACTION_DROP:
                        if (1 == current.getType()) {
                            // With four items already placed, the drop is refused before
                            // images.get(leftCount) is reached; isTrue stays false, so
                            // ACTION_DRAG_ENDED shows the item again.
                            if (leftCount == 4) {
                                ToastUtil.show("题目答案异常:Type left has 4 answer");
                                return true;
                            }
                            Glide.with(displayController.getContext()).load(current.getImgUrl()).into(images.get(leftCount));
                            currentView.setVisibility(View.INVISIBLE);
                            // Removing the touch listener keeps a placed item from being dragged a
                            // second time.
                            currentView.setOnTouchListener(null);
                            leftCount++;
                            playRightSound();
                            isTrue = true;
                            // The question is complete when the items placed on both sides add up
                            // to selectionList.size(). For example, with five items split 3/2, the
                            // fifth accepted drop submits a correct result after an 800 ms delay.
                            if (leftCount + rightCount == selectionList.size()) {
                                createResultEntity(questionsBean.getQuestionId(), true, holder.getElapsedTime(), null, null);
                                holder.submitAnswerDelayedFinish(displayController.getBaseActivity(), resultBean, 800L, true);
                            }
                        } else {
                            playWrongSound();
                        }
                        // A drop of the wrong type leaves isTrue false, so the item returns to its
                        // row immediately.
                        if (!isTrue) {
                            currentView.setVisibility(View.VISIBLE);
                        }
                        break;
                    // Restores the item when it was released outside both bounds, because
                    // ACTION_DROP is not delivered in that case.
                    case DragEvent.ACTION_DRAG_ENDED:
                        if (!isTrue) {
                            currentView.setVisibility(View.VISIBLE);
                        }
                        break;
                    default:
                        break;
                }

                return true;
            }
        });
    }

    /**
     * 右置绑定拖动事件
     */
    public void setRightBoundDragListener(final List<RImageView> images, final View x, RImageView iv) {

        Glide.with(displayController.getBaseActivity()).load(questionsBean.getSortImage2()).into(iv);

        // Mirrors the left listener, but it accepts type-2 items, fills the right slots using
        // rightCount and checks the same combined total.
        x.setOnDragListener(new View.OnDragListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onDrag(View view, DragEvent event) {
                final int action = event.getAction();
                final QuestionDragSortBean current = (QuestionDragSortBean) event.getLocalState();

                switch (action) {
                    case DragEvent.ACTION_DRAG_STARTED:
                        currentView.setVisibility(View.INVISIBLE);
                        isTrue = false;
                        break;
                    case DragEvent.ACTION_DRAG_ENTERED:
                        break;
                    case DragEvent.ACTION_DROP:
                        if (2 == current.getType()) {
                            if (rightCount == 4) {
                                ToastUtil.show("题目答案异常:Type right has 4 answer");
                                return true;
                            }
                            Glide.with(displayController.getContext()).load(current.getImgUrl()).into(images.get(rightCount));
                            currentView.setVisibility(View.INVISIBLE);
                            currentView.setOnTouchListener(null);
                            rightCount++;
                            playRightSound();
                            isTrue = true;
                            if (leftCount + rightCount == selectionList.size()) {
                                createResultEntity(questionsBean.getQuestionId(), true, holder.getElapsedTime(), null, null);
                                holder.submitAnswerDelayedFinish(displayController.getBaseActivity(), resultBean, 800L, true);
                            }
                        } else {
                            playWrongSound();
                        }
                        if (!isTrue) {
                            currentView.setVisibility(View.VISIBLE);
                        }
                        break;
                    case DragEvent.ACTION_DRAG_ENDED:
                        if (!isTrue) {
                            currentView.setVisibility(View.VISIBLE);
                        }
                        break;
                    default:
                        break;
                }

                return true;
            }
        });
    }

    /**
     * 设置图片可以拖动
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setSortAbleDragListener(List<RImageView> selectionImage, List<RImageView> selectionItems) {

        // Shows and binds one view pair per item, so both lists need at least selectionList.size()
        // entries (at most five after trimming); any extra views keep their current visibility.
        for (int i = 0; i < selectionList.size(); i++) {

            selectionImage.get(i).setVisibility(View.VISIBLE);
            selectionItems.get(i).setVisibility(View.VISIBLE);

            Glide.with(displayController.getContext()).load(selectionList.get(i).getImgUrl()).into(selectionImage.get(i));

            // Copied into a final local so that each anonymous listener keeps its own index into
            // selectionList.
            final int position;
            position = i;
            selectionImage.get(i).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only ACTION_DOWN starts a drag, and returning true consumes the press; all
                    // other actions return false.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {

                        playTouchSound();

                        // 按下后隐藏
                        v.setVisibility(View.INVISIBLE);
                        // Recorded before the drag starts, because the drop listeners act on
                        // currentView.
                        currentView = (RImageView) v;
                        // startDragAndDrop exists from API level 24 (N); older releases call
                        // startDrag with the same arguments.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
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
                        return true;
                    }
                    return false;
                }
            });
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
     * Stops playback, suppresses the holder's audio and detaches the listener, so callbacks cannot
     * update the view while paused; resume registers the listener again.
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
