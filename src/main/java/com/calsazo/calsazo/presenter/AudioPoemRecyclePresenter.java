/*
 * Runs a poem audio screen with three audio paths and a recorder. The poem's own audio plays
 * through the shared service `control`, taken from SubjectPresenter in init. A 250-tick
 * ProgressTimer copies its position into the time bar. Other users' readings, and the user's own
 * reading, play on a local ExoPlayer. Which row shows as playing depends on currentData,
 * currentPos, lastPos, myPoemRead and isPlayingMyRead, which are shared by the click handlers, the
 * player listener and refreshData. Recording goes through recordManager and its listeners to
 * uploadAudio, then submitPoemRead, then refreshData. The constructor must run first, then
 * init(Intent), which creates `task`, the adapter and poemInfo; destroy releases the player.
 */
package com.calsazo.calsazo.presenter;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.squareup.picasso.Picasso;
import com.tencent.connect.share.QQShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.adapter.PoemReadListAdapter;
import com.calsazo.calsazo.aidl.PlayControl;
import com.calsazo.calsazo.aidl.Song;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.lib.db.DBController;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.RequestApi;
import com.calsazo.calsazo.model.bean.Poem;
import com.calsazo.calsazo.model.bean.PoemReadBean;
import com.calsazo.calsazo.model.bean.PoemReadListBean;
import com.calsazo.calsazo.model.bean.UpLoadInfo;
import com.calsazo.calsazo.model.bean.UserInfo;
import com.calsazo.calsazo.model.bean.event.RefreshStatusEvent;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.service.AppPreference;
import com.calsazo.calsazo.service.NotificationController;
import com.calsazo.calsazo.service.PlayServiceConnection;
import com.calsazo.calsazo.service.PlayStatusCallback;
import com.calsazo.calsazo.service.ProgressTimer;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.BitmapUtils;
import com.calsazo.calsazo.util.FileUtil;
import com.calsazo.calsazo.util.JsonUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.PermissionDialogUtils;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.TimeBarView;
import com.calsazo.calsazo.widget.BottomDialog2;
import com.calsazo.calsazo.widget.PublishShareDialog;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the PlayStatusCallback for the play service connection: init registers it with
 * setCallback, so startPlay, songCompleted and stopPlay arrive here and drive the progress timer
 * and play icon.
 */
public class AudioPoemRecyclePresenter extends BasePresenter implements PlayStatusCallback {
    /**
     * Rewind step in milliseconds, subtracted from the service position in rewind() and clamped at
     * 0.
     */
    public static final int DEFAULT_MS = 15000;
    /**
     * Forward step in milliseconds, added in forward() and clamped at the service duration.
     */
    public static final int DEFAULT_MS_LATELY = 15000;
    /**
     * The view this presenter writes into. Most writes are guarded by
     * displayController.isDialogShowing(), so updates that arrive while that check is false are
     * dropped.
     */
    private TimeBarView mView;
    private RequestApi model;
    /**
     * One builder and one formatter are reused by every updateProgress call. Util.getStringForTime
     * writes into this shared builder, so both must stay confined to the UI thread, where the
     * timer posts its work.
     */
    private StringBuilder formatBuilder;
    private Formatter formatter;
    private ScrubListener componentListener;
    /**
     * The poem on screen. It is parsed from the intent in init and replaced by playByPoemId and by
     * the login refresh. handler, handlerList and saveCoverToLocal dereference it without a null
     * check.
     */
    private Poem poemInfo;

    //media player
    private ProgressTimer task;
    /**
     * Timer that, while recording, counts ticks into countTime and pushes them to the view. It is
     * constructed with 20, against 250 for the progress timer `task`.
     */
    private ProgressTimer taskAnima;
    private AppPreference appPreference;
    private DBController dbController;
    /**
     * Static, so every instance shares one connection. It is read from SubjectPresenter in init,
     * and isConnected() tests it before each service call.
     */
    private static PlayServiceConnection sServiceConnection;
    private NotificationController playNotifyManager;
    /**
     * Audio URL for the poem itself. initData sets it from getPoemAudioUrl just before handler()
     * builds the Song from it.
     */
    private String playUrl;
    private Map<String, String> playListMapBookId;
    private Map<String, String> playListMapIndex;
    private Map<String, Poem> poemListMap;
    /**
     * Service control, taken from SubjectPresenter only when the connection exists. handler,
     * handlerList and stopPoem check it for null; other callers rely on isConnected() instead.
     */
    protected PlayControl control;
    /**
     * -1 means no poem id yet. initData, refreshData, loadMoreData and both submission paths
     * return early on -1.
     */
    private int audioId = -1;

    //load more
    private boolean isLastPage = false;
    /**
     * Backing list for the adapter. initData and refreshData replace its contents; loadMoreData
     * appends to it.
     */
    private List<PoemReadBean> mData;
    /**
     * Page size for getPoemReads. A page with fewer rows than this marks the last page.
     */
    private int limit = 7;
    /**
     * Number of pages loaded so far. loadMoreData requests offset currentPage * limit: after the
     * first load, 1 * 7 = 7; after one more page, 2 * 7 = 14.
     */
    private int currentPage = 1;
    /**
     * Built once in init and reused; nearly every callback dereferences it, so init must come
     * first.
     */
    private PoemReadListAdapter adapter = null;

    /**
     * currentPos is the index in currentData of the row tapped most recently; lastPos is the one
     * before it. -1 means none. refreshData resets both because indexes from the old list are no
     * longer valid.
     */
    private int currentPos = -1;
    private int lastPos = -1;

    //audio recorder
    private com.zlw.main.recorderlib.b recordManager = com.zlw.main.recorderlib.b.a();
    /**
     * Set by the recorder listeners. It is 0 after a STOP state, 1 after FINISH, and -1 after an
     * error or once consumed. The file callback uploads only when it is 1.
     */
    private int okCode = -1;
    private String myPoemUrl;
    /**
     * Length of the uploaded recording in whole seconds. uploadAudio fills it, and submitPoemData
     * refuses to resubmit while it is 0.
     */
    private int poemAudioLength = 0;
    /**
     * Tick count of the recording animation. stopAnimaUpdateTask resets it to 0.
     */
    private int countTime = 0;
    private boolean isRecording = false;
    /**
     * Set by stopRecording. When true, the file callback deletes the recording's directory instead
     * of uploading the file.
     */
    private boolean isNeedDeleted;
    /**
     * Set only when a submission fails with 401. A later login_success event then resubmits
     * through submitPoemData, which clears it first.
     */
    private boolean isNeedSubmit = false;

    //dialog
    private BottomDialog2 mDialog;
    private TextView tvContent;
    private TextView tvRight;
    /**
     * Which text set showDialog last applied: "1", "2" or "3".
     */
    String dialogType = "1";

    /**
     * Local player for reading rows and the user's own reading. It is separate from the service
     * `control` that plays the poem.
     */
    private SimpleExoPlayer mPlayer;
    /**
     * The user's own reading. It comes from poemInfo.getMyRead() or from a successful submission,
     * and is pushed to the adapter with setCurrentPoem.
     */
    private PoemReadBean myPoemRead;
    /**
     * True while mPlayer is playing myPoemRead rather than a list row. readItemClick uses it to
     * decide whether tapping the same row replays or stops.
     */
    private boolean isPlayingMyRead = false;
    /**
     * The list passed in by the last row click. The player listener, myReadItemClick and stopSound
     * index it with currentPos and lastPos.
     */
    private List<PoemReadBean> currentData;

    /**
     * Builds the long-lived parts: maps, formatter, DB controller, preferences, ExoPlayer with its
     * listener, the recorder and the animation timer. It does not touch the intent; init(Intent)
     * does that.
     */
    public AudioPoemRecyclePresenter(DisplayController displayController, TimeBarView view) {
        super(displayController);
        mView = view;
        playListMapBookId = new HashMap<>();
        playListMapIndex = new HashMap<>();
        poemListMap = new HashMap<>();
        model = new RequestApi();
        mData = new ArrayList<>();
        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());
        componentListener = new ScrubListener();

        // A SQLException is only printed, leaving dbController null.
        try {
            dbController = DBController.getInstance(displayController.getBaseActivity().
                    getApplicationContext());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        //shared preference for player
        appPreference = new AppPreference(displayController.getContext());
        // A standard ExoPlayer 2 setup: a bandwidth meter feeds an adaptive track selection
        // factory, which feeds the DefaultTrackSelector given to newSimpleInstance.
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory(bandwidthMeter);
        DefaultTrackSelector trackSelector =
                new DefaultTrackSelector(videoTrackSelectionFactory);
        mPlayer = ExoPlayerFactory.newSimpleInstance(displayController.getContext(), trackSelector);
        // Only the state-change and error callbacks do anything; the rest are empty.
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
                // STATE_READY does nothing. Only STATE_ENDED clears the playing flags, so the
                // adapter stops showing the finished row or own reading as active.
                if (playbackState == ExoPlayer.STATE_READY) {
                    // media actually playing
                } else if (playbackState == ExoPlayer.STATE_ENDED) {
                    // media has ended
                    if (myPoemRead != null) {
                        // Clearing the flag before refreshAudioMyReadUI lets the adapter redraw
                        // the own-reading item as stopped.
                        myPoemRead.setPlaying(false);
                        isPlayingMyRead = false;
                        refreshAudioMyReadUI();
                    }
                    if (currentData != null && !currentData.isEmpty() && currentPos != -1) {
                        // currentPos must be a valid index into currentData here. The guard also
                        // skips rows when a reload has reset currentPos to -1.
                        currentData.get(currentPos).setPlaying(false);
                        refreshAudioUI();
                    }

                }
            }

