/*
 * Drives one rhyme question screen: it slices the question picture into a grid eight pieces wide,
 * asks the server which grid cells are correct, and lets the user toggle pieces until every
 * correct piece is selected. The question list comes from the launching intent; the first entry
 * becomes the current question and the rest stay queued. A wrong pick stays shown for 500 ms while
 * taps are blocked. A solved question adds a star and, 800 ms later, opens the screen for the next
 * queued question's type, reloads this screen for another rhyme question, or submits the star
 * total when the queue is empty. One ExoPlayer instance plays the question audio and drives the
 * sound animation.
 */
package com.calsazo.calsazo.presenter;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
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
import com.calsazo.calsazo.adapter.RhymeItemAdapter;
import com.calsazo.calsazo.aidl.PlayControl;
import com.calsazo.calsazo.model.QuestionModel2;
import com.calsazo.calsazo.model.bean.QRhymeQuestionInfo;
import com.calsazo.calsazo.model.bean.QuestionListBean;
import com.calsazo.calsazo.model.bean.RhymeItemBean;
import com.calsazo.calsazo.model.ResultCallback;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.service.PlayerLoadControl;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.LogUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.QuestionAnswerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class QuestionRhymePresenter extends BasePresenter{
    private QuestionAnswerView mView;
    private RhymeItemAdapter adapter;
    /**
     * Picture pieces in row-major order, so a piece's index is row × 8 + column with zero-based
     * row and column. cutBitmap appends to it and requestQuestionInfo marks the correct ones, and
     * both rely on this same order.
     */
    private ArrayList<RhymeItemBean> mDataList = new ArrayList<>();
    private QuestionModel2 questionModel;
    private QuestionListBean.QuestionsBean mQuestion;
    /**
     * Questions still to come; the current one has already been removed from the front.
     */
    private List<QuestionListBean.QuestionsBean> questionList;
    private SimpleExoPlayer mPlayer;
    private BandwidthMeter mBandwidthMeter;
    /**
     * Gate for taps: false during the 500 ms wrong-pick display, and from a solved question until
     * resetMe sets it back.
     */
    private boolean clickAble = true;
    /**
     * Star count carried across question screens: it starts from the intent, grows by one per
     * solved question and is sent by submitQuestionResult.
     */
    private int currentStar = 0;
    private String currentUnitID = "";
    private String planUnitId = "";

    public QuestionRhymePresenter(DisplayController displayController, QuestionAnswerView questionView) {
        super(displayController);
        mView = questionView;
        questionModel = new QuestionModel2();
    }

    @Override
    public void init(Intent intent) {
        adapter = new RhymeItemAdapter(displayController);
        // Eight columns here match the divisor in cutBitmap and the factor in the cell index
        // formula; changing one means changing all three.
        mView.setAdapter(adapter,  new GridLayoutManager(displayController.getContext(), 8));
        adapter.setOnItemClickListener(new RhymeItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                // A tap during the lockout only shows a slow-down toast and changes nothing.
                if (!clickAble){
                    ToastUtil.show("慢一点慢一点");
                    return;
                }
                if (mDataList != null && mDataList.size() > position){
                    // A correct piece, once selected, is locked: tapping it again returns before
                    // the success check.
                    if (mDataList.get(position).isRight() && mDataList.get(position).isSelected()){
                      return;
                    }
                    // A correct unselected piece becomes selected and stays that way; a wrong
                    // piece becomes selected only briefly.
                    mDataList.get(position).setSelected(!mDataList.get(position).isSelected());
                    adapter.setItems(mDataList);
                    // Wrong pick: it stays visibly selected for 500 ms with taps blocked, then the
                    // delayed task clears it and re-enables taps, using the position captured from
                    // this tap.
                    if (!mDataList.get(position).isRight() && mDataList.get(position).isSelected()){
                        clickAble = false;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mDataList.get(position).setSelected(false);
                                adapter.setItems(mDataList);
                                clickAble = true;
                            }
                        }, 500);
                    }
                }
                // Checked after every accepted tap, wrong ones included; on success taps stay
                // blocked until resetMe.
                if (checkSuccess()){
                    clickAble = false;
                    ToastUtil.show("答对啦！");
                    processResult(true);
                }
            }
        });
        // The player must exist before any audio is requested, since playSound plays nothing while
        // it is null.
        initPlayer();
        if (mView != null && mView.getSoundView() != null){
            // Posted so it runs once the sound view is attached, keeping its animation stopped
            // until audio reaches the ready state.
            mView.getSoundView().post(new Runnable() {
                @Override
                public void run() {
                    LogUtil.debug("getIv_sound post");
                    mView.getSoundView().cancelAnimation();
                }
            });
        }
        currentUnitID = intent.getStringExtra("currentUnitID");
        planUnitId =intent.getStringExtra("planUnitId");
        currentStar = intent.getIntExtra("currentStar", 0);
        questionList = (List<QuestionListBean.QuestionsBean>) intent.getSerializableExtra("data");
        // Nothing is shown unless there is at least one question and a unit id. The first question
        // is removed, so questionList keeps only the ones after it.
        if (questionList != null && questionList.size() > 0 && !StringUtils.isEmpty(currentUnitID)){
            mQuestion = questionList.get(0);
            questionList.remove(0);
            if (mQuestion != null && !StringUtils.isEmpty(mQuestion.getCellImage()) && mQuestion.getCellRows() > 0){
                mView.showQuestion(mQuestion);
                // Progress assumes three questions in the whole set: with two left after removal
                // the label reads 1/3, and with none left it reads 3/3.
                mView.showProgress((3 -questionList.size()) +"/3");
                // Loading is asynchronous: pieces appear and the correct cells are fetched only
                // after the image arrives.
                cutBitmap(mQuestion.getCellImage(), mQuestion.getCellRows());
            }
        }
    }
    /**
     * Loads the next queued question in place when it is also a rhyme question, stopping any audio
     * first. Unlike init, it clears the old pieces, because cutBitmap only appends. It also
     * installs a fresh adapter with the same tap rules and re-enables taps.
     */
    private void resetMe(){
        stopSound();
        if (questionList != null && questionList.size() > 0 && !StringUtils.isEmpty(currentUnitID)){
            mQuestion = questionList.get(0);
            questionList.remove(0);
            if (mQuestion != null && !StringUtils.isEmpty(mQuestion.getCellImage()) && mQuestion.getCellRows() > 0){
                clickAble = true;
                mDataList.clear();
                adapter = new RhymeItemAdapter(displayController);
                mView.setAdapter(adapter,  new GridLayoutManager(displayController.getContext(), 8));
                adapter.setOnItemClickListener(new RhymeItemAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(final int position) {
                        if (!clickAble){
                            ToastUtil.show("慢一点慢一点");
                            return;
                        }
                        if (mDataList != null && mDataList.size() > position){
                            if (mDataList.get(position).isRight() && mDataList.get(position).isSelected()){
                                return;
                            }
                            mDataList.get(position).setSelected(!mDataList.get(position).isSelected());
                            adapter.setItems(mDataList);
                            if (!mDataList.get(position).isRight() && mDataList.get(position).isSelected()){
                                clickAble = false;
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mDataList.get(position).setSelected(false);
                                        adapter.setItems(mDataList);
                                        clickAble = true;
                                    }
                                }, 500);
                            }
                        }
                        if (checkSuccess()) {
                            clickAble = false;
                            ToastUtil.show("答对啦！");
                            processResult(true);
                        }
                    }
                });
                mView.showQuestion(mQuestion);
                mView.showProgress((3 -questionList.size()) +"/3");
                cutBitmap(mQuestion.getCellImage(), mQuestion.getCellRows());
            }
        }
    }

    /**
     * Solved means no correct piece is left unselected, and wrong pieces are ignored. A list with
     * no piece marked correct, empty or not, counts as solved.
     */
    private boolean checkSuccess(){
        if (mDataList != null){
            for (int i = 0; i < mDataList.size(); i++){
                if (mDataList.get(i).isRight() && !mDataList.get(i).isSelected()){
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    private void requestQuestionInfo(){
        // Without a network the check notifies the user and nothing is loaded, so no piece gets
        // marked.
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            displayController.getBaseActivity().showLoading("加载中...");
            questionModel.fetchRhymeQuestion(mQuestion.getQuestionId(), new ResultCallback<QRhymeQuestionInfo>() {
                @Override
                public void onSuccess(QRhymeQuestionInfo data) {
                    Properties properties = new Properties();
                    properties.setProperty("type", mQuestion.getType() + "");
                    properties.setProperty("id", mQuestion.getQuestionId());
                    // Starts the timed answer event that processResult ends under the same name
                    // and properties.
                    StatService.trackCustomBeginKVEvent(displayController.getContext(), "brow_songduAnswer", properties);
                    displayController.getBaseActivity().dismissLoadingDialog();
                    // Only an answer with at least one cell marks pieces; otherwise the list and
                    // adapter are left as they are.
                    if (data != null && data.getCells() != null && data.getCells().size() > 0){
                        if (mDataList != null && mDataList.size() > 0){
                            for (int i = 0; i < mDataList.size(); i++){
                                for (int j = 0; j < data.getCells().size(); j++){
                                    // cells are 1-based row/column on a grid 8 pieces wide
                                    if (data.getCells().get(j).getCellRow() > 0 && data.getCells().get(j).getCellColumn() > 0 && i == (data.getCells().get(j).getCellRow() -1) * 8 + (data.getCells().get(j).getCellColumn() -1)){
                                        // Example: row 2, column 3 gives (2-1)*8+(3-1) = 10, the
                                        // eleventh piece. Cells with a zero or negative row or
                                        // column, or with an index past the last piece, match
                                        // nothing, and this loop only sets marks and never clears
                                        // them.
                                        mDataList.get(i).setRight(true);
                                    }
                                }
                            }
                        }
                        // The adapter is refreshed whenever cells came back, even if no piece
                        // matched.
                        adapter.setItems(mDataList);
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    // Both failure paths end in the same retry dialog, whose retry button runs
                    // this request again.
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

    private void showInfoRetryDialog(){
        // Only the retry button has a listener; choosing cancel leaves the pieces unmarked.
        displayController.showDialogWithListeners(null, "加载失败", "重试", "取消", false, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestQuestionInfo();
            }
        }, null);
    }



    public void cutBitmap(String url, final int rows) {
        // Caching is off in both memory and disk, so every call downloads the picture again.
        Glide.with(getDisplayController().getContext()).asBitmap().load(url).apply(
                new com.bumptech.glide.request.RequestOptions()
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)).into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@android.support.annotation.NonNull Bitmap bitmap, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                // A null bitmap or a non-positive row count adds no pieces and fetches no answer.
                if (bitmap != null && rows > 0){
                    // Integer division drops any remainder. Example: for an 803×400 picture with 2
                    // rows, each piece is 100×200, and piece 9 (i%8 = 1, i/8 = 1) starts at x =
                    // 1×803/8 = 100 and y = 1×400/2 = 200.
                    int width = bitmap.getWidth() / 8;
                    int height = bitmap.getHeight() / rows;
                    for (int i = 0; i < (rows * 8); i++){
                        int x = (i % 8) * bitmap.getWidth()/8;
                        int y = (i / 8) * bitmap.getHeight()/rows;
                        Bitmap newBitmap = Bitmap.createBitmap(bitmap, x, y, width, height);
                        RhymeItemBean rhymeItemBean = new RhymeItemBean();
                        rhymeItemBean.setImg(new BitmapDrawable(displayController.getContext().getResources(), newBitmap));
                        rhymeItemBean.setRight(false);
                        rhymeItemBean.setSelected(false);
                        // Appended, not replaced, so a caller reusing the list must clear it
                        // first, as resetMe does.
                        mDataList.add(rhymeItemBean);
                    }
                    // The answer is requested only after every piece exists, so its cell indexes
                    // land on real pieces.
                    requestQuestionInfo();
                }
            }
        });
    }
    /**
     * Plays the current question's audio, and does nothing when there is no current question or
     * its audio path is empty.
     */
    public void playSound(){
        if (mQuestion != null && !StringUtils.isEmpty(mQuestion.getAudio())){
            playSound(mQuestion.getAudio());
        }
    }
    /**
     * The tap handlers call this only with true, so each solved question adds one star.
     */
    private void processResult(boolean result){
        Properties properties = new Properties();
        properties.setProperty("type", mQuestion.getType()+"");
        properties.setProperty("id", mQuestion.getQuestionId());
        // Ends the timed event that began when the answer loaded.
        StatService.trackCustomEndKVEvent(displayController.getContext(),  "brow_songduAnswer", properties);
        if (result){
            currentStar ++;
        }
        LogUtil.debug("questionList.size() = "+ questionList.size());
        if (questionList != null && questionList.size() > 0){
            // The next question is only peeked at, not removed: other screens get the whole
            // remaining list, and resetMe removes it itself.
            final QuestionListBean.QuestionsBean nextQuestion = questionList.get(0);
            if (nextQuestion != null){
                // The 800 ms delay lets the success toast show before anything changes. Type 1
                // picks a screen from optionType and whether the question has an image. Types 2
                // and 4 open their own screens, and type 3 stays here through resetMe. Any other
                // type, or type 1 with another optionType, does nothing.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (nextQuestion.getType() == 1) {
                            if (nextQuestion.getOptionType() == 1){
                                if (!StringUtils.isEmpty(nextQuestion.getImage())){
                                    displayController.openSelectImageTextQuestions(questionList, currentStar, currentUnitID, planUnitId);
                                    displayController.hideDialogs();
                                }else {
                                    displayController.openSelectTextTextQuestions(questionList, currentStar, currentUnitID, planUnitId);
                                    displayController.hideDialogs();
                                }
                            }else if (nextQuestion.getOptionType() == 2){
                                displayController.openSelectTextImageQuestions(questionList, currentStar, currentUnitID, planUnitId);
                                displayController.hideDialogs();
                            }
                        } else if (nextQuestion.getType() == 2) {
                            displayController.showQuestions(questionList, currentStar, currentUnitID, planUnitId);
                            displayController.hideDialogs();
                        } else if (nextQuestion.getType() == 3) {
                            resetMe();
                        } else if (nextQuestion.getType() == 4){
                            displayController.openSortQuestions(questionList, currentStar, currentUnitID, planUnitId);
                            displayController.hideDialogs();
                        }
                    }
                }, 800);
            }
        }else {
            // An empty queue ends the set and sends the stars.
            submitQuestionResult();
        }
    }

    /**
     * Sends the plan unit id with the star total. On success the new star count is announced for
     * currentUnitID and dialogs are hidden; on failure the custom retry dialog is offered, and its
     * retry button calls this method again.
     */
    public void submitQuestionResult(){
        displayController.getBaseActivity().showLoading("请稍候...");
        questionModel.submitQuestionResult(planUnitId, currentStar, new ResultCallback() {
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

    public void showRetryDialog(){
        View dialogView = LayoutInflater.from(displayController.getBaseActivity()).inflate(R.layout.read_retry_dialog, null);
        TextView tv_cancle = (TextView) dialogView.findViewById(R.id.tv_cancle);
        TextView tv_open = (TextView) dialogView.findViewById(R.id.tv_open);
        MaterialDialog.Builder builder = new MaterialDialog.Builder(displayController.getBaseActivity());
        builder.customView(dialogView, false);
        MaterialDialog dialog = builder.show();
        // The third ancestor of the custom view gets a transparent background, but only when all
        // three ancestor levels exist.
        if (dialog.getCustomView().getParent() != null && dialog.getCustomView().getParent().getParent() != null
                && dialog.getCustomView().getParent().getParent().getParent() != null) {
            ((ViewGroup) dialog.getCustomView().getParent().getParent().getParent()).setBackgroundColor(Color.TRANSPARENT);
        }
        tv_cancle.setOnClickListener(new QuestionRhymePresenterClosure9(this, dialog));
        // This listener dismisses the dialog and calls submitQuestionResult again.
        tv_open.setOnClickListener(new QuestionRhymePresenter$10(this, dialog));
    }

    private void initPlayer(){
        // Built once; later calls keep the existing player.
        if (mPlayer == null){
            mBandwidthMeter = new DefaultBandwidthMeter();
            AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
                    new AdaptiveTrackSelection.Factory(mBandwidthMeter);
            DefaultTrackSelector trackSelector =
                    new DefaultTrackSelector(videoTrackSelectionFactory);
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
                    // The animation only changes when the sound and tip views both exist: the
                    // ready state hides the tip and starts the animation, and the ended state
                    // stops it.
                    if (mView != null && mView.getSoundView() != null && mView.getTipView() != null){
                        if (playbackState == ExoPlayer.STATE_ENDED) {
                            mView.getSoundView().cancelAnimation();
                        } else if (playbackState == ExoPlayer.STATE_READY){
                            mView.getTipView().setVisibility(View.GONE);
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
            // Set once here, so every later prepare in playSound starts playback without a
            // separate play call.
            mPlayer.setPlayWhenReady(true);
        }
    }
    public void releasePlayer(){
        if (mPlayer != null){
            // Stopped before release; destroy relies on this to free the player.
            mPlayer.stop();
            mPlayer.release();
        }
    }
    public void stopSound(){
        if (mPlayer != null){
            // Stops without releasing, keeping the player for the next question's audio.
            mPlayer.stop();
        }
    }
    private void playSound(String path){
        // Other app audio is dealt with first, then a new media source is built for each call.
        pauseAudio();
        if (mPlayer != null){
            // A fresh data source factory with its own bandwidth meter is created for each play.
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(displayController.getContext(), "小读者学堂", new DefaultBandwidthMeter());
            ExtractorMediaSource mediaSource = new ExtractorMediaSource(Uri.parse(path), dataSourceFactory,
                    new DefaultExtractorsFactory(), null, null);
            mPlayer.prepare(mediaSource);
        }
    }
    private void pauseAudio() {
        PlayControl control = SubjectPresenter.getControl();
        if (control != null) {
            try {
                // onDataReady is called only when the remote playlist size is exactly 10. A
                // RemoteException is printed and otherwise ignored.
                if (control.getPlaylistSize() == 10) {
                    control.onDataReady();
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void destroy() {
        // Releases the player before the base presenter's teardown.
        releasePlayer();
        super.destroy();
    }

    /**
     * Reads mQuestion, so a question must already be loaded. Logs the quit event, then hides
     * dialogs when a controller exists.
     */
    public void finishMe(){
        Properties properties = new Properties();
        properties.setProperty("type", mQuestion.getType()+"");
        properties.setProperty("id", mQuestion.getQuestionId());
        StatService.trackCustomKVEvent(displayController.getContext(),  "click_songduAnswer_quit", properties);
        if (displayController != null){
            displayController.hideDialogs();
        }
    }
}
