/*
 * Runs an ordering question screen. It takes a batch of questions from the launching Intent and
 * shows the first one. It then fetches that question's item texts and lays them out as empty
 * numbered slots above a shuffled set of draggable cards. Dropping a card on the slot with the
 * same number fills that slot. When every slot is filled the answer counts as right and a star is
 * added. After a short delay, control passes to the screen for the next question's type, or back
 * to this presenter, or to submitting the stars once the batch is used up. An ExoPlayer instance
 * plays the question audio and drives the sound icon animation.
 */
package com.calsazo.calsazo.presenter;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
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
import com.calsazo.calsazo.adapter.QuestionSortAdapter;
import com.calsazo.calsazo.aidl.PlayControl;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.QuestionModel2;
import com.calsazo.calsazo.model.bean.QSequenceQuestionInfo;
import com.calsazo.calsazo.model.bean.QuestionListBean;
import com.calsazo.calsazo.model.bean.QuestionSortBean;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.service.PlayerLoadControl;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.LogUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.QuestionListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

public class QuestionSortPresenter extends BasePresenter {
    private QuestionListView mView;
    private QuestionSortAdapter adapter;
    /**
     * The question on screen now. It has already been removed from questionList, so questionList
     * holds only the questions still to come.
     */
    private QuestionListBean.QuestionsBean mQuestion;
    private QuestionModel2 questionModel;
    /**
     * The questions still to come after the current one. Its size gives the progress text. Its
     * first entry decides which screen processResult opens next.
     */
    private List<QuestionListBean.QuestionsBean> questionList;
    /**
     * Created once in initPlayer. It is reused for every audio clip and freed only in
     * releasePlayer.
     */
    private SimpleExoPlayer mPlayer;
    private BandwidthMeter mBandwidthMeter;
    /**
     * Holds n empty, fixed slots numbered 1..n in order, followed by n shuffled cards with the
     * same numbers. The adapter renders it, the drop logic edits it in place, and isCompleted
     * reads its first half.
     */
    List<QuestionSortBean> list;
    /**
     * Scratch list for building the cards before they are shuffled and appended to list.
     */
    List<QuestionSortBean> list2;

    /**
     * Rebuilt whenever a new adapter is installed. The adapter's long-click listener starts drags
     * through it.
     */
    ItemTouchHelper itemTouchHelper;

    /**
     * These four fields hold the dragged card and hovered slot most recently reported by
     * canDropOver, as question numbers and adapter positions. A value of -1 means nothing is
     * pending. The positive-number check in onSelectedChanged depends on that, so every reset must
     * go back to -1.
     */
    int currentQuestionNum = -1;
    int targetQuestionNum = -1;
    int currentPosition = -1;
    int targetPosition = -1;
    /**
     * Stars earned across the whole batch. The value arrives through the Intent, goes up by one
     * per correct answer, and is passed on to the next screen or submitted.
     */
    private int currentStar = 0;
    private String currentUnitID = "";
    private String planUnitId = "";

    public QuestionSortPresenter(DisplayController displayController, QuestionListView mView) {
        super(displayController);
        this.mView = mView;
        questionModel = new QuestionModel2();

        // Created once and cleared and refilled for each question, so the touch callbacks always
        // hold a reference to the live list.
        list = new ArrayList<>();
        list2 = new ArrayList<>();
    }

    @Override
    public void init(Intent intent) {
        adapter = new QuestionSortAdapter(displayController);
        // Drags start only from this long-click hook, because isLongPressDragEnabled returns false
        // in the touch callback.
        adapter.setOnItemLongClickListener(new QuestionSortAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(QuestionSortAdapter.SortViewHolder holder) {
                if (itemTouchHelper != null && holder != null) {
                    itemTouchHelper.startDrag(holder);
                }
            }
        });
        // The touch helper must be attached after the adapter and layout manager are set, because
        // getMovementFlags picks drag directions from the layout manager type.
        mView.setRecyclerAdapter(adapter, new LinearLayoutManager(displayController.getContext()));
        addItemTouchHelper();