            // On a playback error, both the current and previous rows are cleared so no row stays
            // marked as playing. isPlayingMyRead is reset only when currentData holds rows.
            @Override
            public void onPlayerError(ExoPlaybackException error) {
                if (currentData != null && !currentData.isEmpty()) {
                    if (currentPos != -1) {
                        currentData.get(currentPos).setPlaying(false);
                    }
                    if (lastPos != -1) {
                        currentData.get(lastPos).setPlaying(false);
                    }
                    isPlayingMyRead = false;
                    refreshAudioUI();
                }
            }

            @Override
            public void onPositionDiscontinuity() {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }
        });
        // initRecord runs here so the recorder's format, directory and listeners are set before
        // any record request can arrive.
        initRecord();
        // Each tick posts to the UI thread. countTime only grows while the dialog shows; after 50
        // such ticks setProgressMax receives 50.
        taskAnima = new ProgressTimer(new ProgressTimer.TickListener() {
            @Override
            public void onTick() {
                displayController.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (displayController.isDialogShowing()) {
                            countTime = countTime + 1;
                            mView.setProgressMax(countTime);
                        }
                    }
                });

            }
        }, 20);
    }

    /**
     * Started by startRecording.
     */
    public void startAnimaUpdateTask() {
        taskAnima.start();
    }

    /**
     * countTime is reset here, so the next recording's animation starts again from 0.
     */
    public void stopAnimaUpdateTask() {
        taskAnima.stop();
        countTime = 0;
    }


    /**
     * Configures recordManager through its a(...) overloads, including
     * RecordConfig.RecordFormat.MP3, then attaches the listeners.
     */
    private void initRecord() {
        recordManager.a(XApplication.getInstance(), false);
        recordManager.a(RecordConfig.RecordFormat.MP3);
        // The output directory is set only when external storage is mounted and
        // getExternalFilesDir returns non-null. Otherwise recordManager.b(...) is not called with
        // a path.
        if (Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED)) {
            // getExternalFilesDir with a relative path resolves to a "RecordAudio/audio" subfolder
            // of the app's external files directory.
            File file = XApplication.getInstance().getExternalFilesDir("RecordAudio" + "/" + "audio");
            if (file != null) {
                String sdPath = file.getPath();
                recordManager.b(sdPath);
            }
        }
        initRecordEvent();
    }

    /**
     * Registers two listener objects on recordManager. One turns recorder states and errors into
     * okCode; the other receives the finished File and either deletes or uploads it.
     */
    private void initRecordEvent() {
        //设置录音监听
        recordManager.a(new com.zlw.main.recorderlib.recorder.listener.e() {
            // Maps only STOP to 0 and FINISH to 1; any other state leaves okCode unchanged.
            @Override
            public void a(RecordHelper.RecordState state) {
                switch (state) {
                    case STOP:
                        okCode = 0;
                        break;
                    case FINISH:
                        okCode = 1;
                        break;
                }
            }

            // An error resets okCode, so a later file callback will not upload. isRecording is
            // cleared only while the dialog shows.
            @Override
            public void a(String error) {
                ToastUtil.show("诗词诵读数据错误，请稍后再试！");
                okCode = -1;
                if (displayController.isDialogShowing()) {
                    setRecording(false);
                }
            }
        });
        // The file override acts on the File only when okCode is 1. It resets okCode first, so
        // another callback without a fresh FINISH takes the else branch.
        recordManager.a(new com.zlw.main.recorderlib.recorder.listener.c() {
            @Override
            public void a(File file) {
                if (okCode == 1) {
                    okCode = -1;
                    // With isNeedDeleted set by stopRecording(true), the whole parent folder is
                    // removed. For ".../audio/a.mp3", the substring up to and including the last
                    // "/" gives ".../audio/".
                    if (isNeedDeleted) {
                        String path = file.getAbsolutePath();
                        String mRecorderDir = path.substring(0, path.lastIndexOf("/") + 1);
                        File f = new File(mRecorderDir);
                        FileUtil.deleteFile(f);
                    } else {
                        uploadAudio(file.getAbsolutePath());
                    }
                } else {
                    // Reached when okCode is 0 or -1, such as after STOP without FINISH or after
                    // an error.
                    ToastUtil.show("诗词诵读数据不在了，可能被清除了，请稍后再试");
                    okCode = -1;
                    if (displayController.isDialogShowing()) {
                        setRecording(false);
                    }
                }
            }
        });
    }


    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    public boolean isRecording() {
        return isRecording;
    }

    /**
     * Only sets the flag; it neither starts nor stops the recorder. startRecording and
     * stopRecording call it alongside recordManager.
     */
    public void setRecording(boolean recording) {
        isRecording = recording;
    }

    /**
     * Must run once before the other public methods. It creates `task`, parses poemInfo, wires the
     * adapter and starts the first load through initData.
     */
    @Override
    public void init(Intent data) {
        // Registers for events so onEventMainThread receives the login_success status.
        registerEventBus();
        // Glide options used by every image load in this class. They turn off both disk and memory
        // caching, so each share image is fetched again. They stay null until this line runs.
        options = new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).skipMemoryCache(true);
        // The poem arrives as JSON under the "data" extra. If it fails to parse to a Poem, the
        // else branch below only shows a toast.
        String poemJson = data.getStringExtra("data");
        poemInfo = JsonUtil.fromJson(poemJson, Poem.class);
        // control and playNotifyManager are set only when the connection exists. Without it they
        // stay null, and isConnected() turns service actions into a toast.
        sServiceConnection = SubjectPresenter.getServiceConnection();
        if (sServiceConnection != null) {
            sServiceConnection.setCallback(this);
            control = SubjectPresenter.getControl();
            playNotifyManager = SubjectPresenter.getNotifyManager();
        }
        // The progress timer, with period argument 250. Each tick posts updateProgress to the UI
        // thread. It is started by startPlay, handler and scrubbing, and stopped by songCompleted
        // and stopPlay.
        task = new ProgressTimer(new ProgressTimer.TickListener() {
            @Override
            public void onTick() {
                displayController.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateProgress();
                    }
                });

            }
        }, 250);
        // Scrub events on the seek bar go to ScrubListener, which seeks the service `control`.
        mView.getSeekBar().setListener(componentListener);
        // This loading indicator is dismissed by initData's callbacks. If poemInfo is null or the
        // network is not Wi-Fi, nothing here dismisses it.
        displayController.getBaseActivity().showLoading("数据加载中...");
        if (poemInfo != null) {
            mView.setText(poemInfo.getName());
            // The reader-count line is shown only when getReadMembers() is non-zero.
            mView.setTextWithVisibility(displayController.getBaseActivity().getString(R.string.text_reader_num,
                    poemInfo.getReadMembers()), poemInfo.getReadMembers() == 0 ? false : true);

            audioId = poemInfo.getPoemId();
            AppPreferences.setPoem(poemInfo);
            AppPreferences.setCurrentType(0);
            // Guarding on null keeps a repeated init from creating a second adapter and listener
            // set.
            if (adapter == null) {
                adapter = new PoemReadListAdapter(displayController);
                // The own-reading item reports a publish change, which reloads the list, and a
                // tap, which plays it on mPlayer.
                adapter.setOnPoemActionListener(new PoemReadListAdapter.PoemActionListener() {
                    @Override
                    public void onPublishChanged() {
                        refreshData();
                    }

                    @Override
                    public void onPoemClick(String url, PoemReadBean data) {
                        if (NetworkAndTextUtils.checkAndNotifyDisconnected(displayController.getContext())) {
                            return;
                        }
                        // The URL and bean are kept in tmpUrl1 and tmpData before playback.
                        tmpUrl1 = url;
                        tmpData = data;
                        myReadItemClick(url, data);
                    }
                });
                // List rows pass their URL, the whole row list and the tapped index. readItemClick
                // stores the list as currentData.
                adapter.setOnAudioClickListener(new PoemReadListAdapter.AudioClickListener() {
                    @Override
                    public void onAudioClick(String url, List<PoemReadBean> data, int position) {
                        if (NetworkAndTextUtils.checkAndNotifyDisconnected(displayController.getContext())) {
                            return;
                        }
                        // The URL, list and index are kept in tmpUrl2, tmpData2 and tmpPosition.
                        tmpUrl2 = url;
                        tmpData2 = data;
                        tmpPosition = position;
                        readItemClick(url, data, position);
                    }
                });

                // The recycler is attached once, together with the adapter.
                mView.setAdapterAndLayout(adapter, new LinearLayoutManager(displayController.getContext()));//设置适配器，并设置布局管理器
            }
            // Loads the first page of readings and then the poem's own audio URL.
            initData();
        } else {
            ToastUtil.show("数据异常，请稍后再试！");
        }
    }

    /**
     * imageUrl is set by the share code and later used by the permission result for code 103.
     * thumbUrl is set only by the webpage share branch.
     */
    String imageUrl, thumbUrl;
    /**
     * Arguments of the last tap on the own reading and on a list row, saved by the adapter
     * listeners.
     */
    String tmpUrl1, tmpUrl2;
    PoemReadBean tmpData;
    List<PoemReadBean> tmpData2;
    int tmpPosition;

    /**
     * Plays, switches or stops a list row on mPlayer. While recording it only sets opt to 6 and
     * shows the confirmation dialog. Otherwise it pauses the service audio, updates currentPos,
     * picks an action from the player state, refreshes the rows, and finally stores position in
     * lastPos.
     */
    final void readItemClick(String url, List<PoemReadBean> data, int position) {
        // opt records which action ran into an active recording: 0 finishPage, 1 next, 2 previous,
        // 3 share, 4 checkStatus, 5 own reading, 6 list row. Each is set just before
        // showDialog("1").
        if (isRecording()) {
            opt = 6;
            showDialog("1");
        } else if (mPlayer != null) {
            // stopPoem pauses the service player, so the poem's audio and the reading do not play
            // together.
            stopPoem();
            // Each tap builds a new data source and ExtractorMediaSource from the URL; nothing is
            // cached between taps.
            DefaultDataSourceFactory dataSourceFactory =
                    new DefaultDataSourceFactory(displayController.getContext(),
                            "小读者学堂", new DefaultBandwidthMeter());
            ExtractorMediaSource ms = new ExtractorMediaSource(Uri.parse(url), dataSourceFactory,
                    new DefaultExtractorsFactory(), null, null);
            // Every tap replaces currentData, so later index lookups refer to the list passed in
            // with this tap.
            currentData = data;
            // With no previous row, both positions start at the tapped index. Otherwise only
            // currentPos moves, leaving lastPos on the previous row until the end of the method.
            if (currentPos != -1) {
                if (currentPos != position) {
                    currentPos = position;
                }
            } else {
                currentPos = position;
                lastPos = position;
            }
            // STATE_ENDED means the last item finished, so the new source is prepared and playback
            // starts.
            if (mPlayer.getPlaybackState() == SimpleExoPlayer.STATE_ENDED) {
                mPlayer.prepare(ms);
                mPlayer.setPlayWhenReady(true);
                data.get(position).setPlaying(true);
            } else if (mPlayer.getPlaybackState() == SimpleExoPlayer.STATE_READY) {
                // The same row tapped again while READY. If the own reading was playing, this row
                // takes over; otherwise playback stops and the row is cleared, so a second tap
                // works as a toggle.
                if (currentPos == lastPos) {
                    if (isPlayingMyRead) {
                        isPlayingMyRead = false;
                        mPlayer.prepare(ms);
                        mPlayer.setPlayWhenReady(true);
                        data.get(position).setPlaying(true);
                    } else {
                        mPlayer.stop();
                        data.get(position).setPlaying(false);
                    }
                } else if (currentPos != lastPos && lastPos != -1) {
                    // A different row tapped while READY: the new row plays and the previous one
                    // (lastPos) is cleared.
                    mPlayer.prepare(ms);
                    mPlayer.setPlayWhenReady(true);
                    data.get(position).setPlaying(true);
                    data.get(lastPos).setPlaying(false);
                }
            } else if (mPlayer.getPlaybackState() == SimpleExoPlayer.STATE_IDLE) {
                // From IDLE, for example after a stop or an error, the row plays, and a different
                // previous row is cleared. A tap during STATE_BUFFERING matches no branch, so
                // nothing is prepared.
                mPlayer.prepare(ms);
                mPlayer.setPlayWhenReady(true);
                data.get(position).setPlaying(true);
                if (currentPos != lastPos && lastPos != -1) {
                    data.get(lastPos).setPlaying(false);
                }
            }
            // refreshAudioUI runs before lastPos moves, so it still sees the previous row. For
            // example, with lastPos 1 and position 3, adapter items 5 and 3 are notified.
            refreshAudioUI();
            // From here on lastPos equals currentPos until the next tap.
            lastPos = position;
        }
    }

    /**
     * The own-reading counterpart of readItemClick. It marks the bean playing, stores it in
     * myPoemRead and sets isPlayingMyRead. It also clears the list row that was playing. While
     * recording it only sets opt to 5 and shows the dialog.
     */
    final void myReadItemClick(String url, PoemReadBean data) {
        if (isRecording()) {
            opt = 5;
            showDialog("1");
        } else if (mPlayer != null) {
            stopPoem();
            DefaultDataSourceFactory dataSourceFactory =
                    new DefaultDataSourceFactory(displayController.getContext(),
                            "小读者学堂", new DefaultBandwidthMeter());
            ExtractorMediaSource ms = new ExtractorMediaSource(Uri.parse(url), dataSourceFactory,
                    new DefaultExtractorsFactory(), null, null);
            // STATE_ENDED: it starts without touching list rows.
            if (mPlayer.getPlaybackState() == SimpleExoPlayer.STATE_ENDED) {
                mPlayer.prepare(ms);
                mPlayer.setPlayWhenReady(true);
                data.setPlaying(true);
                myPoemRead = data;
                isPlayingMyRead = true;
            } else if (mPlayer.getPlaybackState() == SimpleExoPlayer.STATE_READY) {
                // In READY it acts only when a list row was chosen (currentPos is not -1), and
                // then clears that row. With currentPos at -1, nothing is prepared.
                if (currentPos != -1) {
                    mPlayer.prepare(ms);
                    mPlayer.setPlayWhenReady(true);
                    data.setPlaying(true);
                    isPlayingMyRead = true;
                    myPoemRead = data;
                    if (currentData != null && !currentData.isEmpty()) {
                        currentData.get(currentPos).setPlaying(false);
                    }
                }
            } else if (mPlayer.getPlaybackState() == SimpleExoPlayer.STATE_IDLE) {
                // From IDLE it always starts. It clears the current row only when currentPos and
                // lastPos differ and lastPos is set.
                mPlayer.prepare(ms);
                mPlayer.setPlayWhenReady(true);
                data.setPlaying(true);
                isPlayingMyRead = true;
                myPoemRead = data;
                if (currentPos != lastPos && lastPos != -1) {
                    if (currentData != null && !currentData.isEmpty()) {
                        currentData.get(currentPos).setPlaying(false);
                    }
                }
            }
            // Pushes myPoemRead to the adapter and refreshes the current row's item.
            refreshAudioMyReadUI();
        }
    }

    /**
     * Uploads a finished recording and registers it as the user's reading. It needs network, then
     * an upload token and domain from getPhotoToken. It puts the file with the upload library,
     * builds the public URL, measures the duration, and calls submitPoemRead. Without network, or
     * on any failure before submission, it resets okCode to -1.
     */
    public void uploadAudio(String filePath) {
        if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            displayController.getBaseActivity().showLoading("处理中...");
            // Requests the upload token and domain; the upload itself starts only in this success
            // callback.
            model.getPhotoToken(new BaseModel.ResultCallback<UpLoadInfo>() {
                @Override
                public void onSuccess(final UpLoadInfo upLoadInfo) {
                    if (upLoadInfo != null) {
                        // The upload configuration pins FixedZone.zone1; the token from the server
                        // is used as is.
                        Configuration config = new Configuration.Builder()
                                .zone(FixedZone.zone1)
                                .build();

                        UploadManager mUploadManager = new UploadManager(config);
                        final StringBuilder builder = new StringBuilder();
                        // The key argument is null and the options argument is null; the stored
                        // key is read back from the response.
                        mUploadManager.put(filePath, null, upLoadInfo.getToken(), new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject response) {
                                //res包含hash、key等信息，具体字段取决于上传策略的设置
                                if (info.isOK()) {
                                    // response.getString("key") throws JSONException when the key
                                    // is missing, which lands in the catch below.
                                    try {
                                        // The public URL is the domain, a "/", then the returned
                                        // key: domain "d" and key "k" give "d/k".
                                        builder.append(upLoadInfo.getDomain()).append("/").append(response.getString("key"));
                                        myPoemUrl = builder.toString();
                                        try {
                                            // The duration, read from the local recording (still
                                            // on disk here), is in milliseconds and is
                                            // rounded up to whole seconds. For example, 1500 ms
                                            // gives (1500 + 999) / 1000 = 2, 2000 ms gives 2, and
                                            // 1 ms gives 1. A null or non-numeric result makes
                                            // parseInt throw, so the length falls back to 0, which
                                            // submitPoemData later treats as "nothing to submit".
                                            poemAudioLength = (Integer.parseInt(getAudioDuration(filePath)) + 999) / 1000;
                                        } catch (Exception e) {
                                            poemAudioLength = 0;
                                        }
                                        // Submission needs both a poem id and a URL. Without them
                                        // the saving message stays up, because dismissLoadingDialog is only
                                        // called in the submit callbacks.
                                        if (audioId == -1) {
                                            return;
                                        }
                                        if (StringUtils.isEmpty(myPoemUrl)) {
                                            return;
                                        }
                                        // The same request as submitPoemData, but sent directly
                                        // here, without the isNeedSubmit or length guards.
                                        model.submitPoemRead(String.valueOf(audioId), myPoemUrl, poemAudioLength, true,
                                                new BaseModel.ResultCallback<PoemReadBean>() {
                                                    @Override
                                                    public void onSuccess(PoemReadBean data) {
                                                        // A null bean counts as failure. In both branches
                                                        // the loading indicator is dismissed afterwards.
                                                        if (data != null) {
                                                            myPoemRead = data;
                                                            adapter.setCurrentPoem(myPoemRead);
                                                            refreshData();
                                                            showDialog("2");
                                                        } else {
                                                            ToastUtil.show("诵读数据提交失败，请稍后再试！");
                                                        }
                                                        displayController.getBaseActivity().dismissLoadingDialog();
                                                    }

                                                    @Override
                                                    public void onFailure(int status, String msg) {
                                                        displayController.getBaseActivity().dismissLoadingDialog();
                                                        ToastUtil.show(msg);
                                                    }

                                                    @Override
                                                    public void onFailure(NetworkMgr.ErrorInfo info) {
                                                        displayController.getBaseActivity().dismissLoadingDialog();
                                                        // On 401, isNeedSubmit is set before opening login,
                                                        // so the login_success event resubmits the saved URL
                                                        // and length.
                                                        if (info.code == 401) {
                                                            isNeedSubmit = true;
                                                            displayController.toLogin(true);
                                                        } else {
                                                            ToastUtil.show(info.message);
                                                        }
                                                    }
                                                });
                                    } catch (JSONException e) {
                                        ToastUtil.show("上传音频错误，请重试");
                                        okCode = -1;
                                    }
                                } else {
                                    // Upload failure: loading is dismissed and okCode reset. The
                                    // local file is still deleted on the next line.
                                    displayController.getBaseActivity().dismissLoadingDialog();
                                    ToastUtil.show("上传音频错误，请重试");
                                    okCode = -1;
                                }
                                // Runs after every completion, success or not. The duration has
                                // already been read from the file above, so removing it here does
                                // not affect the submission.
                                deleteLocalAudio(filePath);
                            }
                        }, null);
                    } else {
                        // A null UpLoadInfo ends the flow with no toast, and okCode is left as it
                        // was.
                        displayController.getBaseActivity().dismissLoadingDialog();
                    }
                }

                @Override
                public void onFailure(int status, String msg) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    ToastUtil.show("上传音频错误，请重试");
                    okCode = -1;
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo info) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    // A 401 on the token request opens login but does not set isNeedSubmit, so
                    // this upload is not retried after login.
                    if (info.code == 401) {
                        displayController.toLogin(true);
                    } else {
                        ToastUtil.show("上传音频错误，请重试");
                        okCode = -1;
                    }
                }
            });
        } else {
            ToastUtil.showNetworkError();
            okCode = -1;
        }

    }

    /**
     * Acts only on the status "login_success". It first resubmits a pending reading, then reloads
     * the poem so myRead belongs to the user who just logged in.
     */
    public void onEventMainThread(RefreshStatusEvent event) {
        if (event != null && "login_success".equals(event.status)) {
            // submitPoemData does nothing unless a 401 left isNeedSubmit set and the URL, length
            // and id are all present.
            submitPoemData();
            if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
                // Without network, only the resubmission attempt above happens.
                model.getPoemInfo(String.valueOf(audioId), new BaseModel.ResultCallback<Poem>() {
                    @Override
                    public void onSuccess(Poem data) {
                        if (data != null) {
                            poemInfo = data;
                            myPoemRead = poemInfo.getMyRead();
                            AppPreferences.setPoem(poemInfo);
                            // Both myPoemRead and the adapter take the new getMyRead(), and
                            // refreshData reloads the first page.
                            adapter.setCurrentPoem(poemInfo.getMyRead());
                            refreshData();
                        } else {
                            displayController.getBaseActivity().dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onFailure(int status, String msg) {
                        displayController.getBaseActivity().dismissLoadingDialog();
                    }

                    @Override
                    public void onFailure(NetworkMgr.ErrorInfo info) {
                        displayController.getBaseActivity().dismissLoadingDialog();
                        ToastUtil.show(info.message);
                    }
                });
            }
        }
    }

    /**
     * Retries a submission that failed with 401. It needs an id, a URL, a non-zero length, the
     * pending flag and network; any one missing returns silently.
     */
    public void submitPoemData() {
        if (audioId == -1) {
            return;
        }
        if (StringUtils.isEmpty(myPoemUrl)) {
            return;
        }
        if (poemAudioLength == 0) {
            return;
        }
        if (!isNeedSubmit) {
            return;
        }
        if (!NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            return;
        }
        // The flag is cleared before the request, so a second login event cannot send the same
        // reading twice. A 401 here leaves it false.
        isNeedSubmit = false;
        model.submitPoemRead(String.valueOf(audioId), myPoemUrl, poemAudioLength, true,
                new BaseModel.ResultCallback<PoemReadBean>() {
                    @Override
                    public void onSuccess(PoemReadBean data) {
                        // A null bean does nothing, with no toast.
                        if (data != null) {
                            myPoemRead = data;
                            adapter.setCurrentPoem(myPoemRead);
                            refreshData();
                            showDialog("2");
                        }
                    }

                    @Override
                    public void onFailure(int status, String msg) {
                        displayController.getBaseActivity().dismissLoadingDialog();
                        ToastUtil.show(msg);
                    }

                    @Override
                    public void onFailure(NetworkMgr.ErrorInfo info) {
                        displayController.getBaseActivity().dismissLoadingDialog();
                        // A second 401 shows no toast and, since isNeedSubmit is already false, is
                        // not retried.
                        if (info.code != 401) {
                            ToastUtil.show(info.message);
                        }
                    }
                });
    }

    /**
     * Deletes only an existing file; the boolean from delete() is ignored.
     */
    private void deleteLocalAudio(String file) {
        File f = new File(file);
        if (f.exists()) {
            f.delete();
        }
    }

    /**
     * Returns the METADATA_KEY_DURATION string in milliseconds. If setDataSource or
     * extractMetadata throws, the exception is swallowed and the result stays "0". extractMetadata
     * can also return null; uploadAudio's parseInt then throws, and its fallback applies.
     */
    public String getAudioDuration(String voicePath) throws IOException {
        // The default stands only when an exception stops extractMetadata from assigning.
        String duration = "0";
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        try {
            if (voicePath != null) {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                // setDataSource(String, Map) passes the header map along with the path. A null
                // path skips this call and goes straight to extractMetadata.
                retr.setDataSource(voicePath, headers);
            }
            duration = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);// 时长(毫秒)
        } catch (Exception e) {
        } finally {
            // The retriever is released in finally, so it is freed whether or not reading
            // succeeded.
            retr.release();
        }
        return duration;
    }

    //just for refresh status
    private void refreshAudioUI() {
        // Redraws list rows after a play-state change. It always marks myPoemRead as not playing
        // before handing it to the adapter. Adapter positions are the data index plus 2:
        // currentPos 0 and lastPos 3 notify items 2 and 5.
        if (adapter != null) {
            if (myPoemRead != null) {
                myPoemRead.setPlaying(false);
                adapter.setCurrentPoem(myPoemRead);
            }
            // With currentPos at -1, as after refreshData, no rows are notified.
            if (currentPos != -1) {
                adapter.notifyItemChanged(currentPos + 2);

                // The previous row is notified only when it differs from the current one, so one
                // row is never notified twice.
                if (lastPos != -1) {
                    if (currentPos != lastPos) {
                        adapter.notifyItemChanged(lastPos + 2);
                    }
                }
            }
        }
    }

    //just for refresh status
    private void refreshAudioMyReadUI() {
        // Unlike refreshAudioUI, this keeps myPoemRead's playing flag. It notifies only the
        // current list row, at currentPos + 2.
        if (adapter != null) {
            adapter.setCurrentPoem(myPoemRead);
            if (currentPos != -1) {
                adapter.notifyItemChanged(currentPos + 2);
            }
        }
    }

    /**
     * Handles the service play button. While recording it sets opt to 4 and shows the dialog.
     * Otherwise it branches on control.getPlaylistSize(): 10 calls onDataReady, 13 calls
     * getRepeatMode, 11 seeks to 0, and any other value shows a toast.
     */
    public void checkStatus() {
        if (isRecording()) {
            opt = 4;
            showDialog("1");
        } else {
            // isConnected shows its own toast, so this return is silent.
            if (!isConnected()) {
                return;
            }
            try {
                // getPlaylistSize() is a remote call and is made again in each else-if; the value
                // may change between calls.
                if (control.getPlaylistSize() == 10) {
                    control.onDataReady();
                } else if (control.getPlaylistSize() == 13) {
                    // Offline, it refuses when less than 15000 ms is buffered ahead. For example,
                    // buffer 40000 and position 30000 give 10000, so a toast is shown and the call
                    // is skipped.
                    if (NetworkAndTextUtils.isNetworkDisconnected(displayController.getContext()) && ((control.getBufferPosition() - control.getCurrentPosition()) < 15000L)) {
                        ToastUtil.showNetworkError();
                        return;
                    }
                    // 切换播放状态
                    control.getRepeatMode();
                } else if (control.getPlaylistSize() == 11) {
                    if (NetworkAndTextUtils.checkAndNotifyDisconnected(displayController.getContext())) {
                        return;
                    }
                    // 重新开始播放
                    control.seekTo(0);
                } else {
                    // Any other value from getPlaylistSize() ends here.
                    ToastUtil.show("数据异常，请切换书籍试试！");
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies the service position into the time bar. It is called every tick of `task` and
     * directly after rewind and forward. A RemoteException is printed and skips the rest of the
     * update.
     */
    private void updateProgress() {
        try {
            long position = control.getCurrentPosition();
            long duration = control.getDuration();
            // The text uses min(position, duration): a position of 61000 with a duration of 60000
            // shows 60000 ms, while the seek bar below receives the raw position.
            mView.getProgressView().setText(Util.getStringForTime(formatBuilder, formatter, Math.min(position, duration)));
            mView.getDurationView().setText(Util.getStringForTime(formatBuilder, formatter, duration));
            // The seek bar gets the position, the buffered position and the duration in separate
            // calls.
            mView.getSeekBar().setPosition(position);
            mView.getSeekBar().setBufferedPosition(control.getBufferPosition());
            mView.getSeekBar().setDuration(duration);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Service callback when a song starts: it updates the notification, starts the progress timer,
     * stores play preferences, dismisses loading and shows the play icon. Without a connection it
     * returns first.
     */
    @Override
    public void startPlay(Song song, int index) {
        if (!isConnected()) {
            return;
        }
        // A null song skips the notification update only; the rest still runs.
        if (song != null) {
            playNotifyManager.updateSong(song);
        }
        XApplication.setEnabled(true);
        startProgressUpdateTask();
        // Writes the value 1 with setPlaySuffix; the cover thumbnail is stored only when poemInfo
        // is set.
        appPreference.setPlaySuffix(1);
        displayController.getBaseActivity().dismissLoadingDialog();
        if (poemInfo != null) {
            appPreference.setLastBookFaceThumbUrl(poemInfo.getFaceThumbUrl());
        }
        // Icon updates happen only while the dialog shows, as in every view write here.
        if (displayController.isDialogShowing()) {
            mView.setPlayIcon(true);
        }

    }

    /**
     * When a song completes, the timer stops and next(true) loads the next poem. While recording,
     * next only shows the dialog.
     */
    @Override
    public void songCompleted(Song song, int index) {
        stopProgressUpdateTask();
        if (displayController.isDialogShowing()) {
            mView.setPlayIcon(false);
        }
        // With no next id, playByPoemId shows a toast and nothing more plays.
        next(true);
    }

    @Override
    public void stopPlay(Song song, int index) {
        stopProgressUpdateTask();
        if (displayController.isDialogShowing()) {
            mView.setPlayIcon(false);
        }
    }

    /**
     * Plays or resumes the current poem on the service. It builds a Song from poemInfo and
     * playUrl, compares it with control.getCurrentSong() using equals, and picks an action by
     * getPlaylistSize(). poemInfo must be non-null. Without control it only hides loading.
     */
    public void handlerList() {
        if (control != null) {
            try {
                // The second Song argument is always "0"; the same construction appears in
                // handler(), so both compare against the same value.
                Song song = new Song(String.valueOf(poemInfo.getPoemId()), String.valueOf(0), playUrl, poemInfo.getName(), poemInfo.getFaceThumbUrl());
                // For 10 and the same song, only the UI is brought back in line: timer, loading
                // and icon. For 10 and a different song, onDataReady is called and then play.
                if (control.getPlaylistSize() == 10) {
                    if (control.getCurrentSong() != null && control.getCurrentSong().equals(song)) {
                        startProgressUpdateTask();
                        displayController.getBaseActivity().dismissLoadingDialog();
                        if (displayController.isDialogShowing()) {
                            mView.setPlayIcon(control.getPlaylistSize() == 10 ? true : false);
                        }
                    } else {
                        control.onDataReady();
                        control.play(song);
                    }
                } else {
                    // When the value is not 10, the same song gets getRepeatMode and a different
                    // song is played.
                    if (control.getCurrentSong() != null && control.getCurrentSong().equals(song)) {
                        control.getRepeatMode();
                    } else {
                        control.play(song);
                    }
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else {
            // hideLoading is used here, where the other paths use dismissLoadingDialog.
            displayController.hideLoading();
        }
    }

    /**
     * Same as handlerList, except that for the same song a value of 11 seeks to 0 instead of
     * calling getRepeatMode. initData calls this once the audio URL has arrived.
     */
    public void handler() {
        if (control != null) {
            try {
                // playUrl must already be set by initData; an earlier call builds the Song with
                // whatever playUrl holds.
                Song song = new Song(String.valueOf(poemInfo.getPoemId()), String.valueOf(0), playUrl, poemInfo.getName(), poemInfo.getFaceThumbUrl());
                if (control.getPlaylistSize() == 10) {
                    if (control.getCurrentSong() != null && control.getCurrentSong().equals(song)) {
                        startProgressUpdateTask();
                        displayController.getBaseActivity().dismissLoadingDialog();
                        if (displayController.isDialogShowing()) {
                            mView.setPlayIcon((control.getPlaylistSize() == 10) ? true : false);
                        }
                    } else {
                        control.onDataReady();
                        control.play(song);
                    }
                } else {
                    if (control.getCurrentSong() != null && control.getCurrentSong().equals(song)) {
                        // Matches checkStatus, where 11 also restarts from position 0.
                        if (control.getPlaylistSize() == 11) {
                            control.seekTo(0);
                        } else {
                            control.getRepeatMode();
                        }
                    } else {
                        control.play(song);
                    }
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else {
            displayController.hideLoading();
        }
    }

    /**
     * Requires init to have built `task`.
     */
    public void startProgressUpdateTask() {
        task.start();
    }

    /**
     * Called by songCompleted and stopPlay.
     */
    public void stopProgressUpdateTask() {
        task.stop();
    }

    /**
     * 通过poem id 播放诗词,（播放上一首， 下一首）
     */
    public void playByPoemId(String poemId, final boolean last) {
        // Loads another poem by id; next() passes getNextPoemId or getPrevPoemId. An empty id
        // shows a toast chosen by `last`. The request runs only on Wi-Fi; on other networks
        // nothing happens and no toast is shown.
        if (StringUtils.isEmpty(poemId)) {
            ToastUtil.show(last ? "当前播放的已经是最后一首" : "当前播放的已经是第一首");
        } else {
            if (NetworkAndTextUtils.isWifiConnected(displayController.getContext())) {
                displayController.getBaseActivity().showLoading("数据加载中...");
                // Clearing isNeedSubmit keeps a pending retry from submitting myPoemUrl after the
                // poem changes.
                isNeedSubmit = false;
                model.getPoemInfo(poemId, new BaseModel.ResultCallback<Poem>() {
                    @Override
                    public void onSuccess(Poem data) {
                        if (data != null) {
                            poemInfo = data;
                            // The title, audioId and stored poem change only while the dialog
                            // shows. poemInfo itself is always replaced.
                            if (displayController.isDialogShowing()) {
                                mView.setText(poemInfo.getName());
                                audioId = poemInfo.getPoemId();
                                AppPreferences.setPoem(poemInfo);
                            }
                            // initData reads whichever audioId is current, so it reloads readings
                            // and audio for it.
                            initData();
                        } else {
                            displayController.getBaseActivity().dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onFailure(int status, String msg) {
                        displayController.getBaseActivity().dismissLoadingDialog();
                    }

                    @Override
                    public void onFailure(NetworkMgr.ErrorInfo info) {
                        displayController.getBaseActivity().dismissLoadingDialog();
                        ToastUtil.show(info.message);
                    }
                });
            }
        }
    }


    /**
     * While recording it sets opt to 0 and asks first; otherwise it hides the dialogs at once.
     */
    public void finishPage() {
        if (isRecording()) {
            opt = 0;
            showDialog("1");
        } else {
            displayController.hideDialogs();
        }
    }

    /**
     * isNext picks the direction. While recording, opt becomes 1 for next or 2 for previous, and
     * the dialog is shown.
     */
    public void next(boolean isNext) {
        if (isRecording()) {
            opt = isNext ? 1 : 2;
            showDialog("1");
        } else {
            if (!isConnected()) {
                return;
            }
            if (poemInfo != null) {
                // poemInfo's stored next or previous id drives playByPoemId, and `last` is passed
                // as isNext.
                playByPoemId(isNext ? poemInfo.getNextPoemId() : poemInfo.getPrevPoemId(),
                        isNext);
            }
        }
    }

    /**
     * Seeks the service 15 s back, never below 0. A position of 10000 seeks to 0; 40000 seeks to
     * 25000.
     */
    public void rewind() {
        if (!isConnected()) {
            return;
        }
        try {
            // updateProgress runs right after the seek, so the bar moves before the next timer
            // tick.
            control.seekTo(Math.max(control.getCurrentPosition() - DEFAULT_MS, 0));
            updateProgress();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Seeks 15 s forward, never past the duration. 50000 with a 60000 duration seeks to 60000.
     */
    public void forward() {
        if (!isConnected()) {
            return;
        }
        try {
            control.seekTo(Math.min(control.getCurrentPosition() + DEFAULT_MS_LATELY, control.getDuration()));
            updateProgress();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when the shared connection exists and its connected flag is set. When false it
     * also shows a toast, so callers return silently.
     */
    private boolean isConnected() {
        if (sServiceConnection == null || !sServiceConnection.connected) {
            ToastUtil.show("初始化中，请稍后再试！");
            return false;
        }
        return true;
    }

    /**
     * Loads the first page of readings (offset 0, limit 7) on Wi-Fi, replaces mData, sets the own
     * reading and image URL, then fetches the poem audio URL and starts it with handler(). On any
     * other network it does nothing, and a loading indicator shown earlier stays up.
     */
    public void initData() {
        if (audioId == -1) {
            return;
        }
        if (NetworkAndTextUtils.isWifiConnected(displayController.getContext())) {
            // On success, loading is dismissed at the end of this callback even though
            // getPoemAudioUrl may still be pending.
            model.getPoemReads(audioId, 0, limit, new BaseModel.ResultCallback<PoemReadListBean>() {
                @Override
                public void onSuccess(PoemReadListBean data) {
                    if (data != null && data.getReads() != null) {
                        List<PoemReadBean> readList = data.getReads();
                        if (readList != null) {
                            // Five rows is fewer than 7, so this is the last page and the footer
                            // shows. Seven rows leave loading more enabled.
                            if (readList.size() < limit) {
                                setLastPage(true);
                                adapter.setShowFooter(true);
                            } else {
                                setLastPage(false);
                                adapter.setShowFooter(false);
                            }
                            // Clearing and resetting currentPage to 1 keeps the next loadMoreData
                            // offset at 7.
                            mData.clear();
                            currentPage = 1;
                            mData.addAll(readList);
                            adapter.setImageUrl(poemInfo.getDetailUrl());
                            myPoemRead = poemInfo.getMyRead();
                            adapter.setCurrentPoem(poemInfo.getMyRead());
                            adapter.setPoems(mData);
                            // The raw response is read as a Map. "code" must be a Double, or the
                            // cast throws, and "data" must hold "audioUrl".
                            model.getPoemAudioUrl(audioId, new BaseModel.ResultCallback() {
                                @Override
                                public void onSuccess(Object response) {
                                    Map map = (Map) response;
                                    // A code of 0 means success; any other code shows the server
                                    // msg as a toast.
                                    double code = (Double) map.get("code");
                                    String msg = (String) map.get("msg");
                                    if (code == 0) {
                                        Map data = (Map) map.get("data");
                                        playUrl = (String) data.get("audioUrl");
                                        // playUrl is set before handler() builds the Song from it.
                                        handler();
                                    } else {
                                        displayController.getBaseActivity().dismissLoadingDialog();
                                        ToastUtil.show(msg);
                                    }
                                }

                                @Override
                                public void onFailure(int status, String msg) {
                                    displayController.getBaseActivity().dismissLoadingDialog();
                                }

                                @Override
                                public void onFailure(NetworkMgr.ErrorInfo info) {
                                    displayController.getBaseActivity().dismissLoadingDialog();
                                    ToastUtil.show(info.message);
                                }
                            });
                            if (displayController.isDialogShowing()) {
                                mView.setPlayEnabled(true);
                            }
                        }
                    } else {
                        if (displayController.isDialogShowing()) {
                            mView.setPlayEnabled(true);
                        }
                    }
                    // Runs after both the list branch and the no-data branch.
                    displayController.getBaseActivity().dismissLoadingDialog();
                }

                @Override
                public void onFailure(int status, String msg) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    if (displayController.isDialogShowing()) {
                        mView.setPlayEnabled(true);
                    }
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo info) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    if (displayController.isDialogShowing()) {
                        mView.setPlayEnabled(true);
                    }
                }
            });
        }
    }

    /**
     * Reloads the first page after a publish change, a submission or login, without refetching the
     * audio URL or own reading. It also runs only on Wi-Fi, and its failure paths only re-enable
     * play.
     */
    public void refreshData() {
        if (audioId == -1) {
            return;
        }
        if (NetworkAndTextUtils.isWifiConnected(displayController.getContext())) {
            model.getPoemReads(audioId, 0, limit, new BaseModel.ResultCallback<PoemReadListBean>() {
                @Override
                public void onSuccess(PoemReadListBean data) {
                    if (data != null && data.getReads() != null) {
                        List<PoemReadBean> readList = data.getReads();
                        if (readList != null) {
                            if (readList.size() < limit) {
                                setLastPage(true);
                                adapter.setShowFooter(true);
                            } else {
                                setLastPage(false);
                                adapter.setShowFooter(false);
                            }
                            // The new list invalidates old indexes, so both positions go to -1.
                            // The guards in the player listener and stopSound then skip index
                            // lookups.
                            lastPos = -1;
                            currentPos = -1;
                            // A reading still playing on mPlayer is stopped, since its row may no
                            // longer be at the same position.
                            if (displayController.isDialogShowing() && mPlayer != null
                                    && mPlayer.getPlaybackState() == SimpleExoPlayer.STATE_READY) {
                                mPlayer.stop();
                            }
                            mData.clear();
                            currentPage = 1;
                            mData.addAll(readList);
                            adapter.setPoems(mData);
                            if (displayController.isDialogShowing()) {
                                mView.setPlayEnabled(true);
                            }
                        }
                    } else {
                        if (displayController.isDialogShowing()) {
                            mView.setPlayEnabled(true);
                        }
                    }
                }

                @Override
                public void onFailure(int status, String msg) {
                    if (displayController.isDialogShowing()) {
                        mView.setPlayEnabled(true);
                    }
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo info) {
                    if (displayController.isDialogShowing()) {
                        mView.setPlayEnabled(true);
                    }
                }
            });
        }

    }

    /**
     * Appends the next page at offset currentPage * limit. It has no network check, and it
     * disables play in every outcome.
     */
    public void loadMoreData() {
        if (audioId == -1) {
            return;
        }
        // After initData, the first call asks for offset 7 and the second for 14.
        model.getPoemReads(audioId, currentPage * limit, limit, new BaseModel.ResultCallback<PoemReadListBean>() {
            @Override
            public void onSuccess(PoemReadListBean data) {
                if (data != null && data.getReads() != null) {
                    List<PoemReadBean> readList = data.getReads();
                    // A short or empty page marks the last page. Nothing here sets it back to
                    // false.
                    if (readList.size() < limit) {
                        setLastPage(true);
                        adapter.setShowFooter(true);
                    }
                    // currentPage goes up even for an empty page.
                    currentPage = currentPage + 1;
                    mData.addAll(readList);
                    adapter.setPoems(mData);
                }
                // Every path of loadMoreData ends with setPlayEnabled(false).
                if (displayController.isDialogShowing()) {
                    mView.setPlayEnabled(false);
                }
            }

            @Override
            public void onFailure(int status, String msg) {
                if (displayController.isDialogShowing()) {
                    mView.setPlayEnabled(false);
                }
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo info) {
                if (displayController.isDialogShowing()) {
                    mView.setPlayEnabled(false);
                }
            }
        });
    }

    /**
     * Action code read by nothing shown here; the callers set it just before showDialog("1").
     */
    int opt = 0;

    /**
     * Does nothing when the dialog was never built.
     */
    final void closeDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /**
     * Shows the shared bottom dialog with the text set for type "1", "2" or "3". The dialog and
     * its views are built once and reused. Any other type keeps the previous text.
     */
    public void showDialog(String type) {
        dialogType = type;
        // Built on first use only, so tvContent and tvRight keep pointing at the views inside this
        // one dialog.
        if (mDialog == null) {
            mDialog = new BottomDialog2(displayController.getContext(), R.style.BottomDialog);
            View contentView = displayController.getBaseActivity().getLayoutInflater().inflate(R.layout.dialog_poem, null);
            tvContent = (TextView) contentView.findViewById(R.id.tvContent);
            TextView tvLeft = (TextView) contentView.findViewById(R.id.tvLeft);
            tvRight = (TextView) contentView.findViewById(R.id.tvRight);

            mDialog.setContentView(contentView);
            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();

            // Width is four fifths of the screen: 1080 px gives 864.
            layoutParams.width = ScreenUtils.getScreenWidth(displayController.getContext()) * 4 / 5;
            contentView.setLayoutParams(layoutParams);
            mDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
            mDialog.setCanceledOnTouchOutside(true);
            // Both buttons get listener objects constructed with this presenter.
            tvLeft.setOnClickListener(new AudioPoemRecyclePresenterClosure7(this));

            tvRight.setOnClickListener(new AudioPoemRecyclePresenterClosure8(this));
        }

        // dialogType is stored first and then chooses the text; "1" is used when recording blocks
        // an action, "2" after a successful submission, "3" before re-recording.
        if (dialogType.equals("1")) {
            tvContent.setText(displayController.getString2(R.string.txt_poem_1));
            tvRight.setText(displayController.getString2(R.string.txt_poem_right_1));
        } else if (dialogType.equals("2")) {
            tvContent.setText(displayController.getString2(R.string.txt_poem_2));
            tvRight.setText(displayController.getString2(R.string.txt_poem_right_2));
        } else if (dialogType.equals("3")) {
            tvContent.setText(displayController.getString2(R.string.txt_poem_3));
            tvRight.setText(displayController.getString2(R.string.txt_poem_right_3));
        }
        // show() runs even for an unknown type, displaying whatever text the views hold.
        mDialog.show();
    }

    /**
     * Handles the record button. Without a login it opens login. A user with an existing reading
     * who is not recording sees dialog "3". If recording, or if there is no reading yet, the
     * record state is toggled.
     */
    public void poemRead() {
        if (poemInfo != null) {
            // Nothing happens while poemInfo is null.
            if (poemInfo.isUserLogined()) {
                // During recording this toggles, so pressing again stops and uploads.
                if (myPoemRead != null) {
                    if (!isRecording()) {
                        showDialog("3");
                    } else {
                        startRecordAndPermission();
                    }
                } else {
                    startRecordAndPermission();
                }
            } else {
                displayController.toLogin(true);
            }
        }
    }

    /**
     * 判断是否有录音权限
     */
    public void startRecordAndPermission() {
        // The runtime check runs when SDK_INT is M or greater. Below M, recording is toggled
        // without asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //检查写入权限
            int hasWriteStoragePermission = ContextCompat.checkSelfPermission(displayController.getBaseActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int hasRecordAudioPermission = ContextCompat.checkSelfPermission(displayController.getBaseActivity(), Manifest.permission.RECORD_AUDIO);
            // Both storage write and audio recording permissions must be granted; if either is
            // missing, the explanation dialog is shown.
            if (hasWriteStoragePermission == PackageManager.PERMISSION_GRANTED && hasRecordAudioPermission == PackageManager.PERMISSION_GRANTED) {
                toggleRecordStatus();
            } else {
                // The request runs from the tip dialog's callback with code 109.
                // onRequestPermissionsResult then expects two results in this order.
                PermissionDialogUtils.showPermissionTip(displayController.getContext(), "为了实现诵读/背诵功能App将申请设备的“存储空间访问”和“麦克风使用”权限，您通过麦克风录音后的音频信息将暂时保存在设备的存储空间然后上传系统服务器", () -> {
                    //录音权限
                    ActivityCompat.requestPermissions(displayController.getBaseActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO}, 109);
                });
            }
        } else {
            toggleRecordStatus();
        }
    }

    /**
     * 切换录音的状态
     */
    public void toggleRecordStatus() {
        // Stopping keeps the file (isDelete false), so the file callback uploads it. Starting
        // first silences all playback.
        if (isRecording()) {
            stopRecording(false);
        } else {
            // stopSound stops the reading player and pauses the service before recording begins.
            stopSound();
            startRecording();
        }
    }

    public void stopSound() {
        // Row flags and the reading player are touched only when a list was tapped before.
        // stopPoem below always runs.
        if (currentData != null && !currentData.isEmpty()) {
            // mPlayer is stopped only in STATE_READY and while the dialog shows.
            if (displayController.isDialogShowing() && mPlayer != null
                    && mPlayer.getPlaybackState() == SimpleExoPlayer.STATE_READY) {
                mPlayer.stop();
            }
            // positions are reset to -1 after the list is refreshed
            if (currentPos != -1) {
                // Both the current and the previous rows are cleared, since either may still be
                // marked as playing.
                currentData.get(currentPos).setPlaying(false);
            }
            if (lastPos != -1) {
                currentData.get(lastPos).setPlaying(false);
            }
            refreshAudioUI();
        }
        // Pauses the service audio through stopPoem.
        stopPoem();
    }

    /**
     * Calls control.onDataReady() only when getPlaylistSize() returns 10. A null control skips it,
     * and a RemoteException is printed.
     */
    public void stopPoem() {
        try {
            // Uses the same value, 10, that handler treats as the branch for calling onDataReady
            // before play.
            if (control != null && control.getPlaylistSize() == 10) {
                control.onDataReady();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始录音
     */
    private void startRecording() {
        // Calls recordManager.b() and starts the animation. It also clears isNeedDeleted, so an
        // earlier abandon cannot delete the new recording.
        if (recordManager != null) {
            if (displayController.isDialogShowing()) {
                mView.setSeekEnabled(true);
            }
            // isNeedDeleted is cleared before recordManager.b() is called.
            isNeedDeleted = false;
            // Afterwards the animation starts and isRecording is set, in that order.
            recordManager.b();
            startAnimaUpdateTask();
            setRecording(true);
        }
    }

    /**
     * 完成录音
     *
     * @param isDelete 是否删除录音文件
     */
    private void stopRecording(boolean isDelete) {
        // Acts only when recordManager.g() reports RecordState.RECORDING. Otherwise nothing
        // changes, isRecording included.
        if (recordManager != null && recordManager.g() == RecordHelper.RecordState.RECORDING) {
            if (displayController.isDialogShowing()) {
                mView.setSeekEnabled(false);
            }
            // Set before recordManager.c(), so the flag is in place before any later file callback
            // reads it.
            isNeedDeleted = isDelete;
            recordManager.c();
            stopAnimaUpdateTask();
            setRecording(false);
        }
    }

    /**
     * Fetches share data and opens the share dialog. While recording it sets opt to 3 and asks
     * first. Without network it shows a toast. A fast repeat click is ignored before loading is
     * shown.
     */
    public void showShareWindow() {
        if (isRecording()) {
            opt = 3;
            showDialog("1");
        } else {
            if (NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
                // Checked before showLoading, so an ignored click leaves no indicator.
                if (NetworkAndTextUtils.isFastRepeatClick()) {
                    return;
                }
                displayController.getBaseActivity().showLoading("正在加载中...");
                // Hides the bottom confirmation dialog before the share sheet appears.
                closeDialog();
                if (poemInfo != null) {
                    // A poem with a poster uses sharePoemImg; otherwise sharePoemInfo. Both hand
                    // "data" to shareSomething when the code is 0.
                    if (poemInfo.isHasPoster()) {
                        model.sharePoemImg(poemInfo.getPoemId(), new BaseModel.ResultCallback() {
                            @Override
                            public void onSuccess(Object response) {
                                Map map = (Map) response;
                                double code = (Double) map.get("code");
                                displayController.getBaseActivity().dismissLoadingDialog();
                                // A non-zero code only dismisses loading.
                                if (code == 0) {
                                    Map data = (Map) map.get("data");
                                    JSONObject shareData = new JSONObject(data);
                                    shareSomething(shareData);
                                }
                            }

                            @Override
                            public void onFailure(int status, String msg) {
                                displayController.getBaseActivity().dismissLoadingDialog();
                                ToastUtil.show(msg);
                            }

                            @Override
                            public void onFailure(NetworkMgr.ErrorInfo info) {
                                // 401 opens login here, without resetting user settings; the
                                // sharePoemInfo path resets them first.
                                if (info != null && info.code == 401) {
                                    displayController.toLogin(true);
                                } else {
                                    ToastUtil.show(info.message);
                                }
                                displayController.getBaseActivity().dismissLoadingDialog();
                            }
                        });
                    } else {
                        model.sharePoemInfo(poemInfo.getPoemId(), new BaseModel.ResultCallback() {
                            @Override
                            public void onSuccess(Object response) {
                                Map map = (Map) response;
                                double code = (Double) map.get("code");
                                displayController.getBaseActivity().dismissLoadingDialog();
                                if (code == 0) {
                                    Map data = (Map) map.get("data");
                                    JSONObject shareData = new JSONObject(data);
                                    shareSomething(shareData);
                                }
                            }

                            @Override
                            public void onFailure(int status, String msg) {
                                displayController.getBaseActivity().dismissLoadingDialog();
                                ToastUtil.show(msg);
                            }

                            @Override
                            public void onFailure(NetworkMgr.ErrorInfo info) {
                                if (info != null && info.code == 401) {
                                    // On 401 it calls initUserSettings(false) before login.
                                    XApplication.initUserSettings(false);
                                    displayController.toLogin(true);
                                } else {
                                    ToastUtil.show(info.message);
                                }
                                displayController.getBaseActivity().dismissLoadingDialog();
                            }
                        });
                    }
                }
            } else {
                ToastUtil.showNetworkError();
            }

        }
    }

    /**
     * Cover URL kept for the retry after permission request 104.
     */
    private String m_coverImag;
    /**
     * Replaced with a new dialog on each shareSomething call.
     */
    PublishShareDialog pDialog = null;
    /**
     * Stays null until init runs; every Glide call below applies it.
     */
    com.bumptech.glide.request.RequestOptions options = null;

    /**
     * Shows the share sheet for one response. The cover image and its long-press save appear only
     * when "imageUrl" is non-empty. The four buttons get listener objects built with this
     * presenter and shareData.
     */
    private void shareSomething(JSONObject shareData) {
        pDialog = new PublishShareDialog(getDisplayController().getBaseActivity());
        // The substring check on toString() is combined with optString, so an empty value, or
        // "imageUrl" found elsewhere in the text, keeps the cover hidden.
        if (shareData.toString().contains("imageUrl") && !StringUtils.isEmpty(shareData.optString("imageUrl", ""))) {
            try {
                pDialog.getCoverImage().setVisibility(View.VISIBLE);
                pDialog.getCoverDesText().setVisibility(View.VISIBLE);
                String coverUrl = shareData.getString("imageUrl");
                m_coverImag = coverUrl;
                Picasso.with(getDisplayController().getBaseActivity()).load(coverUrl).into(pDialog.getCoverImage());
                // On Android M and later without storage permission, a long press requests it with
                // code 104, and the result handler saves m_coverImag. Otherwise it saves at once.
                pDialog.getCoverImage().setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            int hasWriteExternalStorage = ContextCompat.checkSelfPermission(displayController.getBaseActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            if (hasWriteExternalStorage != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(displayController.getBaseActivity(),
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 104);
                            } else {
                                saveCoverToLocal(coverUrl);
                            }
                        } else {
                            saveCoverToLocal(coverUrl);
                        }
                        // Returning false leaves the long click unconsumed.
                        return false;
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // shareData goes to each listener unchanged.
        pDialog.setFirstClickListener(new AudioPoemRecyclePresenterClosure13(this, shareData));

        pDialog.setSecondClickListener(new AudioPoemRecyclePresenterClosure14(this, shareData));

        pDialog.setThirdClickListener(new AudioPoemRecyclePresenterClosure15(this, shareData));

        pDialog.setFourthClickListener(new AudioPoemRecyclePresenterClosure16(this, shareData));


        pDialog.show();
    }


    /**
     * Loads the cover as a Bitmap and saves it with saveBitmapWithIndex under "img_tmp_share_book"
     * plus the poem id. poemInfo must be non-null when the image arrives.
     */
    private void saveCoverToLocal(String coverUrl) {
        displayController.getBaseActivity().showLoading("处理中...");
        Glide.with(displayController.getContext()).asBitmap().load(coverUrl).apply(options).into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                // The boolean result picks the success or failure toast; loading is dismissed
                // either way.
                boolean result = BitmapUtils.saveBitmapWithIndex(displayController.getContext(), resource, "img_tmp_share_book", poemInfo.getPoemId());
                if (result) {
                    ToastUtil.show("保存图片成功");
                } else {
                    ToastUtil.show("保存图片失败，请稍后重试");
                }
                displayController.getBaseActivity().dismissLoadingDialog();
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                displayController.getBaseActivity().dismissLoadingDialog();
                ToastUtil.show("保存图片失败，请稍后重试");
            }
        });
    }

    /**
     * Saves the image under the name "img_tmp_h5page_book" and shares that local file to QQ as an
     * image. Permission result 103 calls it with the imageUrl field.
     */
    public void saveImage(final String imageUrl) {
        Glide.with(getDisplayController().getContext()).asBitmap().load(imageUrl).apply(options).into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                boolean result = BitmapUtils.saveBitmap(getDisplayController().getContext(), resource, "img_tmp_h5page_book", false);
                if (result) {
                    Bundle params = new Bundle();
                    params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
                    // SHARE_TO_QQ_TYPE_IMAGE with a local image URL is the library's image-only
                    // share.
                    params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, BitmapUtils.getCachedImagePath(XApplication.getInstance(), "img_tmp_h5page_book"));
                    XApplication.getTencentApi().shareToQQ(getDisplayController().getBaseActivity(), params, qqShareListener);
                } else {
                    ToastUtil.show("分享失败,请重试!");
                }
            }
        });
    }

    /**
     * Reports the QQ share outcome with toasts; onWarning does nothing.
     */
    IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {

            ToastUtil.show("分享成功!");
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtil.show("分享失败,请重试!");
        }

        @Override
        public void onCancel() {
            ToastUtil.show("分享取消!");
        }

        @Override
        public void onWarning(int code) {

        }
    };

    /**
     * 微博分享
     *
     * @param shareData
     */
    final void wbShare(JSONObject shareData) {
        // 获取当前已保存过的 Token
        Oauth2AccessToken mAccessToken = AccessTokenKeeper.readAccessToken(getDisplayController().getBaseActivity());
        // Reads the stored token and continues only when isSessionValid(). Like shareSomething, it
        // picks the image branch when "imageUrl" is non-empty, and the webpage branch otherwise.
        if (mAccessToken.isSessionValid()) {
            // The image branch builds a WeiboMultiMessage from the bitmap plus text that includes
            // the user's name when getUserInfo() is non-null.
            if (shareData.toString().contains("imageUrl") && !StringUtils.isEmpty(shareData.optString("imageUrl", ""))) {
                try {
                    imageUrl = shareData.getString("imageUrl");
                    Glide.with(getDisplayController().getBaseActivity()).asBitmap().load(imageUrl).apply(options).into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                            WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                            ImageObject imageObject = new ImageObject();
                            imageObject.setImageObject(resource);
                            weiboMessage.imageObject = imageObject;

                            TextObject textObject = new TextObject();
                            UserInfo current = AppPreferences.getUserInfo();
                            if (current != null) {
                                // With a user, the text wraps the name in "#" marks; without one,
                                // only the fixed phrase is used.
                                textObject.text = "我是#" + current.getName() + "# 我为小读者代言";
                            } else {
                                textObject.text = "我为小读者代言";
                            }
                            weiboMessage.textObject = textObject;

                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // The webpage branch needs "thumbUrl" in the data. getString throws JSONException
                // without it, and the exception is only printed.
                try {
                    // thumbUrl is stored before the load; "title", "pageUrl" and "desc" are read
                    // in the callback.
                    thumbUrl = shareData.getString("thumbUrl");
                    Glide.with(getDisplayController().getBaseActivity()).asBitmap().load(thumbUrl).apply(options).into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                            WebpageObject webpage = new WebpageObject();
                            try {
                                webpage.setThumbImage(resource);
                                webpage.title = shareData.getString("title");
                                webpage.actionUrl = shareData.getString("pageUrl");
                                webpage.description = shareData.getString("desc");
                                // A random UUID gives each webpage object a new identify value.
                                webpage.identify = UUID.randomUUID().toString();
                                webpage.defaultText = "小读者学堂";
                                WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                                weiboMessage.mediaObject = webpage;
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Opens the poem's detail URL in a web view, titled with its name. It does nothing without
     * poemInfo or without Wi-Fi.
     */
    public void doc() {
        if (poemInfo != null) {
            if (NetworkAndTextUtils.isWifiConnected(displayController.getContext())) {
                displayController.openWebView(poemInfo.getName(), poemInfo.getDetailUrl(), poemInfo.getName());
            }
        }
    }

    /**
     * Routes the results of this class's permission requests: 104 saves the cover again, 103 saves
     * and shares the image, 109 toggles recording. Any other code is ignored.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // 104 and 103 check only the first result, since each request asks for one permission.
        if (requestCode == 104) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveCoverToLocal(m_coverImag);
            } else {
                ToastUtil.show("请允许小读者学堂读取分享的图片，否则无法分享！");
            }
        } else if (requestCode == 103) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveImage(imageUrl);
            } else {
                ToastUtil.show("请允许小读者学堂读取文件，否则无法保存图片！");
            }
        } else if (requestCode == 109) {
            // 109 needs two results, both granted, matching the storage-then-microphone order
            // requested in startRecordAndPermission.
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                toggleRecordStatus();
            } else {
                ToastUtil.show("请允许小读者学堂读写文件和录音，否则无法使用诵读功能！");
            }
        }
    }

    /**
     * Stops with isDelete true, so the file callback removes the recording folder instead of
     * uploading. Then the base pause runs.
     */
    public void abandAudio() {
        stopRecording(true);
        super.pause();
    }

    /**
     * Unregisters events, then stops and releases mPlayer. Nothing here stops the timers or the
     * recorder.
     */
    @Override
    public void destroy() {
        unregisterEventBus();
        // release() frees the player, so no player call may follow destroy.
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
        }
        super.destroy();
    }

    /**
     * Service errors arrive here and are ignored.
     */
    @Override
    public void error(String message, int extra) {

    }

    /**
     * Seeks the service while the user drags the time bar. onScrubStart does nothing. Moves seek
     * live, and stops seek to the final position, each restarting the progress timer.
     */
    private final class ScrubListener implements TimeBar.OnScrubListener {
        @Override
        public void onScrubStart(TimeBar timeBar, long position) {

        }

        /**
         * Each move seeks only while connected and online. Offline moves return before the timer
         * restarts.
         */
        @Override
        public void onScrubMove(TimeBar timeBar, long position) {
            if (!isConnected()) {
                return;
            }
            try {
                // Offline, the seek is skipped without a toast.
                if (NetworkAndTextUtils.isNetworkDisconnected(displayController.getContext())) {
                    return;
                }
                control.seekTo(position);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            // Restarts the timer so the bar follows the service after the seek.
            startProgressUpdateTask();
        }

        /**
         * A cancelled scrub does nothing. Offline, a target past the buffered position is dropped
         * silently, and one before the current position shows a toast. With buffer 40000 and
         * position 20000, stopping at 30000 seeks, 50000 is ignored, and 10000 shows the toast.
         */
        @Override
        public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
            if (!canceled) {
                if (!isConnected()) {
                    return;
                }
                try {
                    // Checks run in order, so a target ahead of the buffer is rejected before the
                    // backward check.
                    if (NetworkAndTextUtils.isNetworkDisconnected(displayController.getContext()) && position > control.getBufferPosition()) {
                        return;
                    }
                    // Only an offline forward move inside the buffer gets past both checks.
                    if (NetworkAndTextUtils.isNetworkDisconnected(displayController.getContext()) && position < control.getCurrentPosition()) {
                        ToastUtil.showNetworkError();
                        return;
                    }
                    control.seekTo(position);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                startProgressUpdateTask();
            }
        }
    }

    /**
     * Receives the Weibo authorization result and keeps the share data that was to be shared.
     */
    private class WeiboAuthCallback implements WbAuthListener {
        JSONObject shareData = null;

        public WeiboAuthCallback(JSONObject smallShareData) {
            shareData = smallShareData;
        }


        /**
         * On success it stores the token on the UI thread and prepares the same image or webpage
         * content as wbShare.
         */
        @Override
        public void onSuccess(final Oauth2AccessToken token) {
            //UI 线程
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The token is written before any content is built.
                    AccessTokenKeeper.writeAccessToken(getDisplayController().getBaseActivity(), token);
                    ToastUtil.show("授权成功");
                    //初始化微博的分享参数
                    if (shareData.toString().contains("imageUrl") && !StringUtils.isEmpty(shareData.optString("imageUrl", ""))) {
                        // The same branch choice as wbShare: image when "imageUrl" is non-empty,
                        // webpage otherwise.
                        try {
                            imageUrl = shareData.getString("imageUrl");
                            Glide.with(getDisplayController().getBaseActivity()).asBitmap().load(imageUrl).apply(options).into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                                    WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                                    ImageObject imageObject = new ImageObject();
                                    imageObject.setImageObject(resource);
                                    weiboMessage.imageObject = imageObject;

                                    TextObject textObject = new TextObject();
                                    UserInfo current = AppPreferences.getUserInfo();
                                    if (current != null) {
                                        textObject.text = "我是#" + current.getName() + "# 我为小读者代言";
                                    } else {
                                        textObject.text = "我为小读者代言";
                                    }
                                    weiboMessage.textObject = textObject;

                                }
                            });

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            thumbUrl = shareData.getString("thumbUrl");
                            Glide.with(getDisplayController().getBaseActivity()).asBitmap().load(thumbUrl).apply(options).into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                                    WebpageObject webpage = new WebpageObject();
                                    try {
                                        webpage.setThumbImage(resource);
                                        webpage.title = shareData.getString("title");
                                        webpage.actionUrl = shareData.getString("pageUrl");
                                        webpage.description = shareData.getString("desc");
                                        webpage.identify = UUID.randomUUID().toString();
                                        webpage.defaultText = "小读者学堂";
                                        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                                        weiboMessage.mediaObject = webpage;
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }

        /**
         * Cancellation only shows a toast; nothing is shared.
         */
        @Override
        public void cancel() {
            ToastUtil.show("取消授权");
        }

        /**
         * Failure shows the SDK's error message as a toast.
         */
        @Override
        public void onFailure(WbConnectErrorMessage errorMessage) {
            ToastUtil.show(errorMessage.getErrorMessage());
        }
    }


}
