package com.calsazo.calsazo.presenter;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.audio.AudioStatistics;
import com.calsazo.calsazo.listener.MessageListener;
import com.calsazo.calsazo.model.bean.AudioVideosBean;
import com.calsazo.calsazo.model.bean.BookInfo;
import com.calsazo.calsazo.model.bean.interactvideo.InteractVideoNode;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.CommonUtils;
import com.calsazo.calsazo.util.InteractVideoManager;
import com.calsazo.calsazo.util.LogUtil;
import com.calsazo.calsazo.util.SensorsTracker;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.util.net.NetStateListener;
import com.calsazo.calsazo.view.VideoDetailView;
import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the book detail screen's video player: builds the GSY player options, reacts to
 * its lifecycle callbacks and reports playback to SensorsTracker.
 */
public class BookdetailsPresenter extends BasePresenter implements NetStateListener {


    BookInfo bookInfo;
    VideoDetailView mView;
    OrientationUtils orientationUtils;
    private GSYVideoOptionBuilder gsyVideoOption;
    int currentViewType = -1;
    private CountDownTimer playedTimeCount;

    private long startPlaySystemTime;

    private int playPosition = -1;

    private boolean isLeboConnected = false;


    /**
     * Routes messages on the given looper to the listener: MSG_STRING carries a String in obj,
     * MSG_OBJECT a code in arg1 and a payload in obj. Messages that arrive while no listener is
     * set are dropped.
     */
    private class MessageHandler extends Handler {

        /**
         * 消息类型
         */
        private static final int MSG_STRING = 0x01;

        private static final int MSG_OBJECT = 0x02;

        /**
         * 消息监听
         */
        private MessageListener listener;

        private MessageHandler(Looper looper) {
            super(looper);
        }

