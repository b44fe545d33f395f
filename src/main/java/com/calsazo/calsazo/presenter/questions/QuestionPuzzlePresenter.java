/*
 * Presents a puzzle in which shuffled image pieces in a three-column grid are dragged onto target
 * ImageViews. init reads the current question from QuestionHolder, builds the pieces with their
 * correct slot indexes, shuffles them into the adapter, fills the view, and handles the question
 * audio the same way the other question presenters do. The adapter's drag callback stores the
 * dragged cell's views in fields that the target listeners from setDragListeners read, so each
 * drag must begin through the adapter before its events reach the targets. Nine correct drops
 * submit a correct result.
 */
package com.calsazo.calsazo.presenter.questions;

import android.support.v7.widget.GridLayoutManager;
import android.view.DragEvent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.adapter.QuestionPuzzleAdapter;
import com.calsazo.calsazo.lib.AudioPlayManager;
import com.calsazo.calsazo.listener.DownloadEventListener;
import com.calsazo.calsazo.model.bean.PuzzleImagesBean;
import com.calsazo.calsazo.model.bean.QuestionsListBean;
import com.calsazo.calsazo.model.bean.questions.QuestionResultBean;
import com.calsazo.calsazo.presenter.BasePresenter;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.QuestionHolder;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.view.QuestionPuzzleView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QuestionPuzzlePresenter extends BasePresenter {
    private QuestionHolder holder;
    private QuestionsListBean.QuestionsBean questionsBean;
    private QuestionPuzzleView mView;
    private List<PuzzleImagesBean> puzzleList;
    private boolean isFirstSound = true;
    private QuestionPuzzleAdapter adapter;
    private boolean isTouching = false;

    public QuestionPuzzlePresenter(DisplayController displayController, QuestionPuzzleView view) {
        super(displayController);
        this.mView = view;
    }

    public void init() {
        // The layout manager is set before the adapter is attached below, giving a three-column
        // grid of pieces.
        mView.setLayoutManager(new GridLayoutManager(displayController.getContext(), 3));
        holder = QuestionHolder.getInstance();
        questionsBean = holder.getCurrentQuestion();
        createPuzzleImagesBean();
        initAdapter();
        mView.setQuestionText(questionsBean.getText());
        mView.setProgressInfo(holder.getCurrentNumber(), holder.getQuestionCount(), holder.getProgress());
        mView.setPuzzleBackground(questionsBean.getPuzzleBackground());
        registerAudioCompleteListener();
        // Question number 3 calls playFeedback and does not auto-play; the button is shown paused,
        // or hidden when there is no audio. Every other question starts its audio at once when a
        // URL is present.
        if (holder.getCurrentNumber() == 3) {
            holder.playFeedback(displayController.getBaseActivity());
            if (StringUtils.isEmpty(questionsBean.getAudio())) {
                mView.hideAudioButton();
            } else {
                mView.showAudioPaused();
            }
        } else {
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
        // Overwrites resultBean; it is built only when the ninth correct drop lands.
        resultBean = new QuestionResultBean();
        resultBean.setQuestionId(questionId);
        resultBean.setRight(isRight);
        resultBean.setTimeout(handleTime);
        resultBean.setSelectedOptions(childrenAnswer);
        resultBean.setAudioUrl(url);
    }

    private void createPuzzleImagesBean() {
        puzzleList = new ArrayList<>();
        // Each piece keeps its original index as position, which is the target slot it belongs to;
        // the shuffle changes only display order. Images [a, b, c] become pieces (a,0), (b,1),
        // (c,2) in random order.
        for (int i = 0; i < questionsBean.getPuzzleImages().size(); i++) {
            PuzzleImagesBean puzzleImagesBean = new PuzzleImagesBean();
            puzzleImagesBean.setImageUrl(questionsBean.getPuzzleImages().get(i));
            puzzleImagesBean.setPosition(i);
            puzzleList.add(puzzleImagesBean);
        }
        Collections.shuffle(puzzleList);
    }

    private void initAdapter() {
        adapter = new QuestionPuzzleAdapter(displayController);
        adapter.setPuzzles(puzzleList);
        adapter.setListener(new QuestionPuzzleAdapter.OnPuzzleDragListener() {
            @Override
            public void onPuzzleDrag(View parentView, View imgView, int position) {
                currentParentView = parentView;
                currentImgView = imgView;
                currentPosition = position;
                playTouchSound();
            }
        });
        mView.setAdapter(adapter);
    }

    /**
     * Null until the adapter reports a drag, and read by every target listener during the drag.
     */
    private View currentParentView;
    private View currentImgView;
    private int currentPosition;
    /**
     * Whether the current drag ended in a correct drop; cleared at drag start and read when the
     * drag ends.
     */
    boolean isTrue = false;
    /**
     * Correct drops so far; reaching 9 submits the answer.
     */
    private int rightCount;
    private QuestionResultBean resultBean;

    public void setDragListeners(List<ImageView> imgViews) {
        // Each ImageView's index in the list is its slot number, captured as a final position per
        // listener; the third view accepts only the piece whose position is 2.
        int p = 0;
        for (ImageView imgView : imgViews) {
            final int position = p;
            imgView.setOnDragListener(new View.OnDragListener() {
                @Override
                public boolean onDrag(View v, DragEvent event) {
                    switch (event.getAction()) {
                        // Drag-started events go to every listening target, so the dragged image
                        // is hidden and isTrue reset once per target, which gives the same result.
                        case DragEvent.ACTION_DRAG_STARTED:
                            currentImgView.setVisibility(View.INVISIBLE);
                            isTrue = false;
                            break;
                        case DragEvent.ACTION_DRAG_ENTERED:
                            break;
                        case DragEvent.ACTION_DRAG_EXITED:
                            break;
                        // Only the target under the finger receives the drop.
                        case DragEvent.ACTION_DROP:
                            adapter.setEnabled(false);
                            ImageView imageView = (ImageView) v;
                            // The local state is the object supplied when the drag was started,
                            // cast here to the dragged piece.
                            PuzzleImagesBean puzzle = (PuzzleImagesBean) event.getLocalState();
                            // On a match the target shows the piece image, and the source cell is
                            // disabled and loses its long-click listener so the piece cannot be
                            // dragged again.
                            if (position == puzzle.getPosition()) {
                                Glide.with(displayController.getContext())
                                        .load(puzzle.getImageUrl())
                                        .into(imageView);
                                currentParentView.setEnabled(false);
                                currentParentView.setOnLongClickListener(null);
                                rightCount++;
                                isTrue = true;
                                playRightSound();
                                // all nine pieces placed
                                if (rightCount == 9) {
                                    // Submitted as correct with no selected options, after an 800
                                    // ms delay.
                                    createResultEntity(questionsBean.getQuestionId(), true, holder.getElapsedTime(), null, null);
                                    holder.submitAnswerDelayed(displayController.getBaseActivity(), resultBean, 800L);
                                }
                            } else {
                                // isTrue stays false, so the fall-through below restores the
                                // piece.
                                playWrongSound();
                            }
                            // falls through to restore the dragged piece if it was not placed
                        case DragEvent.ACTION_DRAG_ENDED:
                            // Reached both by falling through from a drop and by the drag-ended
                            // event, which every target receives. When no correct drop happened,
                            // the source cell is re-enabled and its image shown again.
                            adapter.setEnabled(false);
                            if (!isTrue) {
                                currentParentView.setEnabled(true);
                                currentImgView.setVisibility(View.VISIBLE);
                            }
                            break;
                    }
                    // Returning true for drag-started is what makes a view receive the later
                    // events of that drag.
                    return true;
                }
            });
            p++;
        }
    }

    private void registerAudioCompleteListener() {
        // Replaces the single listener slot on the manager; the first start clears isFirstSound,
        // and on question 3 a later pause event sets the playing icon.
        AudioPlayManager.INSTANCE.setPlayListener(new DownloadEventListener() {
            @Override
            public void onStart() {
                mView.showAudioPaused();
                isFirstSound = false;
            }

            @Override
            public void onResume() {

            }

            @Override
            public void onPause() {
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
        // Stops any sound, including effects; otherwise replays the question audio if present, and
        // does nothing when there is none.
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
        AudioPlayManager.INSTANCE.playByLocalUrlRes(R.raw.question_wrong_1);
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
        // Stops playback, suppresses the holder's audio and detaches the listener while paused;
        // resume reverses both.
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
        // Releases the holder before closing the activity, then clears the listener.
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