        initPlayer();
        // Posting to the view defers the call until the view has been laid out, so any running
        // sound animation is cancelled on the attached view.
        if (mView != null && mView.getSoundView() != null)
            mView.getSoundView().post(new Runnable() {
                @Override
                public void run() {
                    LogUtil.debug("getIv_sound post");
                    mView.getSoundView().cancelAnimation();

                }
            });
        currentUnitID = intent.getStringExtra("currentUnitID");
        planUnitId = intent.getStringExtra("planUnitId");
        currentStar = intent.getIntExtra("currentStar", 0);
        // The serialized batch of questions. The first entry becomes the current question and is
        // removed, so the list keeps only what follows.
        questionList = (List<QuestionListBean.QuestionsBean>) intent.getSerializableExtra("data");
        // If there are no questions or no currentUnitID, nothing is shown and no request is made.
        if (questionList != null && questionList.size() > 0 && !StringUtils.isEmpty(currentUnitID)) {
            mQuestion = questionList.get(0);
            questionList.remove(0);
            if (mQuestion != null) {
                mView.showQuestion(mQuestion);
                // Example: a batch of 3 leaves 2 after the removal, so the text reads "1/3". The
                // next question shown here, with 1 left, reads "2/3".
                mView.showProgress((3 - questionList.size()) + "/3");
                requestQuestionInfo();
            }
        }
    }

    /**
     * Loads the next ordering question into this same presenter when processResult finds the next
     * question is also of type 4. Audio is stopped first so the old clip does not keep playing
     * over the new question.
     */
    private void resetMe() {
        stopSound();
        if (questionList != null && questionList.size() > 0 && !StringUtils.isEmpty(currentUnitID)) {
            mQuestion = questionList.get(0);
            questionList.remove(0);
            if (mQuestion != null) {
                // A fresh adapter and touch helper are installed for the new question, the same
                // way init does it.
                adapter = new QuestionSortAdapter(displayController);
                adapter.setOnItemLongClickListener(new QuestionSortAdapter.OnItemLongClickListener() {
                    @Override
                    public void onItemLongClick(QuestionSortAdapter.SortViewHolder holder) {
                        if (itemTouchHelper != null && holder != null) {
                            itemTouchHelper.startDrag(holder);
                        }
                    }
                });
                mView.setRecyclerAdapter(adapter, new LinearLayoutManager(displayController.getContext()));
                addItemTouchHelper();

                // Clears any card and slot pair left over from the previous question, so a stale
                // drop is not applied to the new list.
                currentQuestionNum = -1;
                targetQuestionNum = -1;
                currentPosition = -1;
                targetPosition = -1;
                mView.showQuestion(mQuestion);
                mView.showProgress((3 - questionList.size()) + "/3");
                requestQuestionInfo();
            }
        }
    }

    private void addItemTouchHelper() {

        // Drops are not real moves. canDropOver only records the hovered pair and refuses the
        // move. The drop is applied when the drag ends and the state returns to idle.
        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

            /**
             * 设置滑动类型标记
             */
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                int dragFlag = 0;
                int swipeFlag = 0;
                // A grid allows dragging in all four directions, and a linear list only up and
                // down. Swiping is always off. Any other layout manager gets no movement at all.
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    dragFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                    swipeFlag = 0;
                } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    dragFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                    swipeFlag = 0;
                }
                return makeMovementFlags(dragFlag, swipeFlag);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
                // Moves the item in the adapter and swaps the same two entries in list, so the
                // data matches the displayed order.
                adapter.notifyItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
                Collections.swap(list, source.getAdapterPosition(), target.getAdapterPosition());
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

            }

            @Override
            public boolean isLongPressDragEnabled() {
                // 是否可以拖拽
                return false;
            }

            @Override
            public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
                // When a drag ends, the recorded pair is applied only if both numbers are positive
                // and equal. Example: the card numbered 2 released over the slot numbered 2 copies
                // its text into that slot. The card is then emptied and can no longer be moved.
                // Any other pair leaves list unchanged and only rebinds it.
                if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                    if (currentQuestionNum > 0 && targetQuestionNum > 0 && currentQuestionNum == targetQuestionNum) {
                        list.get(targetPosition).setContent(list.get(currentPosition).getContent());
                        list.get(currentPosition).setContent("");
                        list.get(currentPosition).setCanMove(false);
                        // Rebinding the whole list in both branches refreshes every row after the
                        // drag.
                        adapter.setItems(list);
                        currentQuestionNum = -1;
                        targetQuestionNum = -1;
                        currentPosition = -1;
                        targetPosition = -1;
                    } else {
                        adapter.setItems(list);
                    }

                    // Checked after every drag ends, whether or not the drop matched, so the last
                    // correct drop triggers the result.
                    if (isCompleted()) {
                        ToastUtil.show("答对啦！");
                        processResult(true);
                    }
                } else if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    // Marks the card being dragged with the moving background.
                    if (viewHolder != null && viewHolder instanceof QuestionSortAdapter.SortViewHolder) {
                        ((QuestionSortAdapter.SortViewHolder) viewHolder).contentView.setBackgroundResource(R.drawable.bg_sort_item_move);
                    }
                }
                // The base class must still see the state change to manage the drag itself.
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
            }

            @Override
            public boolean canDropOver(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder current, @NonNull RecyclerView.ViewHolder target) {
                // 只记录拖动的两项，实际的放置在拖动结束时处理
                if (current instanceof QuestionSortAdapter.SortViewHolder && target instanceof QuestionSortAdapter.SortViewHolder) {
                    currentQuestionNum = ((QuestionSortAdapter.SortViewHolder) current).questionNum;
                    targetQuestionNum = ((QuestionSortAdapter.SortViewHolder) target).questionNum;
                    currentPosition = current.getAdapterPosition();
                    targetPosition = target.getAdapterPosition();
                }
                return false;
            }

        });

        itemTouchHelper.attachToRecyclerView(mView.getRecyclerView());
    }

    /**
     * An answer is complete when every slot in the first half of list has text. Lists with fewer
     * than two entries never count as complete. Example: 4 items make 8 entries, so positions 0 to
     * 3 are checked.
     */
    private boolean isCompleted() {
        if (list == null || list.size() < 2) {
            return false;
        }
        for (int i = 0; i < list.size() / 2; i++) {
            if (list.get(i).getContent().length() == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * If the network check fails, no loading dialog appears and no request is sent. The check
     * itself reports the problem to the user.
     */
    private void requestQuestionInfo() {
        if (NetworkAndTextUtils.checkNetworkAndNotify(this.displayController.getContext())) {
            displayController.getBaseActivity().showLoading("加载中...");
            questionModel.fetchSequenceQuestion(mQuestion.getQuestionId(), new BaseModel.ResultCallback<QSequenceQuestionInfo>() {
                @Override
                public void onSuccess(QSequenceQuestionInfo data) {
                    Properties p1 = new Properties();
                    p1.setProperty("type", "" + mQuestion.getType());
                    p1.setProperty("id", mQuestion.getQuestionId());
                    // Starts a timed analytics event keyed by question type and id. processResult
                    // ends it with the same key and properties.
                    StatService.trackCustomBeginKVEvent(displayController.getContext(), "brow_songduAnswer", p1);
                    displayController.getBaseActivity().dismissLoadingDialog();

                    // If the response has no items, the loading dialog still closes but list keeps
                    // whatever it held before.
                    if (data != null && data.getItems() != null && data.getItems().size() > 0) {
                        // Both lists are cleared before rebuilding, so a question loaded through
                        // resetMe does not add onto the previous question's items.
                        list.clear();
                        list2.clear();
                        for (int i = 0; i < data.getItems().size(); i++) {
                            // Each item i gives an empty fixed slot and a movable card, both
                            // numbered i + 1. The shared number is what a drop is matched on.
                            QuestionSortBean bean = new QuestionSortBean();
                            QuestionSortBean bean2 = new QuestionSortBean();
                            bean.setContent("");
                            bean.setCanMove(false);
                            bean.setQuestionNum(i + 1);
                            bean2.setContent(data.getItems().get(i));
                            bean2.setCanMove(true);
                            bean2.setQuestionNum(i + 1);
                            list.add(bean);
                            list2.add(bean2);
                        }
                        // Only the cards are shuffled. The slots stay in order 1..n, so the slot
                        // order is the correct answer.
                        Collections.shuffle(list2);
                        list.addAll(list2);
                        adapter.setItems(list);
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    showInfoRetryDialog();
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo error) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    showInfoRetryDialog();
                }
            });
        }
    }

    private void showInfoRetryDialog() {
        // The dialog cannot be cancelled by tapping outside it. Choosing the negative button has
        // no listener and only closes the dialog.
        displayController.showDialogWithListeners(null, "加载失败", "重试", "取消", false, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestQuestionInfo();
            }
        }, null);
    }

    public void playSound() {
        // Does nothing if there is no current question or it has no audio address.
        if (mQuestion != null && !StringUtils.isEmpty(mQuestion.getAudio())) {
            playSound(mQuestion.getAudio());
        }
    }

    /**
     * Adds a star for a right answer. If questions remain, it opens the next one after an 800 ms
     * delay based on that question's type. Otherwise it submits the total.
     */
    private void processResult(final boolean isAsnwerRight) {
        Properties p1 = new Properties();
        p1.setProperty("type", "" + mQuestion.getType());
        p1.setProperty("id", mQuestion.getQuestionId());
        StatService.trackCustomEndKVEvent(displayController.getContext(), "brow_songduAnswer", p1);
        if (isAsnwerRight) {
            currentStar++;
        }
        if (questionList != null && questionList.size() > 0) {
            // The next question is read but not removed here. The whole remaining list goes to the
            // next screen, and the type 4 path removes it in resetMe.
            final QuestionListBean.QuestionsBean question = questionList.get(0);
            if (question != null) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Type 1 splits by option type. Option type 1 opens the image form when
                        // the question has an image and the text form otherwise. Option type 2
                        // opens the text-to-image form. Types 2 and 3 open their own screens, and
                        // type 4 stays in this presenter. Any other value does nothing.
                        if (question.getType() == 1) {
                            if (question.getOptionType() == 1) {
                                if (!StringUtils.isEmpty(question.getImage())) {
                                    displayController.openSelectImageTextQuestions(questionList, currentStar, currentUnitID, planUnitId);
                                    displayController.hideDialogs();
                                } else {
                                    displayController.openSelectTextTextQuestions(questionList, currentStar, currentUnitID, planUnitId);
                                    displayController.hideDialogs();
                                }
                            } else if (question.getOptionType() == 2) {
                                displayController.openSelectTextImageQuestions(questionList, currentStar, currentUnitID, planUnitId);
                                displayController.hideDialogs();
                            }
                        } else if (question.getType() == 2) {
                            displayController.showQuestions(questionList, currentStar, currentUnitID, planUnitId);
                            displayController.hideDialogs();
                        } else if (question.getType() == 3) {
                            displayController.openRhymeQuestions(questionList, currentStar, currentUnitID, planUnitId);
                            displayController.hideDialogs();
                        } else if (question.getType() == 4) {
                            resetMe();
                        }
                    }

                }, 800);

            }
        } else {
            submitQuestionResult();
        }
    }

    /**
     * Sends the plan unit id and the star total. On success it broadcasts the new star count for
     * the unit and closes the dialogs. On failure it offers the custom retry dialog.
     */
    public void submitQuestionResult() {
        displayController.getBaseActivity().showLoading("请稍候...");
        questionModel.submitQuestionResult(planUnitId, currentStar, new BaseModel.ResultCallback() {
            @Override
            public void onSuccess(Object data) {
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
            public void onFailure(NetworkMgr.ErrorInfo error) {
                displayController.getBaseActivity().dismissLoadingDialog();
                showRetryDialog();
            }
        });
    }

    /**
     * Custom retry dialog. Cancel closes it and all dialogs without submitting. The other button
     * submits again.
     */
    public void showRetryDialog() {
        View view = LayoutInflater.from(displayController.getBaseActivity()).inflate(R.layout.read_retry_dialog, null);
        TextView tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);
        TextView tv_open = (TextView) view.findViewById(R.id.tv_open);
        MaterialDialog.Builder builder = new MaterialDialog.Builder(displayController.getBaseActivity());
        builder.customView(view, false);
        final MaterialDialog mMaterialDialog = builder.show();
        // Walks three levels up from the custom view, checking each parent for null, and clears
        // the background of the outermost container so only the custom layout shows.
        if (mMaterialDialog.getCustomView().getParent() != null) {
            if (mMaterialDialog.getCustomView().getParent().getParent() != null) {
                if (mMaterialDialog.getCustomView().getParent().getParent().getParent() != null) {
                    ((ViewGroup) mMaterialDialog.getCustomView().getParent().getParent().getParent()).setBackgroundColor(Color.TRANSPARENT);
                }
            }
        }
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMaterialDialog.dismiss();
                displayController.hideDialogs();
            }
        });
        tv_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMaterialDialog.dismiss();
                submitQuestionResult();
            }
        });
    }

    private void initPlayer() {
        // Built only once. setPlayWhenReady(true) means each source later passed to prepare in
        // playSound starts playing on its own once ready.
        if (mPlayer == null) {
            mBandwidthMeter = new DefaultBandwidthMeter();
            AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
                    new AdaptiveTrackSelection.Factory(mBandwidthMeter);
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

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    if (mView != null && mView.getSoundView() != null && mView.getSoundTipView() != null) {
                        if (playbackState == ExoPlayer.STATE_ENDED) {
                            mView.getSoundView().cancelAnimation();
                        } else if (playbackState == ExoPlayer.STATE_READY) {
                            mView.getSoundTipView().setVisibility(View.GONE);
                            mView.getSoundView().playAnimation();
                        }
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
     * 释放播放器
     */
    public void releasePlayer() {
        if (mPlayer != null) {
            // After release the field still points to the released player.
            mPlayer.stop();
            mPlayer.release();
        }
    }

    /**
     * 停止播放
     */
    public void stopSound() {
        if (mPlayer != null) {
            mPlayer.stop();
        }
    }

    /**
     * Each call builds a new media source for the address and prepares it, replacing whatever the
     * player held before.
     */
    private void playSound(String url) {
        // Before local playback, the remote playback service is told through pauseAudio. Nothing
        // changes if no control is available.
        pauseAudio();
        if (mPlayer != null) {
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(displayController.getContext(),
                    "SampleAudioApp", new DefaultBandwidthMeter());
            ExtractorMediaSource videoSource = new ExtractorMediaSource(Uri.parse(url),
                    dataSourceFactory, new DefaultExtractorsFactory(), null, null);
            mPlayer.prepare(videoSource);
        }
    }

    private void pauseAudio() {
        PlayControl mControl = SubjectPresenter.getControl();
        if (mControl != null) {
            try {
                // onDataReady is sent only when the remote playlist reports exactly 10 entries. A
                // RemoteException is logged and swallowed, so local playback still goes ahead.
                if (mControl.getPlaylistSize() == 10) {
                    mControl.onDataReady();
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void destroy() {
        // The player is released before the base class cleanup runs.
        releasePlayer();
        super.destroy();
    }

    //关闭
    public void finishMe() {
        // Records a quit analytics event with the current question's type and id, then closes the
        // dialogs.
        Properties p1 = new Properties();
        p1.setProperty("type", "" + mQuestion.getType());
        p1.setProperty("id", mQuestion.getQuestionId());
        StatService.trackCustomKVEvent(displayController.getContext(), "click_songduAnswer_quit", p1);
        if (displayController != null) displayController.hideDialogs();
    }
}
