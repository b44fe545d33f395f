/*
 * Runs a picture question in which the player taps the grid cells that hold rhyming characters.
 * init loads the current question from the shared holder, marks the answer cells from its rhyme
 * list, and cuts the question image into an eight-column grid of tiles shown by an 8-span grid
 * layout. Each tile is a RhymeItemBean whose right flag comes from the positions map. Taps toggle
 * tiles, play a right or wrong sound, lock input briefly after a wrong tap, and submit once every
 * right tile is selected. The column count 8 is used in getRhymePositions, cutBitmap and the
 * GridLayoutManager alike.
 */
package com.calsazo.calsazo.presenter.poem;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.util.SparseIntArray;

import com.bumptech.glide.Glide;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.adapter.RhymeItemAdapter;
import com.calsazo.calsazo.lib.AudioPlayManager;
import com.calsazo.calsazo.model.bean.RhymeItemBean;
import com.calsazo.calsazo.model.bean.gxcourse.GXQuestionBean;
import com.calsazo.calsazo.model.bean.gxcourse.GXQuestionResultBean;
import com.calsazo.calsazo.presenter.BasePresenter;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.GXQuestionHolder;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.ActionCallback2;
import com.calsazo.calsazo.view.view.poem.PoemAuthorView;

import java.util.ArrayList;
import java.util.List;

public class GXQuestionRhymePresenter extends BasePresenter {
    private PoemAuthorView mView;
    private RhymeItemAdapter adapter;
    private final GXQuestionHolder holder;
    private ArrayList<RhymeItemBean> mDataList;
    private GXQuestionBean.QuestionListBean questionBean;
    private List<GXQuestionBean.QuestionListBean.RhymeListBean> rhymeList;
    private boolean hasQuestionVoice;
    private ActionCallback2 controller;
    /**
     * Maps a grid index to 1 for each answer cell; unmarked indexes read back as the default 0.
     */
    private SparseIntArray positions;
    /**
     * False while a wrong tile is being shown, and again once the question is solved.
     */
    private boolean clickAble = true;
    /**
     * Created without a looper argument, so it uses the constructing thread's looper, and the
     * delayed reset runs on that thread.
     */
    private Handler handler = new Handler();


    public GXQuestionRhymePresenter(DisplayController displayController, PoemAuthorView mView, ActionCallback2 controller) {
        super(displayController);
        this.mView = mView;
        holder = GXQuestionHolder.getInstance();
        positions = new SparseIntArray(10);
        this.controller = controller;
        mDataList = new ArrayList<>();
    }

