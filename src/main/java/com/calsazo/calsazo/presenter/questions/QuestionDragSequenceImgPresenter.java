/*
 * Runs an image-ordering question. The current question's sequence images are wrapped with their
 * original index and shuffled, four of them are loaded into draggable choice views, and four
 * target views accept drops. A drop is correct when the target's list index equals the dragged
 * image's original index; after four correct drops, a correct result is submitted through the
 * QuestionHolder. currentView and isTrue are shared by every listener and describe the one drag in
 * progress. init must run before setChoiceDragListener, which reads imagesList. Sound goes through
 * the shared AudioPlayManager, and pause and resume detach and reattach its play listener.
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
import com.calsazo.calsazo.model.bean.PuzzleImagesBean;
import com.calsazo.calsazo.model.bean.QuestionsListBean;
import com.calsazo.calsazo.model.bean.questions.QuestionResultBean;
import com.calsazo.calsazo.presenter.BasePresenter;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.QuestionHolder;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.view.activity.QuestionDragSequenceImgActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QuestionDragSequenceImgPresenter extends BasePresenter {
    
    
    private QuestionDragSequenceImgActivity mView;

    /**
     * Shuffled image beans. Each bean's position keeps the image's index in the question's
     * sequence, which is the target index it must be dropped on.
     */
    private List<PuzzleImagesBean> imagesList;
    /**
     * Counts correct drops. It is never reset, and reaching exactly 4 submits the answer.
     */
    private int rightCount;
    private QuestionHolder holder;
    private QuestionResultBean resultBean;
    /**
     * The choice view touched most recently, set on ACTION_DOWN. Every target's drag listener
     * hides, disables or restores it.
     */
    private RImageView currentView;
    /**
     * Whether the current drag ended in a correct drop. It is reset on drag start and read on drag
     * end to decide whether to restore the choice.
     */
    private boolean isTrue;
    private QuestionsListBean.QuestionsBean questionsBean;
    private boolean isFirstSound = true;

    
    
    
    
    public QuestionDragSequenceImgPresenter(DisplayController displayController, QuestionDragSequenceImgActivity view) {
        super(displayController);
        this.mView = view;
    }

    
    /**
     * The images are shuffled in createImagesList before the page is filled. For question 3, the
     * holder's feedback plays instead of the question audio.
     */
    public void init() {
        holder = QuestionHolder.getInstance();
        questionsBean = holder.getCurrentQuestion();
        createImagesList();
        mView.setQuestionContent(questionsBean.getText());
        mView.showPage(holder.getCurrentNumber(), holder.getQuestionCount(), holder.getProgress());
        registerAudioCompleteListener();
        // For question number 3 the holder plays feedback first and the question audio is not
        // auto-played. Without audio, only the sound button's visibility is toggled.
        if (holder.getCurrentNumber() == 3) {
            holder.playFeedback(displayController.getBaseActivity());
            if (StringUtils.isEmpty(questionsBean.getAudio())) {
                mView.toggleSoundButtonVisibility();
            } else {
                mView.pauseSoundAnimation();
            }
        } else {
            // 播放题目音频
            if (!StringUtils.isEmpty(questionsBean.getAudio())) {
                AudioPlayManager.INSTANCE.playByUrl(questionsBean.getAudio());
                mView.resumeSoundAnimation();
            } else {
                mView.toggleSoundButtonVisibility();
            }
        }
    }

    /**
     * 设置答题结果
     */
    private void createResultEntity(String questionId, boolean isRight, long timeout,List<Integer> selectedOptions, String audioUrl) {
        resultBean = new QuestionResultBean();
        resultBean.setQuestionId(questionId);      //问题ID
        resultBean.setRight(isRight);              //是否正确
        resultBean.setTimeout(timeout);            //答题用时
        resultBean.setSelectedOptions(selectedOptions); //答案列表
        resultBean.setAudioUrl(audioUrl);          //音频地址
    }


    /**
     * For example, images [A, B, C, D] become beans (A,0), (B,1), (C,2), (D,3). A shuffle might
     * order them (C,2), (A,0), (D,3), (B,1), so choice slot 0 shows C, which only target 2
     * accepts. An empty sequence leaves imagesList empty.
     */
    private void createImagesList() {
        imagesList = new ArrayList<>();
        for (int i = 0; i < questionsBean.getSequenceImages().size(); i++) {
            PuzzleImagesBean bean = new PuzzleImagesBean();
            bean.setImageUrl(questionsBean.getSequenceImages().get(i));
            bean.setPosition(i);
            imagesList.add(bean);
        }
        Collections.shuffle(imagesList);
    }


    /**
     * Loads the first four shuffled images into the four choice views. The loop is fixed at 4, so
     * it requires at least four images and four views.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setChoiceDragListener(final List<RImageView> list) {
        for (int i = 0; i < 4; i++) {
            Glide.with(displayController.getContext()).load(imagesList.get(i).getImageUrl()).into(list.get(i));
            final int finalI = i;
            list.get(i).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    // Only ACTION_DOWN is consumed, by returning true. The choice is disabled and
                    // hidden, so it looks lifted from its slot, and it is stored in currentView
                    // before the drag starts.
                    if (event.getAction() == MotionEvent.ACTION_DOWN){
                        playTouchSound();
                        view.setEnabled(false);
                        view.setVisibility(View.INVISIBLE);
                        currentView = (RImageView) view;
                        // startDragAndDrop is used from API 24 on and startDrag on older versions.
                        // Both pass the bean as local state, so a drop target can read its
                        // original index.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            view.startDragAndDrop(null, new View.DragShadowBuilder(view), imagesList.get(finalI), 0);
                        } else {
                            view.startDrag(null, new View.DragShadowBuilder(view), imagesList.get(finalI), 0);
                        }
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * The order of the list passed in defines the expected sequence: the target at list index ids
     * accepts only the bean whose position equals ids.
     */
    public void setDragListeners(List<RImageView> list) {
        int i = 0;
        for (RImageView img : list) {
            final int ids = i;
            img.setOnDragListener(new View.OnDragListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onDrag(View view, DragEvent event) {
                    //获取事件
                    final int action = event.getAction();
                    //判断事件类型
                    switch (action) {
                        // Every registered target receives this event. Clearing isTrue here starts
                        // each drag as not yet correct.
                        case DragEvent.ACTION_DRAG_STARTED:
                            currentView.setVisibility(View.INVISIBLE);
                            isTrue = false;
                            break;
                        case DragEvent.ACTION_DRAG_ENTERED:
                            break;
                        case DragEvent.ACTION_DRAG_EXITED:
                            break;
                        case DragEvent.ACTION_DROP:
                            RImageView targetImage = (RImageView) view;
                            PuzzleImagesBean imagesBean = (PuzzleImagesBean) event.getLocalState();
                            // For example, bean (C,2) dropped on target ids 2 matches. C is loaded
                            // into that target, and its choice view loses its touch listener, so
                            // it cannot be dragged again. Because each original index appears
                            // once, only one image can match a given target.
                            if (ids == imagesBean.getPosition()) {// 和下标相等 即正确
                                Glide.with(displayController.getContext()).load(imagesBean.getImageUrl()).into(targetImage);
                                currentView.setEnabled(false);
                                currentView.setOnTouchListener(null);
                                rightCount++;
                                isTrue = true;
                                playRightSound();
                                // The result is recorded as right with the holder's elapsed time,
                                // then submitted with a delay argument of 800.
                                if (rightCount == 4) {
                                    createResultEntity(questionsBean.getQuestionId(),true,holder.getElapsedTime(),null,null);
                                    holder.submitAnswerDelayedFinish(displayController.getBaseActivity(),resultBean, 800,true);
                                }
                            } else {// 如果不对
                                playWrongSound();
                            }
                        // ACTION_DROP has no break, so a drop falls through to here. After a wrong
                        // drop isTrue is still false, so the choice is enabled and shown again.
                        // After a right drop it stays hidden. ACTION_DRAG_ENDED reaches every
                        // target too, and each one repeats the same check.
                        case DragEvent.ACTION_DRAG_ENDED:
                            if (!isTrue) {
                                currentView.setEnabled(true);
                                currentView.setVisibility(View.VISIBLE);
                            }
                            break;

                    }
                    // Returning true for every event, ACTION_DRAG_STARTED included, keeps each
                    // target receiving the later events of the drag.
                    return true;
                }
            });
            i++;
        }

    }


    /**
     * This replaces the shared player's listener. The first onStart clears isFirstSound, so later
     * pauses on question 3 resume the sound animation.
     */
    private void registerAudioCompleteListener() {
        // onStart pauses the animation on every start, including the touch, right and wrong clips
        // played through the same player.
        AudioPlayManager.INSTANCE.setPlayListener(new DownloadEventListener() {
            @Override
            public void onStart() {
                mView.pauseSoundAnimation();
                isFirstSound = false;
            }

            @Override
            public void onPause() {
                // The sound animation is resumed on pause only for question 3, and only after a sound
                // has started. Pauses from the feedback clip played first are ignored.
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
     * 播放触摸声音
     */
    private void playTouchSound() {
        // Played on ACTION_DOWN of each choice view, just before the drag starts.
        AudioPlayManager.INSTANCE.playByLocalUrlRes(R.raw.question_touch);
    }

    /**
     * 是否正在播放声音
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
        AudioPlayManager.INSTANCE.playByLocalUrlRes(R.raw.question_wrong_1);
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
        // Restores holder audio and re-registers the listener that pause removed.
        super.resume();
        holder.resumeAudio();
        registerAudioCompleteListener();
    }

    /**
     * Releases the holder before finishing the activity, then clears the shared listener.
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