        private void setListener(MessageListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_STRING:
                    String message = (String) msg.obj;
                    if (listener != null) {
                        listener.onStringMessage(message);
                    }
                    break;
                case MSG_OBJECT:
                    int code = msg.arg1;
                    Object params = msg.obj;
                    if (listener != null) {
                        listener.onObjectMessage(code, params);
                    }
                    break;
                default:
                    break;
            }

        }
    }

    private void initPlayer() {
        // The orientation helper is created once and reused; auto rotation stays disabled and
        // fullscreen is driven by the callbacks below.
        if (orientationUtils == null) {
            orientationUtils = new OrientationUtils(displayController.getActivity(), mView.getVideoPlayer());
        }
        orientationUtils.setEnable(false);

        // Option category 4 with "enable-accurate-seek" = 1 makes seeks land on the requested
        // position instead of the nearest keyframe. The list replaces any options set earlier on
        // the shared manager.
        VideoOptionModel videoOptionModel = new VideoOptionModel(4, "enable-accurate-seek", 1);
        List<VideoOptionModel> list = new ArrayList<>();
        list.add(videoOptionModel);
        GSYVideoManager.instance().setOptionModelList(list);

        ImageView imageView = new ImageView(displayController.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The placeholder thumbnail skips the disk cache; it is a bundled drawable, so nothing is
        // fetched.
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(displayController.getContext()).load(R.drawable.background_video).apply(requestOptions).into(imageView);


        gsyVideoOption = new GSYVideoOptionBuilder();
        // The later setVideoTitle("") overrides the book name set above, so no title is shown.
        gsyVideoOption.setThumbImageView(imageView)
                .setIsTouchWiget(true)
                .setNeedShowWifiTip(false)
                .setDismissControlTime(5 * 1000)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1.75f)
                .setVideoTitle(bookInfo.getName())
                .setEnlargeImageRes(R.drawable.full_screen)
                .setShrinkImageRes(R.drawable.no_screen)
                .setCacheWithPlay(true)
                .setVideoTitle("")
                .setLooping(false)
                .setReleaseWhenLossAudio(false)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPlayError(String url, Object... objects) {
                        super.onPlayError(url, objects);
                        LogUtil.i("=================>onPlayError==");
                    }

                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        // Playback started outside landscape is paused as soon as it is ready, so
                        // audio only keeps running in fullscreen.
                        if (!(isLandScope())) {
                            pauseVideo();
                        }

                        // Network types above 1 count as mobile data; without the mobile-video
                        // preference playback pauses and the network prompt is shown, otherwise
                        // only a toast is shown. The != 0 test is already implied by > 1.
                        if (CommonUtils.getNetworkType(displayController.getContext()) > 1 && CommonUtils.getNetworkType(displayController.getContext()) != 0 && !AppPreferences.isMobileNetVideo()) {
                            pauseVideo();
                            mView.initPlayControl().getNetChangeContainer().setVisibility(View.VISIBLE);
                        } else if (CommonUtils.getNetworkType(displayController.getContext()) > 1 && CommonUtils.getNetworkType(displayController.getContext()) != 0) {
                            ToastUtil.show("当前正使用移动网络");
                        }
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        // Entering fullscreen stops book audio and starts the play timer; the cast
                        // flag is reset because this playback is in the app.
                        pauseAudio();
                        startPlaySystemTime();
                        isLeboConnected = false;
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        // Completion can fire after the screen is gone, so nothing is touched
                        // unless the controller is still active.
                        if (!displayController.isActive()) {
                            return;
                        }
                        if (mView.initPlayControl() == null) {
                            return;
                        }
                        if (bookInfo != null) {
                            // Type 1 is an interactive video made of nodes; any other value is
                            // handled as a plain video.
                            if (bookInfo.getVideoType() == 1) {//互动视频
                                InteractVideoManager manager = InteractVideoManager.getInstance();
                                if (manager.isLastNode()) {//当前节点是最后一个节点
                                    LogUtil.i("===========是否是最后一个node");
                                    mView.initPlayControl().resetPlayer();
                                    backCountDown();
                                    submitInteractlVideoPosition();
                                    deleteVideoRecord();
                                    // Elapsed time is read after the player is reset and records
                                    // are cleared, so it includes that work; the plain-video
                                    // branch reads it first.
                                    int mPlayedTime = stopPlaySystemTime();
                                    bookMediaPlayRecord(true, -1, mPlayedTime);
                                } else {//当前节点还不是最后一个节点
                                    InteractVideoNode currentNode = manager.getCurrentNode();
                                    if (currentNode != null) {
                                        int type = currentNode.getSucceedType();
                                        // Succeed type 1 waits for the viewer's choice between the
                                        // first two options; type 2 jumps straight to a fixed next
                                        // node. Other values do nothing, leaving the player
                                        // stopped.
                                        if (type == 1) {//有问题节点
                                            //显示选择框，选择播放
                                            String questionName = manager.getCurrentNodeName();
                                            String optionA = manager.getOptionText(0);
                                            String optionB = manager.getOptionText(1);
                                            mView.initPlayControl().showChoices(questionName, optionA, optionB);
                                        } else if (type == 2) {//无问题节点
                                            InteractVideoNode nodeById = manager.getNodeById(currentNode.getJumpNodeId());
                                            if (nodeById != null) {
                                                // The jump target starts from position 0; a missing
                                                // target is treated like the end of the video.
                                                handlePlayUrl(nodeById.getPlayUrl(), 0);
                                            } else {
                                                LogUtil.i("===========是否是最后一个node  有问题结束的node");
                                                mView.initPlayControl().resetPlayer();
                                                backCountDown();
                                                submitInteractlVideoPosition();
                                                deleteVideoRecord();
                                                int mPlayedTime = stopPlaySystemTime();
                                                bookMediaPlayRecord(true, -1, mPlayedTime);
                                            }
                                        }
                                    }
                                }
                            } else {//普通视频
                                int mPlayedTime = stopPlaySystemTime();
                                bookMediaPlayRecord(true, -1, mPlayedTime);
                                mView.initPlayControl().resetPlayer();
                                backCountDown();
                                submitBookdetailVideoPosition();
                                deleteVideoRecord();
                                lockPlayer(false);
                            }
                        }
                        LogUtil.i("=================>onAutoComplete==");
                    }

                    @Override
                    public void onClickStartError(String url, Object... objects) {
                        super.onClickStartError(url, objects);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        LogUtil.d("onQuitFullscreen...");
                        if (playedTimeCount != null) {
                            playedTimeCount.cancel();
                        }
                        // -1 marks that no position is held once fullscreen is left.
                        playPosition = -1;
                        if (displayController.isActive()) {
                            // Saves the position before the countdown, speed and lock are reset
                            // and before the play time is reported.
                            recordVideoPlayPosition(true, false);//先保存视频信息
                            cancelBackCountDown();
                            resetBrightness();
                            mView.initPlayControl().setSpeed(1.0f);
                            lockPlayer(false);
                            // State 6 is treated as completion; onAutoComplete already reported
                            // that case with a -1 position, so it is skipped here to avoid a
                            // second report.
                            if (mView.initPlayControl().getCurrentState() != 6) {//当前状态不是完成时才记录
                                final int mPlayedTime = stopPlaySystemTime();
                                final long currentPosition = mView.initPlayControl().getGSYVideoManager().getCurrentPosition();
                                bookMediaPlayRecord(true, currentPosition, mPlayedTime);

                            }
                        }
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                        CommonUtil.showSupportActionBar(displayController.getContext(), true, true);
                    }
                }).setLockClickListener(new BookdetailsPresenterClosure45(this))
                .setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
            }
        }).build(mView.getVideoPlayer());
        // Show type 1 is applied to the global GSYVideoType setting, so it affects every player in
        // the process.
        GSYVideoType.setShowType(1);
    }


    private void startPlaySystemTime() {
        startPlaySystemTime = System.currentTimeMillis();
    }

    /**
     * Whole seconds since startPlaySystemTime(), truncated: 2999 ms gives 2. If start was never
     * called the base is 0 and the result is an epoch-sized value that overflows int.
     */
    private int stopPlaySystemTime() {
        long mlTime = System.currentTimeMillis() - startPlaySystemTime;
        return (int) (mlTime / 1000);
    }

    private void bookMediaPlayRecord(boolean isVideo, long currentPosition, int playSecond) {
        String bookReader = "讲读版";
        String mediaType = isVideo ? "视频" : "音频";
        String playType = isLeboConnected ? "投屏播放" : "App播放";
        // Position arrives in milliseconds and is reported in whole seconds; -1 and 0 both become
        // 0 before the completion override below.
        int bookPlaySecond = currentPosition > 0 ? (int) (currentPosition / 1000) : 0;
        if (bookInfo != null) {
            String bookId = String.valueOf(bookInfo.getBookId());
            String bookName = bookInfo.getName();
            String classify = AudioStatistics.getColumnName(bookInfo.getColumn());
            String publishTime = bookInfo.getPutonTime();
            int ageMin = bookInfo.getAgeMin();
            int ageMax = bookInfo.getAgeMax();
            int ageExactMin = bookInfo.getExactAgeMin();
            int ageExactMax = bookInfo.getExactAgeMax();

            // getCurrentNode() is dereferenced without a null check here, unlike in
            // onAutoComplete, so a video type of 1 assumes the manager already holds a current
            // node.
            if (bookInfo.getVideoType() == 1) {
                //互动视频埋点
                //节点ID nodeId   是否末节点 isEndNode  选项数量
                int nodeId = InteractVideoManager.getInstance().getCurrentNode().getNodeId();
                boolean isEndNode = InteractVideoManager.getInstance().isLastNode();
                int optionCount = InteractVideoManager.getInstance().getCurrentNodeOptionCount();

                // Interactive reports need a real node and at least one option; a node id of 0 or
                // an option count of 0 drops the event without clearing isLeboConnected.
                if (bookId == null || bookName == null || optionCount == 0 || nodeId == 0) {
                    return;
                }
                SensorsTracker.getInstance().trackInteractionPlay(bookId, bookName, classify, ageMin, ageMax, ageExactMin,
                        ageExactMax, publishTime, playType, nodeId, isEndNode, playSecond, optionCount, isLeboConnected);

                // The cast flag is cleared after each report, so it only marks the one playback
                // session it was set for.
                isLeboConnected = false;
            } else {
                //讲读版或儿童故事

                if (currentViewType == 1) {
                    bookReader = "讲读版";
                } else if (currentViewType == 2) {
                    bookReader = "故事版";
                }

                int playPercent = 0;
                int bookDuration = 0;
                if (bookInfo.getAudioVideos() != null && !bookInfo.getAudioVideos().isEmpty()) {
                    int size = bookInfo.getAudioVideos().size();
                    if (size == 1) {
                        AudioVideosBean audioVideos = bookInfo.getAudioVideos().get(0);
                        if (audioVideos != null) {
                            // Duration is stored as a string; a non-numeric value throws
                            // NumberFormatException here. Empty means an unknown length of 0,
                            // which leaves playPercent at 0.
                            bookDuration = StringUtils.isEmpty(audioVideos.getDuration()) ? 0 : Integer.parseInt(audioVideos.getDuration());
                        }
                    } else if (size >= 2) {
                        for (AudioVideosBean audioVideos : bookInfo.getAudioVideos()) {
                            if (audioVideos != null && currentViewType == audioVideos.getViewerType()
                                    && !StringUtils.isEmpty(audioVideos.getDuration())) {
                                bookDuration = Integer.parseInt(audioVideos.getDuration());
                                break;
                            }
                        }

                    }
                }

                if (bookDuration > 0) {
                    // Integer percent of the book's length: 90 s played of a 120 s duration gives
                    // 90 * 100 / 120 = 75.
                    playPercent = bookPlaySecond * 100 / bookDuration;
                }

                // A currentPosition of -1 is the "finished" marker passed from onAutoComplete, so
                // it forces 100% and the full duration regardless of the computed percent.
                if (currentPosition == -1) {
                    playPercent = 100;
                    bookPlaySecond = bookDuration;
                }


                // Positions past the listed duration (e.g. 130 s of 120 s gives 108) are capped to
                // 100% and the duration itself.
                if (playPercent > 100) {
                    playPercent = 100;
                    bookPlaySecond = bookDuration;
                }

                if (bookId == null || bookName == null) {
                    return;
                }

                SensorsTracker.getInstance().trackBookMediaPlay(bookId, bookName, classify, ageMin,
                        ageMax, ageExactMin, ageExactMax, publishTime, bookReader, playType, bookDuration, bookPlaySecond,
                        playSecond, mediaType, playPercent, isLeboConnected);
                isLeboConnected = false;
            }
        }

    }

    private void resetBrightness() {
        WindowManager.LayoutParams layoutParams = displayController.getActivity().getWindow()
                .getAttributes();
        // Hands brightness back to the system setting after fullscreen gesture changes.
        layoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        displayController.getActivity().getWindow().setAttributes(layoutParams);
    }

}
