/*
 * Drives a line-by-line dubbing screen: it downloads a silent video, an optional background track
 * and one reference clip per line, then lets the user record each line against the video and mixes
 * everything with FFmpeg. init parses the intent data, wires the list, snap helper and video
 * surface callbacks, and starts the group download; onDownloadCompleted then muxes the video with
 * the background track and prepares the looping player. Recording goes through a permission check,
 * a cue sound, a countdown timer sized to the line, and the recorder listener, which stores each
 * finished file in records by line index. Submitting chains three asynchronous FFmpeg jobs and a
 * one-second extra recording before handing the result to the preview step through the display
 * controller.
 */
package com.calsazo.calsazo.presenter.dub;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.target.GroupBuilderTarget;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.ruffian.library.widget.RTextView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.tencent.stat.StatService;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.adapter.DubRecordEditorAdapter;
import com.calsazo.calsazo.lib.AudioPlayManager;
import com.calsazo.calsazo.lib.AudioRecordManager;
import com.calsazo.calsazo.listener.DownloadEventListener;
import com.calsazo.calsazo.listener.DownloadFileListener;
import com.calsazo.calsazo.model.bean.dub.DubIntentBean;
import com.calsazo.calsazo.model.bean.dub.DubRecordEditorBean;
import com.calsazo.calsazo.model.bean.event.DubPreVideoSavedEvent;
import com.calsazo.calsazo.model.bean.event.DubRerecordEvent;
import com.calsazo.calsazo.presenter.BasePresenter;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.CustomDialog;
import com.calsazo.calsazo.util.ItemSnapHelper;
import com.calsazo.calsazo.util.JsonUtil;
import com.calsazo.calsazo.util.LogUtil;
import com.calsazo.calsazo.util.PermissionDialogUtils;
import com.calsazo.calsazo.util.SensorsTracker;
import com.calsazo.calsazo.util.SmoothScroller;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.VideoListView;
import com.calsazo.calsazo.widget.ControlScrollManager;
import com.calsazo.calsazo.widget.DubSimpleVideoPlayer;
import com.zlw.main.recorderlib.recorder.RecordHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class DubRecordEditorPresenter extends BasePresenter {
    private VideoListView mView;
    private SmoothScroller scroller;
    private ItemSnapHelper snapHelper;
    /**
     * Script lines from the intent data, in display order; every position index used by the
     * player, timer and mixer indexes into this list.
     */
    private List<DubRecordEditorBean.LinesListBean> mData = new ArrayList<>();
    private List<DubRecordEditorBean.RoleAudioListBean> audioList = new ArrayList<>();
    private DubRecordEditorAdapter adapter;
    /**
     * The countdown that ends a recording; replaced on every startTime call so only the latest one
     * can be cancelled by stopTime.
     */
    private RecordCountDownTimer mCountDownTime;
    /**
     * Index of the line being recorded; onFileReady stores the finished file under this key.
     */
    private int currentRecordPosition = 0;
    /**
     * Index of the line last played; prepareVideoPlayer restarts from it and onItemClick ignores
     * taps on it.
     */
    private int currentPlayPosition = 0;
    private String videoUrl = "";
    /**
     * Prefix turned onto downloaded and generated paths so the players get a file URI;
     * mixBgmAndRecords strips it again before passing paths to FFmpeg.
     */
    private String fileType = "file://";
    /**
     * The three lists below are only appended to, so each call to the getters that fill them adds
     * a full new set of entries.
     */
    private List<String> downloadUrlList = new ArrayList<>();
    private List<String> soundPathList = new ArrayList<>();
    private List<String> downloadFileNameList = new ArrayList<>();
    /**
     * Recorded file per line, keyed by line index; submitting requires one entry per line, which
     * makes the keys 0..size-1.
     */
    private SparseArray<String> records = new SparseArray<>();
    private boolean isRecording = false;
    /**
     * Set once the final video is muxed; it switches startRecording to a one-second recording
     * saved as noiseAudioUrl and makes the timer skip progress updates.
     */
    private boolean readyToJump = false;
    /**
     * Set by pause when a recording is cut off, so onFileReady resets the progress bar instead of
     * saving the partial file.
     */
    private boolean isRecordCancel = false;
    /**
     * Cleared when the preview step is opened so the next resume re-prepares the video player.
     */
    private boolean isFirstResume = true;
    /**
     * True until the video surface has first updated; while true, playback only starts the video
     * and audio starts later from the surface callback.
     */
    private boolean isNeedWaitVideoPrepare = true;
    private String preVideoPath;
    private String noiseAudioUrl;
    private ProgressBar currentProgressBar;
    private String noSoundVideoUrl;
    private CustomDialog downloadingDialog;
    CustomDialog downloadErrorDialog;
    CustomDialog cancelConfirm;
    private boolean isPause = false;
    private DubRecordEditorBean dubRecordEditorBean;
    private int dubId;
    private String sensorTitle = "";
    private boolean isUploadedSensor;
    private RTextView currentRtvRecordPlay;
    /**
     * Marks that the next recording must first play the cue sound; the audio listener clears it
     * and re-enters the permission check to start recording.
     */
    private boolean isRecordClick = false;
    private String bgmUrl = "";
    /**
     * Whether a background track URL exists; it decides whether a second download entry is queued
     * and where per-line clips start in the completed task list.
     */
    private boolean hasBgm;

    private String sensorPageName;

    public DubRecordEditorPresenter(DisplayController displayController, VideoListView videoListView) {
        super(displayController);
        this.mView = videoListView;
        sensorPageName = getDisplayController().getString2(R.string.page_name_dub_record);
    }

    /**
     * Seeks the video to the line start and, once the video is prepared, plays that line's
     * reference clip; before that it only starts the video and the surface callback replays this
     * position later. Positions past the downloaded clips are ignored.
     */
    private void playSoundAndVideoByPosition(int position) {
        if (soundPathList == null || (soundPathList.size() <= position))
            return;
        currentPlayPosition = position;

        // Start positions are seconds; the seek target is milliseconds with a floor of 1, so 0 s
        // seeks to 1 ms and 3.2 s seeks to 3200 ms.
        mView.getVideoPlayer().seekTo((long) ((mData.get(position).getStartPosition() * 1000) > 1 ? mData.get(position).getStartPosition() * 1000 : 1));

        if (!isNeedWaitVideoPrepare) {
            AudioPlayManager.INSTANCE.playByUrl(soundPathList.get(position));

        } else {
            if (!mView.getVideoPlayer().getGSYVideoManager().isPlaying()) {
                mView.getVideoPlayer().getGSYVideoManager().start();
            }
        }
    }

    /**
     * Pauses the video, seeks it to the line start and plays the user's own recording for that
     * line; the caller has already checked that a recording exists.
     */
    private void playRecordAndVideoByPosition(int position) {
        mView.getVideoPlayer().onVideoPause();
        if (soundPathList == null || (soundPathList.size() <= position))
            return;

        mView.getVideoPlayer().seekTo((long) ((mData.get(position).getStartPosition() * 1000) > 1 ? mData.get(position).getStartPosition() * 1000 : 1));

        AudioPlayManager.INSTANCE.playByUrl(records.get(position));
    }

    /**
     * Turns on accurate seeking for the shared player so seeks land on each line's start time.
     */
    private void initVideoPlayer() {
        List<VideoOptionModel> videoOptionModelList = new ArrayList<>();

        VideoOptionModel videoOptionModel =
                new VideoOptionModel(4, "enable-accurate-seek", 1);
        videoOptionModelList.add(videoOptionModel);

        GSYVideoManager.instance().setOptionModelList(videoOptionModelList);
    }

    @Override
    public void init(Intent intent) {
        // Event bus registration lets the two onEventMainThread handlers below receive save and
        // re-record events.
        registerEventBus();
        initDownloadingDialog();
        // Listeners are installed before any data or downloads exist, because later steps rely on
        // their callbacks to advance.
        initAudioListener();
        initVideoPlayer();
        initRecord();
        dubId = intent.getIntExtra("dubId", 0);
        // Parsed only for the title sent to analytics; initData parses the same extra again for
        // the real state.
        DubRecordEditorBean sensorBean = JsonUtil.fromJson(intent.getStringExtra("data"), DubRecordEditorBean.class);
        if (sensorBean != null) {
            sensorTitle = sensorBean.getDub().getName();
        }
        // Registers the activity with Aria so group-download progress, completion and failure
        // reach this screen.
        Aria.download(getDisplayController().getBaseActivity()).register();
        snapHelper = new ItemSnapHelper();
        snapHelper.attachToRecyclerView(mView.getRecyclerView());
        // A fling snaps to one line, selects it in the adapter and plays it; positions past the
        // data are only selected.
        snapHelper.setOnItemFlingListener(new ItemSnapHelper.OnItemFlingListener() {
            @Override
            public void onItemFling(int currentPosition) {
                adapter.setSelectedPosition(currentPosition);
                if (currentPosition >= mData.size())
                    return;
                playSoundAndVideoByPosition(currentPosition);
            }
        });

        adapter = new DubRecordEditorAdapter(getDisplayController().getContext());
        scroller = new SmoothScroller(getDisplayController().getContext());
        mView.getRecyclerView().setAdapter(adapter);
        mView.getRecyclerView().setLayoutManager(new ControlScrollManager(getDisplayController().getContext()));
        // Fires when the video surface updates; the first update after preparation, unless the
        // screen is paused, clears the waiting flag and plays the current line with its audio.
        mView.getVideoPlayer().setOnSurfaceUpdated(new DubSimpleVideoPlayer.SurfaceUpdateListener() {
            @Override
            public void onSurfaceUpdated2() {
                if (isNeedWaitVideoPrepare) {
                    if (isPause) {
                        return;
                    }
                    isNeedWaitVideoPrepare = false;
                    playSoundAndVideoByPosition(currentPlayPosition);
                }
            }

        });
        initData(intent);
    }

    /**
     * Copies lines and role audio from the intent JSON, picks the background track, shows the
     * title, then starts downloading; on unparsable data the screen closes at once.
     */
    private void initData(Intent intent) {
        dubRecordEditorBean = JsonUtil.fromJson(intent.getStringExtra("data"), DubRecordEditorBean.class);
        if (dubRecordEditorBean == null) {
            ToastUtil.show("数据错误请重试");
            close(true);
            return;
        }
        if (dubRecordEditorBean != null && dubRecordEditorBean.getRoleAudioList() != null && dubRecordEditorBean.getRoleAudioList().size() != 0) {
            audioList.clear();
            audioList.addAll(dubRecordEditorBean.getRoleAudioList());
        }
        if (dubRecordEditorBean != null && dubRecordEditorBean.getLinesList() != null && dubRecordEditorBean.getLinesList().size() != 0) {
            mData.clear();
            mData.addAll(dubRecordEditorBean.getLinesList());
        }
        videoUrl = dubRecordEditorBean.getDub().getPureVideoUrl();
        // Uses the regular background track when present, otherwise the muted variant; if both are
        // empty hasBgm becomes false and no track is downloaded.
        bgmUrl = StringUtils.isEmpty(dubRecordEditorBean.getDub().getBgAudioUrl())? dubRecordEditorBean.getDub().getBgMuteAudioUrl(): dubRecordEditorBean.getDub().getBgAudioUrl();
        LogUtil.debug("web bgm: " + bgmUrl);
        hasBgm = !StringUtils.isEmpty(bgmUrl);
        mView.showTitle(dubRecordEditorBean.getDub().getName());
        tryToDownloadVideoAndAudioRes();
        // The adapter gets the same list instance that the player and mixer index into.
        adapter.setLines(mData);
    }

    /**
     * Both handlers close any open dialog when another screen reports that the preview was saved
     * or that a re-record was chosen.
     */
    public void onEventMainThread(DubPreVideoSavedEvent event) {
        if (getDisplayController() != null && getDisplayController().isDialogShowing()) {
            getDisplayController().hideDialogs();
        }
    }

    public void onEventMainThread(DubRerecordEvent event) {
        if (getDisplayController() != null && getDisplayController().isDialogShowing()) {
            getDisplayController().hideDialogs();
        }
    }

    /**
     * Installed only after the download completes, so taps cannot reach players or recorders
     * before the files exist.
     */
    private void initAdapterClickListener() {
        adapter.setListener(new DubRecordEditorAdapter.RecordActionListener() {
            @Override
            public void onRolePlayClick(int position, String path) {//角色音频播放
                if (isRecording)
                    return;
                if (adapter.getSelectedPosition() == position) {
                    playSoundAndVideoByPosition(position);
                }
                scroller.setTargetPosition(position);
                mView.getRecyclerView().getLayoutManager().startSmoothScroll(scroller);
            }

            @Override
            public void onRecordPlayClick(int position, String path) {//我的录音播放
                if (isRecording)//正在录音
                    return;
                // Plays back only lines that have a stored recording.
                if (!StringUtils.isEmpty(records.get(position))) {
                    playRecordAndVideoByPosition(position);
                } else {//该句无法播放录音
                    ToastUtil.show("sth wrong");
                }
            }

            @Override
            public void onRecordClick(int position, ProgressBar pb, RTextView rtvRecordPlay) {
                if (isRecording) {//正在录音不可以点
                    return;
                }
                // Stores the tapped line, its progress bar and play button for the timer and
                // recorder callbacks, and mutes the video so the reference audio does not run
                // under the recording.
                isRecordClick = true;
                currentRtvRecordPlay = rtvRecordPlay;
                GSYVideoManager.instance().setNeedMute(true);
                currentRecordPosition = position;
                currentProgressBar = pb;
                startRecordAndPermission();
            }

            @Override
            public void onSubmit() {//大功告成
                if (isRecording) {//正在录音不可以点
                    return;
                }
                // Mixing needs one recording per line, for example 5 of 5; with 4 of 5 only a hint
                // is shown.
                if (records.size() == mData.size()) {
                    uploadCompleteStatEvent();
                    showDownloadDialogWithContent("配音合成中,请稍等");
                    mixBgmAndRecords();
                    SensorsTracker.getInstance().trackFuncButtonTap(sensorPageName, sensorTitle, "亲子配音_完成", "完成");
                } else {
                    ToastUtil.show("需要完成全部配音哦");
                }


            }

            @Override
            public void onItemClick(int position) {//点击切换句子
                if (isRecording) {//正在录音不可以点
                    return;
                }
                // Tapping the current line does nothing; other lines scroll into place, and the
                // snap helper then plays them.
                if (position == currentPlayPosition)
                    return;
                scroller.setTargetPosition(position);
                mView.getRecyclerView().getLayoutManager().startSmoothScroll(scroller);
            }
        });
    }

    /**
     * Sends a custom key-value event with empty properties to the analytics service when submit
     * succeeds.
     */
    private void uploadCompleteStatEvent() {
        Properties properties = new Properties();
        StatService.trackCustomKVEvent(getDisplayController().getContext(), "dub_complete_click", properties);
    }

    /**
     * Without storage permission it shows an explanation and requests it with code 104, and
     * onRequestPermissionsResult repeats the download; with permission it clears the cache folder
     * and starts one Aria group task.
     */
    final void tryToDownloadVideoAndAudioRes() {
        if (ContextCompat.checkSelfPermission(getDisplayController().getBaseActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            PermissionDialogUtils.showPermissionTip(getDisplayController().getContext(),"为了实现配音功能App将申请设备的“存储空间访问”和“麦克风使用”权限，您通过麦克风录音后的音频信息将暂时保存在设备的存储空间。",
                    () -> ActivityCompat.requestPermissions(getDisplayController().getBaseActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 104));
        } else {
            // Old files are removed first so the fixed file names below do not pick up earlier
            // downloads.
            clearCache();
            Aria.download(getDisplayController().getBaseActivity())
                    .loadGroup(getDownloadUrlList())
                    .setDirPath(getCachePath())
                    .ignoreFilePathOccupy()
                    .setSubFileName(getDownloadFileNameList())
                    .unknownSize()
                    .create();
        }
    }

    /**
     * Task order matches getDownloadUrlList: index 0 is the video, index 1 the background track
     * when hasBgm is set, then one clip per line.
     */
    public void onDownloadCompleted(List<DownloadEntity> taskList) {
        initAdapterClickListener();
        noSoundVideoUrl = taskList.get(0).getFilePath();
        videoUrl = fileType + noSoundVideoUrl;
        bgmUrl = fileType + taskList.get(1).getFilePath();

        // With a background track the per-line clips start at index 2, otherwise at 1; for 3 lines
        // with background the indexes are 2, 3 and 4.
        for (int i = (hasBgm ? 2 : 1); i < taskList.size(); i++) {
            soundPathList.add(fileType + taskList.get(i).getFilePath());
        }

        if (hasBgm) {
            // The silent video is first muxed with the BGM, and the player is prepared once
            // FFmpeg finishes.
            getComplexVideo(taskList.get(1).getFilePath(), taskList.get(0).getFilePath());
        } else {//No BGM
            ToastUtil.show("BGM音频尚未上传完毕");
            prepareVideoPlayer();
        }
    }

    /**
     * Updates the percentage only while the dialog is already open, so progress never reopens a
     * dismissed dialog.
     */
    public void onDownloadingProgress(int loadedSize) {
        if (downloadingDialog != null && downloadingDialog.isShowing())
            showDownloadDialogWithContent("正在下载:" + loadedSize + "%");
    }

    public void onDownloadFailed() {
        initDownloadErrorDialog();
    }

    /**
     * Opens the shared blocking dialog if it is hidden and replaces its message text.
     */
    private void showDownloadDialogWithContent(String text) {
        if (downloadingDialog != null && !downloadingDialog.isShowing()) {
            downloadingDialog.show();
        }
        downloadingDialog.setText(R.id.rtvContent, text);
    }

    private void dismissDownloadDialog() {
        if (downloadingDialog != null && downloadingDialog.isShowing()) {
            downloadingDialog.dismiss();
        }
    }

    /**
     * Deletes the files directly inside the cache folder; subfolders are not walked.
     */
    private void clearCache() {
        File cache = new File(getCachePath());
        if (cache.exists()) {
            File[] files = cache.listFiles();
            for (File f : files) {
                LogUtil.debug("缓存清理:" + f.delete());
            }
        }
    }

    /**
     * Uses a recordCache subfolder of the external cache directory, creating it when needed; if
     * creation fails, the external cache directory itself is used.
     */
    private String getCachePath() {
        File path = new File(getDisplayController().getContext().getExternalCacheDir().getPath() + "/recordCache");
        LogUtil.debug(getDisplayController().getContext().getExternalCacheDir().getPath());
        if (!path.exists()) {
            if (path.mkdir()) {
                return getDisplayController().getContext().getExternalCacheDir().getPath() + "/recordCache";
            } else {
                return getDisplayController().getContext().getExternalCacheDir().getPath();
            }
        } else {
            return getDisplayController().getContext().getExternalCacheDir().getPath() + "/recordCache";
        }
    }

    /**
     * Builds the download URLs in the order the completion handler expects: video, optional
     * background track, then each line's clip. Any line without a clip URL closes the screen.
     */
    private List<String> getDownloadUrlList() {
        downloadUrlList.add(videoUrl);
        if (hasBgm)
            downloadUrlList.add(bgmUrl);
        for (DubRecordEditorBean.LinesListBean bean : mData) {
            if (StringUtils.isEmpty(bean.getAudioUrl())) {
                toastErrorAndClose();
                return null;
            }
            downloadUrlList.add(bean.getAudioUrl());
        }
        return downloadUrlList;
    }

    private void toastErrorAndClose() {
        ToastUtil.show("该视频资源正在上传中,请稍后再试");
        close(true);
    }

    /**
     * File names parallel the URL list so each download lands under a fixed name: video.mp4,
     * optional bgm.mp3, then one name per line from the format resource with the line index.
     */
    private List<String> getDownloadFileNameList() {

        downloadFileNameList.add("video.mp4");
        if (hasBgm)
            downloadFileNameList.add("bgm.mp3");
        for (int i = 0; i < mData.size(); i++) {
            downloadFileNameList.add(String.format(getDisplayController().getString2(R.string.file_name_mp3), i));
        }
        return downloadFileNameList;
    }

    /**
     * Code 104 comes from the storage request before downloading and repeats the download on
     * grant; code 109 comes from the recording request and restarts the recording flow on grant.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 104) {
            // Only the first requested permission's result is checked.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                clearCache();
                Aria.download(getDisplayController().getBaseActivity())
                        .loadGroup(getDownloadUrlList())
                        .setDirPath(getCachePath())
                        .ignoreFilePathOccupy()
                        .setSubFileName(getDownloadFileNameList())
                        .unknownSize()
                        .create();
            } else {
                getDisplayController().hideDialogs();
                ToastUtil.show("请允许星光书屋读写文件和录音，否则无法使用录音功能！");
            }
        } else if (requestCode == 109) {//录音
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startRecordAndPermission();
            } else {
                ToastUtil.show("请允许星光书屋读写文件和录音，否则无法使用录音功能！");
            }
        }
    }

    /**
     * 跳转至预览界面
     */
    private void showPreVideoActivity() {
        // Packs the preview video, the recordings, the lines, the extra noise recording and the
        // page name for the next step.
        DubIntentBean dubIntentBean = new DubIntentBean();
        dubIntentBean.setPreVideoPath(preVideoPath);
        dubIntentBean.setRecordList(records);
        List<String> recordsArray = new ArrayList<>();
        // Reads recordings by index 0..size-1; this matches the keys because submit only proceeds
        // when every line has one.
        for (int i = 0; i < records.size(); i++) {
            recordsArray.add(records.get(i));
        }
        dubIntentBean.setRecordArray(recordsArray);
        dubIntentBean.setRoleLineList(mData);
        dubIntentBean.setNoiseAudioUrl(noiseAudioUrl);
        dubIntentBean.setDubId(dubId);
        dubIntentBean.setName(sensorPageName);
        // Both flags make the video player get set up again from the current line when this screen
        // resumes.
        isFirstResume = false;
        isNeedWaitVideoPrepare = true;
        getDisplayController().showHint(dubIntentBean.toString());
    }

    /**
     * Reacts to the shared audio player; pause removes this listener and resume installs it again.
     */
    private void initAudioListener() {
        AudioPlayManager.INSTANCE.setPlayListener(new DownloadEventListener() {
            @Override
            public void onStart() {
                // When a record tap is pending, the flag is cleared and the permission check runs
                // again; with the flag clear, prepareRecording goes straight to startRecording.
                if (isRecordClick) {
                    isRecordClick = false;
                    startRecordAndPermission();
                } else {
                    // For normal playback, the video is paused while the clip starts and any mute
                    // set by a record tap is lifted.
                    mView.getVideoPlayer().onVideoPause();

                    if (GSYVideoManager.instance().isNeedMute()) {
                        GSYVideoManager.instance().setNeedMute(false);
                    }
                }
            }

            @Override
            public void onPause() {
                if (isRecordClick) {
                    return;
                }
                if (isRecording) {
                    AudioPlayManager.INSTANCE.stop();
                } else {
                    if (isNeedWaitVideoPrepare) {
                        AudioPlayManager.INSTANCE.stop();
                    }
                    if (!mView.getVideoPlayer().getGSYVideoManager().isPlaying()) {
                        mView.getVideoPlayer().getGSYVideoManager().start();
                    }
                    LogUtil.debug("audio start");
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
     * Stops any playing audio, then checks microphone and storage permission; when both are
     * granted recording is prepared, otherwise a tip is shown and both are requested with code
     * 109.
     */
    public void startRecordAndPermission() {
        if (AudioPlayManager.INSTANCE.isPlaying()) {
            AudioPlayManager.INSTANCE.stop();
        }
        // The runtime check is done from API 23 on. On older versions recording starts
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getDisplayController().getBaseActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(getDisplayController().getBaseActivity(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                prepareRecording();
            } else {
                PermissionDialogUtils.showPermissionTip(getDisplayController().getContext(),
                        "为了实现配音功能App将申请设备的“存储空间访问”和“麦克风使用”权限，您通过麦克风录音后的音频信息将暂时保存在设备的存储空间。",
                        () -> ActivityCompat.requestPermissions(getDisplayController().getBaseActivity(),
                                new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                109));

            }
        } else {
            prepareRecording();
        }
    }

    /**
     * A pending record tap plays the bundled cue sound first; otherwise recording starts right
     * away.
     */
    public void prepareRecording() {
        if (AudioPlayManager.INSTANCE.isPlaying()) {
            AudioPlayManager.INSTANCE.stop();
        }
        if (isRecordClick) {
            AudioPlayManager.INSTANCE.playByLocalUrlRes(R.raw.dub_pre_voice);
        } else {
            startRecording();
        }
    }

    /**
     * With the screen's dialog state true, a noise take runs a 1000 ms timer, while a line take
     * seeks the video to the line start, plays it and times the line's duration, for example 4.5 s
     * giving 4500 ms. The screen is then kept on.
     */
    private void startRecording() {
        if (getDisplayController().isDialogShowing()) {
            if (readyToJump) {
                startTime(1000);
            } else {
                mView.getVideoPlayer().seekTo((long) (mData.get(currentRecordPosition).getStartPosition() * 1000 > 1 ? mData.get(currentRecordPosition).getStartPosition() * 1000 : 1));
                if (!mView.getVideoPlayer().getGSYVideoManager().isPlaying()) {
                    mView.getVideoPlayer().getGSYVideoManager().start();
                }
                startTime((long) (mData.get(currentRecordPosition).getDuration() * 1000));
            }
            getDisplayController().getBaseActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        com.zlw.main.recorderlib.b.a().a(readyToJump ? "noise" : currentRecordPosition + "");
        // Locks list scrolling and disables the play button of the line being recorded.
        setRecording(true);
        if (currentRtvRecordPlay != null) {
            currentRtvRecordPlay.setEnabled(!isRecording);
        }
    }

    /**
     * Only acts while the recorder reports RECORDING, so a second call does nothing; the timer is
     * cancelled first so it cannot call back into this method.
     */
    private void stopRecording() {
        if (com.zlw.main.recorderlib.b.a().g() == RecordHelper.RecordState.RECORDING) {
            if (getDisplayController().isDialogShowing()) {
                stopTime();
            }
            com.zlw.main.recorderlib.b.a().c();
            setRecording(false);
        }
    }

    /**
     * Ticks every 20 ms; each tick moves the progress bar by elapsed milliseconds.
     */
    public void startTime(long totalTime) {
        mCountDownTime = new RecordCountDownTimer(totalTime, 20);
        mCountDownTime.start();
    }

    public void stopTime() {
        if (mCountDownTime != null) {
            mCountDownTime.cancel();
        }
    }

    /**
     * Loads the current videoUrl, loops it and starts from the current line, so the same line
     * keeps playing after preparation and after returning from the preview.
     */
    private void prepareVideoPlayer() {
        mView.getVideoPlayer().setUp(videoUrl, false, "");
        mView.getVideoPlayer().setLooping(true);
        // Same seconds-to-milliseconds rule as the other seeks, with a floor of 1 ms.
        mView.getVideoPlayer().setSeekOnStart((long) ((mData.get(currentPlayPosition).getStartPosition() * 1000) > 1 ? mData.get(currentPlayPosition).getStartPosition() * 1000 : 1));
        mView.getVideoPlayer().startPlayLogic();
        playSoundAndVideoByPosition(currentPlayPosition);
    }

    /**
     * 合成无声视频和bgm
     */
    public void getComplexVideo(String bgm, String addTo) {
        // The output sits next to the input, for example /cache/video.mp4 becomes
        // /cache/video_with_complexaudio.mp4; -y lets a rerun overwrite it.
        showDownloadDialogWithContent("正在处理视频,请稍候");
        String outPut = addTo.substring(0, addTo.lastIndexOf(".mp4")) + "_with_complexaudio.mp4";

        StringBuilder cmd = new StringBuilder();
        cmd.append(" -y ");
        cmd.append("-i ");
        cmd.append(addTo);
        cmd.append(" -i ");
        cmd.append(bgm);
        // With "-c copy" the streams are muxed without re-encoding. On a nonzero return code the
        // dialog is closed and the silent video is played.
        cmd.append(" -c");
        cmd.append(" copy ");
        cmd.append(outPut);

        LogUtil.debug("bgm: " + bgm + "  ???  " + cmd.toString());
        FFmpeg.executeAsync(cmd.toString(), new ExecuteCallback() {
            @Override
            public void apply(long executionId, int returnCode) {
                // A successful mux switches videoUrl to the merged file; either way the player is
                // prepared, so the screen stays usable.
                if (returnCode == 0) {
                    videoUrl = fileType + outPut;
                    LogUtil.debug("------->finished=====" + videoUrl);
                    //显示播放
                    dismissDownloadDialog();
                    prepareVideoPlayer();
                } else {
                    dismissDownloadDialog();
                    ToastUtil.show("视频处理失败");
                    prepareVideoPlayer();
                }
            }
        });
    }

    /**
     * 合成bgm and records
     */
    private void mixBgmAndRecords() {
        // First of three chained FFmpeg steps: mix the recordings over the background track, raise
        // the volume, then mux into the video.
        String bgmPath = bgmUrl.replace(fileType, "");

        StringBuffer cmd = new StringBuffer(" -y ");

        cmd.append("-i " + bgmPath);

        StringBuffer filterCmd = new StringBuffer(" -filter_complex ");
        StringBuffer mixCmd = new StringBuffer("[0]");
        // For each recording i, input i+1 is delayed by its line start on both channels: a line at
        // 2.5 s gives [i+1]adelay=2500|2500[aud(i+1)];.
        for (int i = 0; i < records.size(); i++) {
            cmd.append(" -i " + records.get(i).replace(fileType, ""));
            int delay_ms = (int) (mData.get(i).getStartPosition() * 1000);
            filterCmd.append("[" + (i + 1) + "]adelay=" + delay_ms + "|" + delay_ms + "[aud" + (i + 1) + "];");
            mixCmd.append("[aud" + (i + 1) + "]");
        }
        // The mix label lists the track plus every delayed recording; with 2 recordings the filter
        // ends [0][aud1][aud2]amix=3, mixing 3 inputs.
        cmd.append(filterCmd.append(mixCmd.append("amix=" + (records.size() + 1))));
        // Derived from the track path without separator: /cache/bgm.mp3 becomes
        // /cache/bgmpreview.mp3.
        String preViewPath = bgmPath.substring(0, bgmPath.lastIndexOf(".")) + "preview.mp3";

        cmd.append(" -c:v copy " + preViewPath);

        FFmpeg.executeAsync(cmd.toString(), new ExecuteCallback() {
            @Override
            public void apply(long executionId, int returnCode) {
                if (returnCode == 0) {
                    turnUpVolume(preViewPath);
                } else {
                    dismissDownloadDialog();
                    ToastUtil.show("配音合成失败,请重试");
                }
            }
        });

    }

    /**
     * Gain for the volume filter: a missing params object or type 0 gives 15dB; type 1 appends dB
     * to the factor, so 6.0 gives 6.0dB; any other type passes the factor as a plain multiplier
     * such as 1.5.
     */
    private String getVideoVolume(){
        if(dubRecordEditorBean!=null && dubRecordEditorBean.getParams()!=null && dubRecordEditorBean.getParams().getIncrVolType()!=0){
            if(dubRecordEditorBean.getParams().getIncrVolType()==1){
                return dubRecordEditorBean.getParams().getIncrVolFactor()+"dB";
            }else{
                return Double.toString(dubRecordEditorBean.getParams().getIncrVolFactor());
            }
        }else{
            return "15dB";
        }
    }

    /**
     * Applies getVideoVolume to the mixed audio and writes, for example, bgmpreview.mp3 to
     * bgmpreviewupVolume.mp4; on success the path is stored as a provisional preview and muxing
     * continues.
     */
    private void turnUpVolume(String preViewPath) {
        String outPut = preViewPath.substring(0, preViewPath.lastIndexOf(".")) + "upVolume.mp4";

        StringBuilder cmd = new StringBuilder();
        cmd.append(" -y ");
        cmd.append("-i ");
        cmd.append(preViewPath);
        cmd.append(" ");
        cmd.append("-filter "+"\"volume="+getVideoVolume()+"\" ");
        cmd.append(outPut);

        FFmpeg.executeAsync(cmd.toString(), new ExecuteCallback() {
            @Override
            public void apply(long executionId, int returnCode) {
                if (returnCode == 0) {
                    //init preVideoPath
                    preVideoPath = fileType + outPut;
                    //添加到视频中
                    addResultAudioToVideo(outPut, noSoundVideoUrl);
                } else {
                    dismissDownloadDialog();
                    ToastUtil.show("配音合成失败,请重试");
                }
            }
        });


    }

    /**
     * 视频和bgm合成
     */
    public void addResultAudioToVideo(String addFrom, String addTo) {
        // Writes, for example, /cache/video.mp4 to /cache/videofinal.mp4 by copying the silent
        // video and the mixed audio without re-encoding.
        String outPut = addTo.substring(0, addTo.lastIndexOf(".mp4")) + "final.mp4";

        StringBuilder cmd = new StringBuilder();
        cmd.append(" -y ");//if the output file already exists, we always overwrite it
        cmd.append("-i ");
        cmd.append(addTo);
        cmd.append(" -i ");
        cmd.append(addFrom);
        cmd.append(" -c");
        cmd.append(" copy ");
        cmd.append(outPut);

        FFmpeg.executeAsync(cmd.toString(), new ExecuteCallback() {
            @Override
            public void apply(long executionId, int returnCode) {
                // On success preVideoPath points at the final file and readyToJump turns the next
                // recording into the one-second noise take, after which onFileReady opens the
                // preview.
                if (returnCode == 0) {
                    //init preVideoPath
                    preVideoPath = fileType + outPut;
                    //show preVideoActivity
                    readyToJump = true;
                    startRecordAndPermission();
                } else {
                    dismissDownloadDialog();
                    ToastUtil.show("配音合成失败,请重试");
                }
            }
        });

    }

    /**
     * Built once in init and reused for permission, download and processing messages; it cannot be
     * dismissed by the user.
     */
    private void initDownloadingDialog() {
        downloadingDialog = new CustomDialog.CustomDialogBuilder(getDisplayController().getBaseActivity())
                .setContentLayout(R.layout.dialog_black_notice)
                .setCancelable(false)
                .setText(R.id.rtvContent, "正在申请必要权限")
                .create();
    }

    /**
     * Built anew on each download failure, with both buttons bound to handler objects that receive
     * this presenter.
     */
    private void initDownloadErrorDialog() {
        downloadErrorDialog = new CustomDialog.CustomDialogBuilder(getDisplayController().getBaseActivity())
                .setContentLayout(R.layout.dialog_download_fail)
                .setCancelable(false)
                .setOnClickListener(R.id.rtvCancel, new DubRecordEditorPresenterClosure2(this))
                .setOnClickListener(R.id.rtvOK, new DubRecordEditorPresenterClosure13(this))
                .create();
    }

    /**
     * Rebuilt on every non-forced close while recordings exist, relabelling both buttons to return
     * or keep dubbing.
     */
    private void initCancelConfirmDialog() {
        cancelConfirm = new CustomDialog.CustomDialogBuilder(getDisplayController().getBaseActivity())
                .setContentLayout(R.layout.dialog_download_fail)
                .setCancelable(false)
                .setText(R.id.tvContent, "您的配音作品还没生成，返回后就找不回来了哦！是否继续配音？")
                .setOnClickListener(R.id.rtvCancel, new DubRecordEditorPresenterClosure4(this))
                .setText(R.id.rtvCancel, "确认返回")
                .setOnClickListener(R.id.rtvOK, new DubRecordEditorPresenterClosure3(this))
                .setText(R.id.rtvOK, "继续配音")
                .create();
    }

    /**
     * Handles recorder callbacks; onFileReady decides whether a file is the noise take, a
     * cancelled take or a finished line.
     */
    private void initRecord() {
        AudioRecordManager.INSTANCE.setRecordListener(new DownloadFileListener() {
            @Override
            public void onFileReady(File file) {
                String recordPath = file.getAbsolutePath();
                if (mView.getVideoPlayer().getGSYVideoManager().isPlaying()) {
                    mView.getVideoPlayer().onVideoPause();
                }
                if (currentRtvRecordPlay != null) {
                    currentRtvRecordPlay.setEnabled(!isRecording);
                }
                // The noise take ends the submit chain: its path becomes noiseAudioUrl and the
                // preview step opens.
                if (readyToJump) {
                    readyToJump = false;
                    noiseAudioUrl = recordPath;
                    dismissDownloadDialog();
                    showPreVideoActivity();
                } else {
                    if (isRecordCancel) {
                        // A take cut off by pause resets the bar and is dropped, and the flag is
                        // cleared for the next take.
                        currentProgressBar.setProgress(0);
                        isRecordCancel = false;
                    } else {
                        //录音完成
                        records.put(currentRecordPosition, recordPath);
                        adapter.setRecordPath(currentRecordPosition, recordPath);
                        LogUtil.debug("record finish, path: " + recordPath);
                    }
                }
            }

            @Override
            public void onRecordError() {
                // On error or stop, scrolling is unlocked and the video paused so the screen is
                // ready for another take.
                setRecording(false);
                if (mView.getVideoPlayer().getGSYVideoManager().isPlaying()) {
                    mView.getVideoPlayer().onVideoPause();
                }
            }

            @Override
            public void onRecordStart() {
                getDisplayController().getBaseActivity().dismissLoadingDialog();
                if (AudioPlayManager.INSTANCE.isPlaying()) {
                    AudioPlayManager.INSTANCE.stop();
                }
            }

            @Override
            public void onRecordPause() {

            }

            @Override
            public void onRecordStop() {
                setRecording(false);
                if (mView.getVideoPlayer().getGSYVideoManager().isPlaying()) {
                    mView.getVideoPlayer().onVideoPause();
                }
            }
        });
    }

    /**
     * Stores the flag and locks or unlocks scrolling; the cast depends on init having installed a
     * ControlScrollManager.
     */
    private void setRecording(boolean isRecording) {
        this.isRecording = isRecording;
        if (isRecording) {
            ((ControlScrollManager) mView.getRecyclerView().getLayoutManager()).setScrollEnabled(false);
        } else {
            ((ControlScrollManager) mView.getRecyclerView().getLayoutManager()).setScrollEnabled(true);
        }
    }

    /**
     * A forced close hides dialogs at once; otherwise, with any recording made or one running, a
     * confirm dialog is shown instead, and with none the call repeats as forced.
     */
    public void close(boolean forceClose) {
        if (forceClose) {
            getDisplayController().hideDialogs();
        } else {
            if (adapter != null && (adapter.hasAnyRecord() || isRecording)) {//has records, show cancel confirm dialog instead
                initCancelConfirmDialog();
                cancelConfirm.show();
            } else {
                close(true);
            }
        }
    }

    @Override
    public void destroy() {
        // Stops audio and detaches this screen's surface, playback and recorder listeners from the
        // shared managers.
        super.destroy();
        if (AudioPlayManager.INSTANCE.isPlaying()) {
            AudioPlayManager.INSTANCE.stop();
        }
        if (mView.getVideoPlayer() != null)
            mView.getVideoPlayer().setOnSurfaceUpdated(null);
        AudioPlayManager.INSTANCE.setPlayListener(null);
        AudioRecordManager.INSTANCE.removeRecordListener();
    }

    @Override
    public void pause() {
        super.pause();
        if (AudioPlayManager.INSTANCE.isPlaying()) {
            AudioPlayManager.INSTANCE.stop();
        }
        if (mView.getVideoPlayer().getGSYVideoManager().isPlaying()) {
            mView.getVideoPlayer().onVideoPause();
        }
        if (isRecording) {
            isRecordCancel = true;
            stopRecording();
        }
        isPause = true;
        AudioPlayManager.INSTANCE.setPlayListener(null);
    }

    @Override
    public void resume() {
        super.resume();
        isPause = false;
        // Reinstalls the playback listener removed by pause, and after the preview step prepares
        // the video again from the current line.
        initAudioListener();
        if (!isFirstResume) {
            isFirstResume = true;
            prepareVideoPlayer();
        }
        if (!StringUtils.isEmpty(sensorTitle)) {
            SensorsTracker.getInstance().trackPageBrowse(sensorPageName, sensorTitle);
        }
    }

    /**
     * Drives one take's progress bar and ends the take when time runs out.
     */
    class RecordCountDownTimer extends CountDownTimer {
        long totalMillis;

        public RecordCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.totalMillis = millisInFuture;
        }

        @Override
        public void onTick(long l) {
            if (readyToJump)
                return;

            if (currentProgressBar != null) {
                // Progress is elapsed milliseconds: total 4500 and 3000 remaining gives 1500; the
                // noise take does not touch the bar.
                currentProgressBar.setProgress((int) (totalMillis - l));
            }
        }

        @Override
        public void onFinish() {
            LogUtil.debug("-----onfinish");
            // Timing out stops the recorder; the recorder's file callback then stores or hands on
            // the file, and a line take's bar goes back to 0.
            if (isRecording) {
                stopRecording();
            }
            if (readyToJump)
                return;
            if (currentProgressBar != null) {
                currentProgressBar.setProgress(0);
            }
        }
    }
}