    public void init() {
        holder.registerPlayListener(controller);

        mView.setTitle(holder.getCurrentNumber() + "/" + holder.getTotalCount());
        questionBean = GXQuestionHolder.getInstance().getCurrentQuestion();
        rhymeList = questionBean.getRhymeList();
        // With no rhyme cells the question cannot be answered, so it shows a toast and releases
        // the holder instead of building the grid.
        if (rhymeList == null || rhymeList.size() == 0) {
            ToastUtil.show("数据异常,请尝试重启或联系客服");
            finishMe();
            return;
        }
        // Positions are filled before cutBitmap starts, so tiles can be marked when the image
        // arrives.
        getRhymePositions();
        hasQuestionVoice = !StringUtils.isEmpty(questionBean.getAudioTipUrl());  // 是否有题目音
        controller.setVoiceEnabled(hasQuestionVoice);

        if (hasQuestionVoice) {
            AudioPlayManager.INSTANCE.playByUrl(questionBean.getAudioTipUrl());
        } else {
            controller.showStopped();
        }

        if (questionBean != null) {
            // The question text and tiles appear only with an image URL and at least one row;
            // otherwise mDataList stays empty and the grid shows nothing.
            if (!StringUtils.isEmpty(questionBean.getRhymeImageUrl()) && questionBean.getRhymeRows() > 0) {
                mView.setAuthor(questionBean.getText());
                cutBitmap(questionBean.getRhymeImageUrl(), questionBean.getRhymeRows());
            }
        }

        adapter = new RhymeItemAdapter(displayController);
        // The adapter gets the same list that cutBitmap fills, and the image callback sets it
        // again once the tiles are added.
        adapter.setItems(mDataList);
        mView.setupList(adapter, new GridLayoutManager(displayController.getContext(), 8));

        adapter.setOnItemClickListener(new RhymeItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // While locked, a tap shows a toast and changes nothing.
                if (!clickAble) {
                    ToastUtil.show("慢一点慢一点");
                    return;
                }
                if (mDataList != null && mDataList.size() > position) {
                    // A right tile that is already selected ignores taps, so right tiles only ever
                    // go from unselected to selected.
                    if (mDataList.get(position).isRight() && mDataList.get(position).isSelected()) {
                        return;
                    }
                    mDataList.get(position).setSelected(!mDataList.get(position).isSelected());
                    if (mDataList.get(position).isRight()) {
                        playRightSound();
                    } else {
                        playWrongSound();
                    }
                    adapter.notifyDataSetChanged();

                    // 最后再判断是否需要延时
                    if (!mDataList.get(position).isRight() && mDataList.get(position).isSelected()) {
                        clickAble = false;
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mDataList.get(position).setSelected(false);
                                adapter.notifyDataSetChanged();
                                clickAble = true;
                            }
                        }, 500);

                    }
                }

                // 判断这一题是否完成
                if (checkSuccess()) {
                    // Clicks are locked before submitting, so later taps are refused.
                    clickAble = false;
                    ToastUtil.show("答对啦！");
                    GXQuestionResultBean bean = new GXQuestionResultBean();
                    bean.setRight(true);
                    bean.setQuestionId(questionBean.getQuestionId());
                    holder.clearPlayListener();
                    holder.submitAnswer(displayController.getBaseActivity(), bean);
                }
            }
        });
    }

    /**
     * True when no right tile is left unselected, which also holds for a list with no right tiles
     * or no tiles at all; false only when the list is null.
     */
    private boolean checkSuccess() {
        if (mDataList != null) {
            for (int i = 0; i < mDataList.size(); i++) {
                if (mDataList.get(i).isRight() && !mDataList.get(i).isSelected()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }


    private void getRhymePositions() {
        for (GXQuestionBean.QuestionListBean.RhymeListBean bean : rhymeList) {
            // Cells are 1-based: row 2, column 3 gives (2 - 1) * 8 + 3 - 1 = 10, the same index
            // cutBitmap uses for the tile at that cell.
            int index = (bean.getCellRow() - 1) * 8 + bean.getCellColumn() - 1;
            positions.put(index, 1);
        }
    }


    public void cutBitmap(final String url, final int rows) {
        // Disk and memory caches are both skipped, so each call loads the image again and cuts
        // tiles from a new bitmap.
        Glide.with(getDisplayController().getContext()).asBitmap().load(url).apply(new com.bumptech.glide.request.RequestOptions()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).skipMemoryCache(true)).into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                if (rows > 0) {
                    // Tiles are cut left to right, top to bottom. For an 800 x 300 image with 3
                    // rows, each tile is 100 x 100, and tile 10 starts at x = 2 * 800 / 8 = 200, y
                    // = 1 * 300 / 3 = 100. Multiplying before dividing keeps every tile inside the
                    // image when the size is not a multiple of 8 or of rows.
                    int subWidth = resource.getWidth() / 8;
                    int subHeight = resource.getHeight() / rows;
                    for (int i = 0; i < 8 * rows; i++) {
                        int startX = i % 8 * resource.getWidth() / 8;
                        int startY = i / 8 * resource.getHeight() / rows;
                        Bitmap bitmap = Bitmap.createBitmap(resource, startX, startY, subWidth, subHeight);
                        RhymeItemBean bean = new RhymeItemBean();
                        bean.setImg(new BitmapDrawable(displayController.getContext().getResources(), bitmap));
                        bean.setRight(false);
                        bean.setSelected(false);

                        // Marked cells become right tiles, and every tile starts unselected.
                        if (positions.get(i, 0) == 1) {
                            bean.setRight(true);
                        }
                        mDataList.add(bean);
                    }
                    adapter.setItems(mDataList);
                }
            }
        });

    }


    public void playQuestionVoice() {
        if (AudioPlayManager.INSTANCE.isPlaying()) {
            stopSound();
            controller.showStopped();
        } else {
            controller.showPlaying();
            playSound(questionBean.getAudioTipUrl());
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

    @Override
    public void destroy() {
        super.destroy();

    }

    /**
     * Stops audio, releases the shared holder and hides the display controller's dialogs; unlike
     * the fill presenter's finish, it does not close the activity.
     */
    public void finishMe() {
        stopSound();
        if (holder != null) {
            holder.releaseHolder();
        }
        if (displayController != null) {
            displayController.hideDialogs();
        }
    }

}
