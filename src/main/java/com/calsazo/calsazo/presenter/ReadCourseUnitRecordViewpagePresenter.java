/*
 * Runs a two-page read-aloud screen. A ViewPager shows one image per lesson, and for each lesson
 * the user can record up to three attempts, play them back and upload them. refreshInitData loads
 * the day's detail and both lessons' histories, and recordUI and recordUpdateUI turn those
 * histories into the three slot markers and the per-page slot counters timesLeft and timesRight. A
 * recording passes through record, startRecordAndPermission and toggleRecordStatus, then the
 * recorder callbacks, then uploadAudio, and finally updateRecord or addRecord, which reload the
 * current lesson's history. A single ExoPlayer plays both recordings and raw sound effects, and
 * dialogAudio and recordPlayUrl tell the two apart. A 401 during submission sets isNeedSubmit, so
 * a later login-success event resends the stored URL and duration.
 */
package com.calsazo.calsazo.presenter;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.airbnb.lottie.LottieAnimationView;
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
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.tencent.stat.StatService;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.aidl.PlayControl;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.QuestionModel2;
import com.calsazo.calsazo.model.ReadCourseModel;
import com.calsazo.calsazo.model.bean.QuestionListBean;
import com.calsazo.calsazo.model.bean.ReadCourseUnitRecordDetail;
import com.calsazo.calsazo.model.bean.ReadCourseUnitRecordHistory;
import com.calsazo.calsazo.model.bean.ReadCourseUnitRecordHistoryItem;
import com.calsazo.calsazo.model.bean.ResultWithIntBean;
import com.calsazo.calsazo.model.bean.UnitRecordDayStatus;
import com.calsazo.calsazo.model.bean.UpLoadInfo;
import com.calsazo.calsazo.model.bean.event.RefreshStatusEvent;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.service.NotificationController;
import com.calsazo.calsazo.service.PlayerLoadControl;
import com.calsazo.calsazo.service.ProgressTimer;
import com.calsazo.calsazo.util.FileUtil;
import com.calsazo.calsazo.util.LessonNumberFormatter;
import com.calsazo.calsazo.util.LogUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.PagedVideoView;
import com.calsazo.calsazo.widget.BottomDialog2;
import com.calsazo.calsazo.widget.DayItemLayout;
import com.calsazo.calsazo.widget.SelectableRoundedImageView;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * State for the two lessons is kept in pairs: recordsLeft/timesLeft and recordsRight/timesRight.
 * isLeft picks which pair an action uses, and the pager's page changes keep isLeft up to date.
 */
public class ReadCourseUnitRecordViewpagePresenter extends BasePresenter {
    PagedVideoView mView;
    private PagerAdapter adapter;

    /**
     * True on pager page 0 and false on page 1. It is set only by onPageSelected, and it decides
     * the lesson number (1 or 2) sent to the server as well as which list and counter are read.
     */
    private boolean isLeft = true; //第一lesson 还是第二 lesson
    private ReadCourseModel model;
    /**
     * Obtained once in the constructor from com.zlw.main.recorderlib.b.a() and configured in
     * initRecord before any recording can start.
     */
    private com.zlw.main.recorderlib.b recordManager;
    /**
     * Replaced by the detail response only when that response carries a non-null list.
     * showDayDialog reads the first seven entries by index.
     */
    private List<UnitRecordDayStatus> days;
    /**
     * Holds the seven day items in the order tv1 to tv7, so index i lines up with days.get(i).
     */
    private List<DayItemLayout> tvs;

    private Dialog dayDialog;
    private LinearLayout llTimes;

    /**
     * -1 means no usable recorder result, 0 is set on a STOP state and 1 on a FINISH state. Only 1
     * lets the file callback upload or delete. Each path that consumes the result, and each upload
     * failure path that sets it, leaves it at -1.
     */
    private int okCode = -1;
    /**
     * Null until the first history reply for lesson 1 arrives. Its size is the number of slots
     * already recorded for that lesson.
     */
    private List<ReadCourseUnitRecordHistoryItem> recordsLeft;
    private List<ReadCourseUnitRecordHistoryItem> recordsRight;

    /**
     * 第几天
     */
    int dayNo;
    /**
     * 周具体内容：第X周
     */
    private String weekTxt;

    String unitId;
    String planUnitId;

    /**
     * 从小到大 用户已经录音几次
     */
    private int timesLeft = 0;
    /**
     * timesLeft and timesRight hold the selected slot for each lesson, counted from 1 to 3. If the
     * value is larger than the lesson's list size, the next upload adds a new record. Otherwise it
     * updates the record at index value minus 1.
     */
    private int timesRight = 0;
    /**
     * Built on the first showDialog call and reused afterwards. tvContent and tvRight point into
     * its layout.
     */
    private BottomDialog2 mDialog;
    private TextView tvContent;
    private TextView tvRight;
    /**
     * Set to the domain plus "/" plus the returned key after a successful upload. It is kept
     * together with audioLength so that loginedSubmit can resend both after a 401.
     */
    private String myReadCourseUrl;
    /**
     * Whole seconds, rounded up, of the last uploaded file. It is 0 when the duration could not be
     * read.
     */
    private int audioLength = 0;
    /**
     * Taken from the last submit response and handed back to the caller in finishMe.
     */
    private int finishedDays = 0;
    private String courseName;

    private RecordTimer mCountDownTime;
    private SimpleExoPlayer mPlayer;
    /**
     * Created together with mPlayer in initPlayer. It only exists after that call.
     */
    private ProgressTimer periodicTask;
    /**
     * True while a raw sound effect is loaded, so the player listener leaves the recording play UI
     * alone. It is cleared when that sound ends or when a recording URL is prepared.
     */
    private boolean dialogAudio = false;


    public ReadCourseUnitRecordViewpagePresenter(DisplayController controller, PagedVideoView mView2) {
        super(controller);
        this.mView = mView2;
        // Starts as an empty list so that showDayDialog, if opened before the first load, skips
        // its day loops.
        days = new ArrayList<>();
        recordManager = com.zlw.main.recorderlib.b.a();
        model = new ReadCourseModel();
    }


    @Override
    public void init(Intent intent) {
        // Registers with the event bus first, so a later login-success RefreshStatusEvent can
        // reach onEventMainThread and trigger a resubmission.
        registerEventBus();

        planUnitId = intent.getStringExtra("planUnitId");
        unitId = intent.getStringExtra("unitId");
        courseName = intent.getStringExtra("courseName");

        // Defaults to week 1 when the extra is missing. The number is passed through
        // LessonNumberFormatter.toChinese and then into the week string resource.
        int week = intent.getIntExtra("week", 1);
        weekTxt = displayController.getBaseActivity().getString(R.string.txt_readcourse_week, LessonNumberFormatter.toChinese(week));

        mView.setWeekText(weekTxt);
        mView.setPageIndex("1/2");

        // The recorder's listeners and output folder are set up before the data load, so they are
        // ready before the user can press record.
        initRecord();

        refreshInitData();

        // Created only once. The duration is 600 * 1000 - 1 = 599999 ms, with a 20 ms tick, so the
        // first tick shows 599 s as "09 : 59", and onFinish stops the recording about ten minutes
        // in.
        if (mCountDownTime == null) {
            mCountDownTime = new RecordTimer(600 * 1000 - 1, 20);
        }

        // initPlayer does nothing if a player already exists, so calling init again keeps the same
        // player.
        initPlayer();
    }

    @Override
    public void start() {
        Properties properties = new Properties();
        // The begin event here and the end event in stop carry the same event id and the same
        // course and unit properties, so the statistics service can pair them into one timed
        // visit.
        properties.setProperty("course", courseName);
        properties.setProperty("unit", unitId);
        StatService.trackCustomBeginKVEvent(displayController.getContext(), "brow_songduRead", properties);
        super.start();
    }

    @Override
    public void stop() {
        Properties properties = new Properties();
        properties.setProperty("course", courseName);
        properties.setProperty("unit", unitId);
        StatService.trackCustomEndKVEvent(displayController.getContext(), "brow_songduRead", properties);
        super.stop();
    }

    public void refreshInitData() {
        // With no network, only the error view is shown and no request is made.
        if (!NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            mView.showErrorView(true);
            return;
        }
        displayController.getBaseActivity().showLoading("数据加载中");

        model.getCourseUnitRecordDetail(planUnitId, new BaseModel.ResultCallback<ReadCourseUnitRecordDetail>() {
            @Override
            public void onSuccess(ReadCourseUnitRecordDetail readCourseUnitRecordDetail) {
                // The loading dialog is closed before the data is checked, so it also closes when
                // the reply is rejected as invalid.
                displayController.getBaseActivity().dismissLoadingDialog();
                // A null detail or null section list produces no toast and no error view. The
                // screen simply stays as it was.
                if (null != readCourseUnitRecordDetail && null != readCourseUnitRecordDetail.getSectionContents()) {
                    if (readCourseUnitRecordDetail.getDays() != null) {
                        days = readCourseUnitRecordDetail.getDays();
                    }
                    // At least two section contents are required, one image per pager page. A list
                    // of size 0 or 1 is reported as invalid data.
                    if (readCourseUnitRecordDetail.getSectionContents().size() > 1) {
                        // dayNo must be set before the two history requests, because both requests
                        // send it as the day parameter.
                        dayNo = readCourseUnitRecordDetail.getToday();

                        // Both lessons get a full refresh, which selects each lesson's next free
                        // slot. Lesson 1 is loaded without the jump to page 2.
                        leftData(true, false);
                        rightData(true);

                        // Views are touched only while displayController.isDialogShowing() is
                        // true, so a reply that arrives after the screen is gone changes nothing
                        // visible.
                        if (displayController.isDialogShowing()) {
                            mView.setDayText(displayController.getBaseActivity().getString(R.string.txt_readcourse_day, dayNo));
                            mView.showErrorView(false);
                            // The pager is rebuilt from the section image URLs, and the page count
                            // equals the list size.
                            initVp(readCourseUnitRecordDetail.getSectionContents());
                        }

                    } else {
                        if (displayController.isDialogShowing()) {
                            mView.showErrorView(true);
                        }
                        ToastUtil.show("数据不合法！");
                    }
                }

            }

            @Override
            public void onFailure(int code, String message) {
                ToastUtil.show(message);
                if (displayController.isDialogShowing()) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    mView.showErrorView(true);
                }
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                if (displayController.isDialogShowing()) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    mView.showErrorView(true);
                }
                ToastUtil.show(errorInfo.message);
            }
        });
    }

    final void rightData(boolean fullRefresh) {
        // Loads the lesson 2 history (lesson argument 2) for dayNo. fullRefresh chooses recordUI,
        // which moves the selection to the next free slot, or recordUpdateUI, which keeps the
        // user's selection. Both failure callbacks are silent.
        model.getCourseUnitRecordHistory(planUnitId, dayNo, 2, new BaseModel.ResultCallback<ReadCourseUnitRecordHistory>() {
            @Override
            public void onSuccess(ReadCourseUnitRecordHistory readCourseUnitRecordHistory) {
                // If the reply is null, has no records, or arrives after the screen is gone, it is
                // dropped and recordsRight keeps its previous value.
                if (null != readCourseUnitRecordHistory && null != readCourseUnitRecordHistory.getRecords() && displayController.isDialogShowing()) {
                    recordsRight = readCourseUnitRecordHistory.getRecords();
                    if (fullRefresh) {
                        recordUI(recordsRight, false);
                    } else {
                        recordUpdateUI(recordsRight, false);
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
            }
        });
    }

    /**
     * 调用此方法，如果是满状态，之后不跳到右边。
     */
    public void leftDataNoJump(boolean fullRefresh, boolean jumpToRight, final boolean dayFinished) {

        // Same as leftData, except the move to page 2 is skipped when dayFinished is true.
        // addRecord uses it so that finishing the day from lesson 1 keeps page 1 in view while the
        // go-to-test dialog is shown.
        model.getCourseUnitRecordHistory(planUnitId, dayNo, 1, new BaseModel.ResultCallback<ReadCourseUnitRecordHistory>() {
            @Override
            public void onSuccess(ReadCourseUnitRecordHistory readCourseUnitRecordHistory) {
                if (null != readCourseUnitRecordHistory && null != readCourseUnitRecordHistory.getRecords() && displayController.isDialogShowing()) {
                    recordsLeft = readCourseUnitRecordHistory.getRecords();
                    if (fullRefresh) {
                        recordUI(recordsLeft, true);
                        // The jump happens only when a jump was requested, lesson 1 holds exactly
                        // three records, and the day is not finished. For example, after the third
                        // upload on lesson 1 the size is 3 and the pager moves to page 2.
                        if (jumpToRight && null != recordsLeft && recordsLeft.size() == 3 && displayController.isDialogShowing() && !dayFinished) {
                            mView.getViewPager().setCurrentItem(1);
                        }
                    } else {
                        recordUpdateUI(recordsLeft, true);
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
            }
        });
    }

    final void leftData(boolean fullRefresh, boolean jumpToRight) {
        // Loads the lesson 1 history for dayNo. With fullRefresh and jumpToRight, the pager
        // switches to lesson 2 as soon as lesson 1 has exactly three records.
        model.getCourseUnitRecordHistory(planUnitId, dayNo, 1, new BaseModel.ResultCallback<ReadCourseUnitRecordHistory>() {
            @Override
            public void onSuccess(ReadCourseUnitRecordHistory readCourseUnitRecordHistory) {
                if (null != readCourseUnitRecordHistory && null != readCourseUnitRecordHistory.getRecords() && displayController.isDialogShowing()) {
                    recordsLeft = readCourseUnitRecordHistory.getRecords();
                    if (fullRefresh) {
                        recordUI(recordsLeft, true);
                        if (jumpToRight && null != recordsLeft && recordsLeft.size() == 3 && displayController.isDialogShowing()) {
                            mView.getViewPager().setCurrentItem(1);
                        }
                    } else {
                        recordUpdateUI(recordsLeft, true);
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
            }
        });
    }

    /**
     * Marks the recorded slots and selects the next slot to record. With 0 records, slot 1 is
     * selected and the counter is 1. With 1 record, slot 2 and counter 2. With 2 records, slot 3
     * and counter 3. With 3 or more, all slots are marked, slot 3 stays selected and the counter
     * is 3.
     */
    private void recordUI(List<ReadCourseUnitRecordHistoryItem> records, boolean left) {
        if (records.isEmpty()) {
            mView.setRecordedItems(false, false, false, left);
            mView.setSelectedItems(true, false, false, left);

            if (left) {
                timesLeft = 1;
            } else {
                timesRight = 1;
            }
        } else {
            int count = records.size();
            if (count > 2) {
                mView.setRecordedItems(true, true, true, left);
                mView.setSelectedItems(false, false, true, left);
                if (left) {
                    timesLeft = 3;
                } else {
                    timesRight = 3;
                }
            } else if (count > 1) {
                mView.setRecordedItems(true, true, false, left);
                mView.setSelectedItems(false, false, true, left);

                if (left) {
                    timesLeft = 3;
                } else {
                    timesRight = 3;
                }
            } else {
                mView.setRecordedItems(true, false, false, left);
                mView.setSelectedItems(false, true, false, left);

                if (left) {
                    timesLeft = 2;
                } else {
                    timesRight = 2;
                }
            }
        }

        // The play button and clickable slots are updated only when this list belongs to the page
        // currently shown, so a late reply for the hidden lesson cannot overwrite the visible
        // controls.
        int current = mView.getViewPager().getCurrentItem();
        if (current == 0 && left) {
            setPlayVisibility(records, timesLeft);
            setClickabeColor(records, true);
        } else if (current == 1 && !left) {
            setPlayVisibility(records, timesRight);
            setClickabeColor(records, false);
        }
    }

    /**
     * One slot more than the number recorded becomes clickable, up to all three. A size of 0
     * enables slot 1, a size of 1 enables slots 1 and 2, and a size of 2 or more enables all
     * three. A null list changes nothing.
     */
    private void setClickabeColor(List<ReadCourseUnitRecordHistoryItem> list, boolean isLeft) {
        if (null != list) {
            int count = list.size();
            if (count > 1) {
                mView.setClickableItems(true, true, true, isLeft);
            } else if (count > 0) {
                mView.setClickableItems(true, true, false, isLeft);
            } else {
                mView.setClickableItems(true, false, false, isLeft);
            }
        }
    }

    /**
     * Refreshes the recorded marks but keeps the slot the user selected, which is shown from the
     * current counter. Only an empty list resets the selection to slot 1. It is used after a
     * re-recorded slot is updated, so the selection stays on that slot.
     */
    private void recordUpdateUI(List<ReadCourseUnitRecordHistoryItem> records, boolean left) {
        if (records.isEmpty()) {
            mView.setRecordedItems(false, false, false, left);
            mView.setSelectedItems(true, false, false, left);

            if (left) {
                timesLeft = 1;
            } else {
                timesRight = 1;
            }
        } else {
            int count = records.size();
            if (count > 2) {
                mView.setRecordedItems(true, true, true, left);
                if (left) {
                    mView.setSelectedItems(timesLeft == 1, timesLeft == 2, timesLeft == 3, left);
                } else {
                    mView.setSelectedItems(timesRight == 1, timesRight == 2, timesRight == 3, left);

                }
            } else if (count > 1) {
                mView.setRecordedItems(true, true, false, left);
                if (left) {
                    mView.setSelectedItems(timesLeft == 1, timesLeft == 2, timesLeft == 3, left);
                } else {
                    mView.setSelectedItems(timesRight == 1, timesRight == 2, timesRight == 3, left);

                }
            } else {
                mView.setRecordedItems(true, false, false, left);
                if (left) {
                    mView.setSelectedItems(timesLeft == 1, timesLeft == 2, timesLeft == 3, left);
                } else {
                    mView.setSelectedItems(timesRight == 1, timesRight == 2, timesRight == 3, left);
                }
            }
        }

        // Unlike recordUI, this leaves the clickable state of the slots untouched.
        int current = mView.getViewPager().getCurrentItem();
        if (current == 0 && left) {
            setPlayVisibility(records, timesLeft);
        } else if (current == 1 && !left) {
            setPlayVisibility(records, timesRight);
        }
    }

    private void initVp(final List<String> photos) {
        mView.setPageIndex(isLeft ? "1/2" : "2/2");

        // Each page is inflated from item_readcourse_img, and destroyItem removes the same view
        // because the page key is the view itself.
        adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_readcourse_img, container, false);
                // With fewer than two photos, the inflated view is returned without being added to
                // the container and without loading any image.
                if (photos == null || photos.size() <= 1) {
                    return view;
                }
                final SelectableRoundedImageView image = (SelectableRoundedImageView) view.findViewById(R.id.ivImg);

                String url = photos.get(position);
                if (!StringUtils.isEmpty(url)) {
                    // Once the bitmap has loaded, the image is sized to the screen width and its
                    // height is scaled by the bitmap's aspect ratio. For example, an 800 x 1200
                    // bitmap on a 1080-wide screen gets a height of 1200 * 1080 / 800 = 1620.
                    Glide.with(displayController.getContext()).asBitmap().load(url).into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                            int w = resource.getWidth();
                            int h = resource.getHeight();

                            int sw = ScreenUtils.getScreenWidth(displayController.getContext());

                            ViewGroup.LayoutParams params = image.getLayoutParams();
                            params.width = sw;
                            params.height = h * sw / w;

                            image.setImageBitmap(resource);
                        }
                    });
                }

                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }
        };
        mView.getViewPager().setAdapter(adapter);
        mView.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 change isLeft and the page label. Any other position
                // keeps the previous lesson.
                if (position == 0) {
                    mView.setPageIndex("1/2");
                    isLeft = true;
                }
                if (position == 1) {
                    mView.setPageIndex("2/2");
                    isLeft = false;
                }
                // Switching page pauses any recording playback and resets the progress bar. The
                // play button and the clickable slots are then recomputed from the new page's list
                // and counter.
                pausePlayRecordAudio();
                mView.switchLesson(isLeft);
                setPlayVisibility(isLeft ? recordsLeft : recordsRight, isLeft ? timesLeft : timesRight);
                setClickabeColor(isLeft ? recordsLeft : recordsRight, isLeft);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Pauses only a player that is READY and actually playing. The resulting state change makes
     * the player listener stop the progress timer and clear the playing state.
     */
    private void pausePlayRecordAudio() {
        if (mPlayer != null) {
            if (mPlayer.getPlaybackState() == ExoPlayer.STATE_READY && mPlayer.getPlayWhenReady()) {
                mPlayer.setPlayWhenReady(false);
                if (displayController.isDialogShowing()) {
                    mView.setPlayProgress(0);
                }
            }
        }
    }

    /**
     * 只有一条录音时，只能选择第一、第二条
     */
    public boolean isSelectable(int position, List<ReadCourseUnitRecordHistoryItem> list) {
        // A null or empty list rejects every position, so no slot can be chosen before the first
        // recording exists. With two or more records, all three positions pass.
        boolean selectable = true;
        if (null != list && !list.isEmpty()) {
            int count = list.size();

            if (count > 2) {
                selectable = true;
            } else if (count > 1) {
                selectable = true;
            } else {
                if (position == 0 || position == 1) {
                    selectable = true;
                } else {
                    selectable = false;
                }
            }
        } else {
            selectable = false;
        }
        return selectable;
    }

    public void selectPosition(int position) {

        if (isRecording()) {
            // While recording, changing the slot is blocked. opt is set to 2 to mark this action,
            // and prompt "1" is shown.
            opt = 2;
            showDialog("1");
            return;
        }

        // Playback is stopped only when the tapped slot differs from the current one. Tapping the
        // slot already selected does not interrupt the audio.
        if (isLeft) {
            if (isSelectable(position, recordsLeft)) {
                mView.setSelectedItems(position == 0, position == 1, position == 2, isLeft);
                if (position == 0) {
                    if (timesLeft != 1) {
                        stopRecordPlay();
                    }
                } else if (position == 1) {
                    if (timesLeft != 2) {
                        stopRecordPlay();
                    }
                } else if (position == 2) {
                    if (timesLeft != 3) {
                        stopRecordPlay();
                    }
                }
                // Maps position 0 to counter 1, position 1 to 2 and position 2 to 3. Any other
                // position falls back to 1.
                timesLeft = position == 1 ? 2 : (position == 2 ? 3 : 1);
                setPlayVisibility(recordsLeft, timesLeft);
            }
        } else {
            if (isSelectable(position, recordsRight)) {
                mView.setSelectedItems(position == 0, position == 1, position == 2, isLeft);
                if (position == 0) {
                    if (timesRight != 1) {
                        stopRecordPlay();
                    }
                } else if (position == 1) {
                    if (timesRight != 2) {
                        stopRecordPlay();
                    }
                } else if (position == 2) {
                    if (timesRight != 3) {
                        stopRecordPlay();
                    }
                }
                timesRight = position == 1 ? 2 : (position == 2 ? 3 : 1);
                setPlayVisibility(recordsRight, timesRight);
            }
        }

    }

    private void setPlayVisibility(List<ReadCourseUnitRecordHistoryItem> list, int i) {
        // The play button shows only when the selected slot holds a record, that is when i - 1 <
        // size. With 2 records, slot 2 shows the button and slot 3 hides it. The progress is reset
        // to 0 in every branch.
        if (null == list || list.isEmpty()) {
            mView.setPlayProgress(0);
            mView.setPlayButtonVisible(false);
        } else if (i - 1 < list.size()) {
            mView.setPlayProgress(0);
            mView.setPlayButtonVisible(true);
        } else {
            mView.setPlayProgress(0);
            mView.setPlayButtonVisible(false);
        }
    }


    public void stopPlayAudio() {
        // When the PlayControl held by SubjectPresenter reports a playlist size of 10, onDataReady
        // is called on it. A RemoteException is only printed. updatePlayProgress calls this before
        // pausing on mobile data.
        PlayControl playControl = SubjectPresenter.getControl();
        if (playControl != null) {
            try {
                if (playControl.getPlaylistSize() == 10) {
                    playControl.onDataReady();
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void record() {
        // If a recording is running, going through the permission path toggles it off. Otherwise,
        // if the selected slot already has a record (counter <= count), prompt "2" is shown
        // instead of recording. For example, with 2 records a counter of 2 shows the prompt, while
        // a counter of 3 starts recording.
        if (isRecording()) {
            startRecordAndPermission();
            return;
        }

        if (isLeft) {
            if (null == recordsLeft || recordsLeft.isEmpty()) {
                startRecordAndPermission();
            } else {
                int count = recordsLeft.size();
                if (timesLeft <= count) {
                    showDialog("2");
                } else {
                    startRecordAndPermission();
                }
            }
        } else {
            if (null == recordsRight || recordsRight.isEmpty()) {
                startRecordAndPermission();
            } else {
                int count = recordsRight.size();
                if (timesRight <= count) {
                    showDialog("2");
                } else {
                    startRecordAndPermission();
                }
            }
        }
    }

    final void closeDialog() {
        // Does nothing if the prompt dialog was never built.
        if (null != mDialog) {
            mDialog.dismiss();
        }
    }

    public void showDialog(String tips) {
        // The layout is built only on the first call. The dialog is 4/5 of the screen wide (1080
        // gives 864) and cannot be closed by touching outside it.
        if (null == mDialog) {
            mDialog = new BottomDialog2(displayController.getContext(), R.style.BottomDialog);
            View dialog = displayController.getBaseActivity().getLayoutInflater().inflate(R.layout.dialog_record, null);
            tvContent = (TextView) dialog.findViewById(R.id.tvContent);
            TextView tvLeft = (TextView) dialog.findViewById(R.id.tvLeft);
            tvRight = (TextView) dialog.findViewById(R.id.tvRight);


            mDialog.setContentView(dialog);
            ViewGroup.LayoutParams params = dialog.getLayoutParams();
            params.width = ScreenUtils.getScreenWidth(displayController.getContext()) * 4 / 5;
            dialog.setLayoutParams(params);
            mDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
            mDialog.setCanceledOnTouchOutside(false);

            // The left button's listener is attached once, when the dialog is first built.
            tvLeft.setOnClickListener(new ReadCourseUnitRecordViewpagePresenterClosure22(this));
        }

        // The dialog is built once; the right button's listener and the texts are set for the
        // current tips on every call.
        tvRight.setOnClickListener(new ReadCourseUnitRecordViewpagePresenterClosure23(this, tips));
        // Only tips "1" and "2" set texts. Any other value shows the dialog with the texts from
        // the previous call.
        if (tips.equals("1")) {
            tvContent.setText(displayController.getString2(R.string.txt_record_prompt));
            tvRight.setText(displayController.getString2(R.string.txt_record_right_1));

        }
        if (tips.equals("2")) {
            tvContent.setText(displayController.getString2(R.string.txt_poem_3));
            tvRight.setText(displayController.getString2(R.string.txt_poem_right_3));
        }
        mDialog.show();
    }

    public void abandAudio() {
        // Stops with the delete flag set, so the recorder's file callback deletes the recording
        // folder instead of uploading. The base class pause is then called.
        stopRecording(true);
        super.pause();
    }

    public boolean isRecording() {
        return isRecording;
    }

    public void setRecording(boolean recording) {
        isRecording = recording;
    }

    public void startTime() {
        if (null != mCountDownTime) {
            // CountDownTimer.start restarts from the full duration, so each recording's countdown
            // begins again at about ten minutes.
            mCountDownTime.start();
            mView.showRecordingTime();
        }
    }

    public void stopTime() {
        if (null != mCountDownTime) {
            // Cancelling stops the ticks without calling onFinish, so the timer cannot stop a
            // recording that has already ended.
            mCountDownTime.cancel();
            mView.hideRecordingTime();
        }
    }

    private void startRecording() {
        // The timer, the pager lock and keep-screen-on apply only while the screen is showing.
        // Locking the pager prevents a page switch, and with it a lesson switch, in the middle of
        // a recording.
        if (null != recordManager) {
            if (displayController.isDialogShowing()) {
                startTime();
                mView.getViewPager().setScrollable(false);
                displayController.getBaseActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);// 保持常亮状态

            }
            // Reset before recordManager.b() is called, so a new recording is uploaded unless it
            // is later stopped with the delete flag.
            isNeedDeleted = false;
            recordManager.b();
            setRecording(true);
        }
    }

    private void stopRecording(boolean isNeedDeleted) {
        // Acts only when recordManager.g() reports RECORDING. In any other state this is a no-op
        // and isNeedDeleted is left unchanged.
        if (null != recordManager && recordManager.g() == RecordHelper.RecordState.RECORDING) {
            if (displayController.isDialogShowing()) {
                stopTime();
                mView.getViewPager().setScrollable(true);
            }
            // Stored before recordManager.c() is called, because the file callback reads this flag
            // to choose between delete and upload.
            this.isNeedDeleted = isNeedDeleted;
            recordManager.c();
            setRecording(false);
        }
    }

    /**
     * Set only through setRecording. It is true after startRecording and false after
     * stopRecording, or after a recorder error or missing-file callback while the screen is
     * showing.
     */
    private boolean isRecording;

    public void startRecordAndPermission() {
        // The runtime check runs from API level M upwards. Below M, recording starts with no
        // permission check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //判断是否有录音和读写权限
            if (ContextCompat.checkSelfPermission(displayController.getBaseActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(displayController.getBaseActivity(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                // Both the storage-write and audio-record permissions must already be granted.
                // Otherwise both are requested together with request code 0x6d, and
                // onRequestPermissionsResult toggles recording once they are granted.
                toggleRecordStatus();
            } else {
                //申请录音和读写权限
                ActivityCompat.requestPermissions(displayController.getBaseActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, 0x6d);
            }
        } else {
            toggleRecordStatus();
        }
    }

    public void toggleRecordStatus() {
        // Stopping here passes false, so the finished file is uploaded. Starting a recording also
        // stops any recording playback so the two do not overlap.
        if (isRecording()) {
            stopRecording(false);
        } else {
            startRecording();

            stopRecordPlay();
        }
    }

    private void initRecord() {
        // The recorder receives the application instance and the MP3 format. An output folder is
        // set only when external storage is mounted and the app's "RecordAudio/audio" external
        // files folder is available.
        recordManager.a(XApplication.getInstance(), false);

        recordManager.a(RecordConfig.RecordFormat.MP3);

        boolean isSDCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);  //判断sdcard是否存在
        if (isSDCardExist) {
            //录音文件保存的文件夹路径
            File file = XApplication.getInstance().getExternalFilesDir("RecordAudio/audio");
            if (file != null) {
                String fileBasePath = file.getPath();
                recordManager.b(fileBasePath);
            }
        }

        initRecordEvent();
    }

    /**
     * Set to 1 by recordPlay, 2 by selectPosition and 3 by showDayDialog when recording blocks
     * that action. finishPage shows the same prompt without changing it.
     */
    int opt = 0;

    private void initRecordEvent() {
        // Only STOP and FINISH change okCode. Other states leave it as it is. The error callback
        // resets it to -1 and clears the recording flag while the screen is showing.
        recordManager.a(new com.zlw.main.recorderlib.recorder.listener.e() {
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

            @Override
            public void a(String errorMsg) {
                ToastUtil.show("录音数据错误，请稍后再试！");
                okCode = -1;
                if (displayController.isDialogShowing()) {
                    setRecording(false);
                }
            }
        });
        // The file is handled only when the last state was FINISH, and okCode is reset first so
        // that a repeated callback does nothing. With the delete flag, the whole folder is
        // removed, cut at and including the last '/'. For example, "/d/RecordAudio/audio/a.mp3"
        // gives "/d/RecordAudio/audio/". Otherwise the file is uploaded.
        recordManager.a(new com.zlw.main.recorderlib.recorder.listener.c() {
            @Override
            public void a(File file) {
                if (okCode == 1) {
                    okCode = -1;
                    if (isNeedDeleted) {
                        String filePath = file.getAbsolutePath();
                        int lastIndex = filePath.lastIndexOf("/");
                        String dirPath = filePath.substring(0, lastIndex + 1);
                        FileUtil.deleteFile(new File(dirPath));
                    } else {
                        uploadAudio(file.getAbsolutePath());
                    }
                } else {
                    ToastUtil.show("录音数据不在了，可能被清除了，请稍后再试");
                    okCode = -1;
                    if (displayController.isDialogShowing()) {
                        setRecording(false);
                    }
                }
            }
        });
    }
    /**
     * Written by startRecording and stopRecording, and read only by the file callback.
     */
    private boolean isNeedDeleted;


    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The results follow the order of the request array: index 0 is storage write and index 1
        // is audio record. Both must be granted. A shorter result array shows the toast. Other
        // request codes are ignored.
        if (requestCode == 0x6d) {
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                toggleRecordStatus();
            } else {
                ToastUtil.show("请允许书香乐园读写文件和录音，否则无法使用录音功能！");
            }
        }
    }

    /**
     * Set to true only after a 401 from updateRecord or addRecord. The two retry methods clear it
     * on every reply.
     */
    private boolean isNeedSubmit = false;

    public void uploadAudio(String fileDir) {
        // Without a network, okCode is reset and the local file is left in place, because
        // deleteLocalAudio runs only inside the upload handler.
        if (!NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            ToastUtil.showNoNetworkToast();
            okCode = -1;
            return;
        }

        displayController.getBaseActivity().showLoading("处理中...");
        // An upload token is fetched first. The file is then put to storage using the fixed zone1
        // configuration.
        model.getPhotoToken(new BaseModel.ResultCallback<UpLoadInfo>() {
            @Override
            public void onSuccess(UpLoadInfo bean1) {
                if (bean1 != null) {
                    Configuration configuration = new Configuration.Builder().zone(FixedZone.zone1).build();
                    final UploadManager uploadManager = new UploadManager(configuration);
                    final StringBuilder builder = new StringBuilder();
                    uploadManager.put(fileDir, null, bean1.getToken(), new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            // info.isOK() decides between success and failure. In both cases the
                            // local file is deleted after this branch.
                            if (info.isOK()) {
                                try {
                                    // The remote address is the token's domain, then "/", then the
                                    // response key. For example, domain "d" and key "k" give
                                    // "d/k".
                                    builder.append(bean1.getDomain()).append("/").append(response.getString("key"));
                                    myReadCourseUrl = builder.toString();

                                    try {
                                        // The duration in milliseconds is rounded up to whole
                                        // seconds: 12001 gives 13, 12000 gives 12, and 0 gives 0.
                                        // Any exception, including a null duration failing
                                        // parseInt, gives 0.
                                        audioLength = (Integer.parseInt(getAudioDuration(fileDir)) + 999) / 1000;
                                    } catch (Exception e) {
                                        audioLength = 0;
                                    }

                                    // The selected slot decides between update and add, using
                                    // index = counter - 1. With 2 records, a counter of 2 updates
                                    // the record at index 1, and a counter of 3 submits a new
                                    // record. The loading dialog stays open until updateRecord or
                                    // addRecord closes it.
                                    if (isLeft) {
                                        int count = recordsLeft.size();
                                        int index = timesLeft - 1;
                                        if (index < count) {
                                            String recordId = recordsLeft.get(index).getRecordId();
                                            updateRecord(recordId);
                                        } else {
                                            addRecord();
                                        }
                                    } else {
                                        int count = recordsRight.size();
                                        int index = timesRight - 1;
                                        if (index < count) {
                                            String recordId = recordsRight.get(index).getRecordId();
                                            updateRecord(recordId);
                                        } else {
                                            addRecord();
                                        }
                                    }
                                } catch (JSONException e) {
                                    ToastUtil.show("上传音频Json错误，请重试");
                                    okCode = -1;
                                }
                            } else {
                                displayController.getBaseActivity().dismissLoadingDialog();
                                ToastUtil.show("上传音频错误，请重试");
                                okCode = -1;
                            }

                            // 删除本地音频
                            deleteLocalAudio(fileDir);
                        }
                    }, null);

                } else {
                    // A null token reply closes the loading dialog without any toast.
                    displayController.getBaseActivity().dismissLoadingDialog();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                displayController.getBaseActivity().dismissLoadingDialog();
                ToastUtil.show("上传音频errMsg错误，请重试");
                okCode = -1;
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                displayController.getBaseActivity().dismissLoadingDialog();
                // A 401 here opens the login screen. Unlike updateRecord and addRecord, this path
                // does not set isNeedSubmit.
                if (errorInfo.code == 401) {
                    displayController.toLogin(true);
                } else {
                    ToastUtil.show("上传音频ErrorInfo错误，请重试");
                    okCode = -1;
                }
            }
        });
    }

    private void updateRecord(String recordId) {
        //网络请求
        if (StringUtils.isEmpty(recordId)) {
            ToastUtil.show("数据异常，请稍后再试！");
            displayController.getBaseActivity().dismissLoadingDialog();
            return;
        }
        model.updateCourseUnitRecord(recordId, myReadCourseUrl, audioLength, new BaseModel.ResultCallback<Map>() {
            @Override
            public void onSuccess(Map map) {
                displayController.getBaseActivity().dismissLoadingDialog();
                // The reply map's "code" is read as a double. A value of 0 triggers a partial
                // refresh of the current lesson, so the selection stays on the re-recorded slot.
                double result = (double) map.get("code");
                String msg = (String) map.get("msg");
                if (result == 0) {
                    refreshData(false);
                } else {
                    ToastUtil.show(msg);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                displayController.getBaseActivity().dismissLoadingDialog();
                ToastUtil.show(message);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                displayController.getBaseActivity().dismissLoadingDialog();
                if (errorInfo.code == 401) {
                    // The pending flag is set before opening login, so loginedSubmit can resend
                    // the stored URL and length after a successful login.
                    isNeedSubmit = true;
                    displayController.toLogin(true);
                } else {
                    ToastUtil.show(errorInfo.message);
                }
            }
        });
    }

    private void addRecord() {
        //网络请求
        model.submitCourseUnitRecord(planUnitId, dayNo, isLeft ? 1 : 2, isLeft ? timesLeft : timesRight, myReadCourseUrl, audioLength, new BaseModel.ResultCallback<ResultWithIntBean>() {
            @Override
            public void onSuccess(ResultWithIntBean bean) {
                if (null != bean) {
                    boolean flag = bean.isDayFinished(); //true 为已经完成当天学习 跳出dialog
                    boolean showTest = bean.isShowTest();//true为提交后弹出 进入测试
                    finishedDays = bean.getFinishedDays();

                    // A finished day without a test reloads the days and shows the dialog with its
                    // text hidden. When showTest is true, only the second dialog appears, with the
                    // text visible, whatever the value of dayFinished.
                    if (flag && !showTest) {
                        getDayInfoInDialog();
                        showGotoTestDialog(false);
                    }

                    // Lesson 1 uses leftDataNoJump, so finishing the day does not flip the page
                    // behind the dialog. Lesson 2 gets a full refresh that selects its next free
                    // slot.
                    if (isLeft) {
                        leftDataNoJump(true, true, flag);
                    } else {
                        rightData(true);
                    }
                    if (showTest) {
                        showGotoTestDialog(true);
                    }
                }

                // The loading dialog is closed after the follow-up requests are issued, and also
                // when the reply bean is null.
                displayController.getBaseActivity().dismissLoadingDialog();
            }

            @Override
            public void onFailure(int code, String message) {
                displayController.getBaseActivity().dismissLoadingDialog();
                ToastUtil.show(message);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                displayController.getBaseActivity().dismissLoadingDialog();
                if (errorInfo.code == 401) {
                    isNeedSubmit = true;
                    displayController.toLogin(true);
                } else {
                    ToastUtil.show(errorInfo.message);
                }
            }
        });
    }


    public void loginedSubmit() {
        // Runs on a login-success event. It needs a network connection and a pending submission,
        // and chooses between update and add exactly as uploadAudio does, using the lists and
        // counters current at the time of the event.
        if (!NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            return;
        }
        if (!isNeedSubmit) {
            return;
        }
        if (isLeft) {
            int count = recordsLeft.size();
            int index = timesLeft - 1;
            if (index < count) {
                String recordId = recordsLeft.get(index).getRecordId();
                updateRecordInError(recordId);
            } else {
                submitRecordInError();
            }
        } else {
            int count = recordsRight.size();
            int index = timesRight - 1;
            if (index < count) {
                String recordId = recordsRight.get(index).getRecordId();
                updateRecordInError(recordId);
            } else {
                submitRecordInError();
            }
        }

    }

    private void submitRecordInError() {
        // Repeats addRecord without a loading dialog. Lesson 1 is refreshed with leftData, whose
        // jump to page 2 does not check dayFinished.
        model.submitCourseUnitRecord(planUnitId, dayNo, isLeft ? 1 : 2, isLeft ? timesLeft : timesRight, myReadCourseUrl, audioLength, new BaseModel.ResultCallback<ResultWithIntBean>() {
            @Override
            public void onSuccess(ResultWithIntBean resultWithIntBean) {
                // Cleared on every reply, success or failure, so each login retries the submission
                // at most once.
                isNeedSubmit = false;
                if (null != resultWithIntBean) {
                    boolean flag = resultWithIntBean.isDayFinished();
                    boolean showTest = resultWithIntBean.isShowTest();
                    finishedDays = resultWithIntBean.getFinishedDays();
                    LogUtil.debug("finishedDays = " + finishedDays);

                    if (flag && !showTest) {
                        getDayInfoInDialog();
                        showGotoTestDialog(false);
                    }

                    if (isLeft) {
                        leftData(true, true);
                    } else {
                        rightData(true);
                    }
                    if (showTest) {
                        showGotoTestDialog(true);
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                isNeedSubmit = false;
                ToastUtil.show(message);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                isNeedSubmit = false;
                // A second 401 is silent and does not open login again.
                if (errorInfo.code != 401) {
                    ToastUtil.show(errorInfo.message);
                }
            }
        });
    }

    private void updateRecordInError(String recordId) {
        //网络请求
        if (StringUtils.isEmpty(recordId)) {
            // An empty record id returns without clearing isNeedSubmit, so the flag stays set for
            // the next login-success event.
            return;
        }
        model.updateCourseUnitRecord(recordId, myReadCourseUrl, audioLength, new BaseModel.ResultCallback<Map>() {
            @Override
            public void onSuccess(Map map) {
                isNeedSubmit = false;
                double result = (double) map.get("code");
                String msg = (String) map.get("msg");
                if (result == 0) {
                    refreshData(false);
                } else {
                    ToastUtil.show(msg);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                isNeedSubmit = false;
                ToastUtil.show(message);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                isNeedSubmit = false;
                if (errorInfo.code != 401) {
                    ToastUtil.show(errorInfo.message);
                }
            }
        });
    }

    private void refreshData(boolean fullRefresh) {
        // Reloads only the lesson of the current page. The lesson 1 branch never jumps to page 2.
        if (isLeft) {
            leftData(fullRefresh, false);
        } else {
            rightData(fullRefresh);
        }
    }

    public String getAudioDuration(String Url) throws IOException {   //获取音频时长
        // Returns the duration metadata string, which is in milliseconds, or null when the key is
        // missing. If an exception is thrown before the assignment, "0" is kept. The retriever is
        // released in every case.
        String time = "0";
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            if (Url != null) {
                Map<String, String> map = new HashMap<>();
                map.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                mmr.setDataSource(Url, map);
            }

            time = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } catch (Exception ex) {
        } finally {
            mmr.release();
        }
        return time;
    }


    private void deleteLocalAudio(String url) {
        // The result of delete is ignored, and a missing file is skipped.
        File file = new File(url);
        if (file.exists()) {
            file.delete();
        }
    }

    public void onEventMainThread(RefreshStatusEvent event) {
        // Only the status "login_success" triggers a resubmission. Other statuses are ignored.
        if ("login_success".equals(event.status)) {
            loginedSubmit();
        }
    }

    public void closeDayDialog() {
        if (null != dayDialog) {
            dayDialog.dismiss();
        }
    }


    public void showDayDialog() {
        // While recording, the day picker is blocked: opt is set to 3 and prompt "1" is shown.
        if (isRecording()) {
            opt = 3;
            showDialog("1");
            return;
        }

        // The dialog is built once: full screen width, bottom gravity, closable by touching
        // outside, and showing the week text current at build time.
        if (null == dayDialog) {
            tvs = new ArrayList<>();
            dayDialog = new Dialog(displayController.getContext(), R.style.BottomDialog);
            View dialog = displayController.getBaseActivity().getLayoutInflater().inflate(R.layout.dialog_readcourse_day, null);
            dayDialog.setContentView(dialog);
            TextView tvWeek = dialog.findViewById(R.id.tvWeek);
            DayItemLayout tvDay1 = dialog.findViewById(R.id.tv1);
            DayItemLayout tvDay2 = dialog.findViewById(R.id.tv2);
            DayItemLayout tvDay3 = dialog.findViewById(R.id.tv3);
            DayItemLayout tvDay4 = dialog.findViewById(R.id.tv4);
            DayItemLayout tvDay5 = dialog.findViewById(R.id.tv5);
            DayItemLayout tvDay6 = dialog.findViewById(R.id.tv6);
            DayItemLayout tvDay7 = dialog.findViewById(R.id.tv7);

            llTimes = dialog.findViewById(R.id.llTimes);

            tvs.add(tvDay1);
            tvs.add(tvDay2);
            tvs.add(tvDay3);
            tvs.add(tvDay4);
            tvs.add(tvDay5);
            tvs.add(tvDay6);
            tvs.add(tvDay7);

            // Click listeners are bound to the day objects in days when the dialog is first built,
            // and only if days is non-empty then. The loop reads seven entries.
            if (null != days && !days.isEmpty()) {
                for (int i = 0; i < 7; i++) {
                    final UnitRecordDayStatus day = days.get(i);
                    tvs.get(i).setOnClickListener(new ReadCourseUnitRecordViewpagePresenterClosure8(this, day));
                }
            }


            dayDialog.getWindow().setGravity(Gravity.BOTTOM);
            ViewGroup.LayoutParams params = dialog.getLayoutParams();
            params.width = ScreenUtils.getScreenWidth(displayController.getContext());
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.setLayoutParams(params);
            dayDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
            dayDialog.setCanceledOnTouchOutside(true);
            tvWeek.setText(weekTxt);
        }

        // On every show the items are restyled from the current days: status 2 marks an item
        // recorded, any non-zero status makes it clickable, and a matching dayNo marks it
        // selected.
        if (null != days && !days.isEmpty()) {

            // The two widths are reset on every show so that widths from an earlier show do not
            // carry over.
            maxWidthTv = 0;
            normalWidthTv = 0;

            //给TextView设置样式
            for (int i = 0; i < 7; i++) {
                final UnitRecordDayStatus day = days.get(i);
                tvs.get(i).setRecorded(day.getStatus() == 2);
                tvs.get(i).setClicked(day.getStatus() != 0);
                tvs.get(i).setSelectedUI(day.getDayNo() == dayNo);

                final TextView tvDay = tvs.get(i);
                final boolean isLast = (i == 6);


                // Widths are read in posted runnables so they are measured after layout. The
                // runnables run in posting order, so the seventh one computes the margins after
                // all widths are collected. For example, with maxWidthTv 120 and normalWidthTv
                // 100, items that are not status 2 get a left margin of 10.
                llTimes.post(new Runnable() {
                    @Override
                    public void run() {
                        if (day.getStatus() == 2) {
                            maxWidthTv = Math.max(maxWidthTv, tvDay.getWidth());
                        } else {
                            normalWidthTv = Math.max(normalWidthTv, tvDay.getWidth());
                        }

                        if (isLast) {
                            for (int j = 0; j < 7; j++) {
                                UnitRecordDayStatus day1 = days.get(j);
                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvs.get(j).getLayoutParams();

                                if (day1.getStatus() != 2) {
                                    params.leftMargin = (maxWidthTv - normalWidthTv) / 2;
                                } else {
                                    params.leftMargin = 0;
                                }

                                tvs.get(j).setLayoutParams(params);
                            }
                        }
                    }

                });
            }
        }


        dayDialog.show();
    }

    private int maxWidthTv;
    private int normalWidthTv;

    private void getDayInfoInDialog() {
        // Refreshes only days, without touching the pager or the records. It silently does nothing
        // without a network.
        if (!NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            return;
        }

        model.getCourseUnitRecordDetail(planUnitId, new BaseModel.ResultCallback<ReadCourseUnitRecordDetail>() {
            @Override
            public void onSuccess(ReadCourseUnitRecordDetail readCourseUnitRecordDetail) {
                if (null != readCourseUnitRecordDetail && null != readCourseUnitRecordDetail.getSectionContents()) {
                    if (readCourseUnitRecordDetail.getDays() != null) {
                        days = readCourseUnitRecordDetail.getDays();
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                ToastUtil.show(message);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                ToastUtil.show(errorInfo.message);
            }
        });
    }

    public void finishMe() {
        // Returns RESULT_OK with planUnitId and the last finishedDays, then hides the screen's
        // dialogs through the controller.
        LogUtil.debug("planUnitId= " + planUnitId + ", finishedDays = " + finishedDays);
        Intent intent = new Intent();
        intent.putExtra("planUnitId", planUnitId);
        intent.putExtra("finishedDays", finishedDays);
        displayController.getBaseActivity().setResult(Activity.RESULT_OK, intent);
        displayController.hideDialogs();
    }

    private MaterialDialog mTestDialog;

    public void showGotoTestDialog(boolean show) {
        // Plays the raw sound effect first, which sets dialogAudio. Every call builds a new
        // dialog, and mTestDialog keeps only the most recent one.
        playSound(R.raw.read_star_3);

        View view = LayoutInflater.from(displayController.getBaseActivity()).inflate(R.layout.read_pop_gototest_dialog, null);
        LottieAnimationView star = view.findViewById(R.id.lv_star);
        ImageView text = view.findViewById(R.id.iv_star_text);

        star.setImageAssetsFolder("gogogo/");
        star.setAnimation("gogogo.json");
        star.playAnimation();
        // The Lottie animation is read from the "gogogo/" assets folder and capped at frame 50.
        star.setMaxFrame(50);

        // The text image is visible only when show is true. When hidden it is INVISIBLE, so it
        // still takes up its space.
        text.setVisibility(show ? View.VISIBLE : View.INVISIBLE);

        text.setOnClickListener(new ReadCourseUnitRecordViewpagePresenterClosure11(this));

        MaterialDialog.Builder builder = new MaterialDialog.Builder(displayController.getBaseActivity());
        builder.customView(view, false);
        mTestDialog = builder.show();


        // The background of the custom view's third ancestor is made transparent, but only when
        // all three ancestors exist.
        if (null != mTestDialog.getCustomView().getParent() && null != mTestDialog.getCustomView().getParent().getParent() &&null!=mTestDialog.getCustomView().getParent().getParent().getParent()) {
            ViewGroup group = (ViewGroup) mTestDialog.getCustomView().getParent().getParent().getParent();
            group.setBackgroundColor(Color.TRANSPARENT);
        }

    }

    public void finishPage() {
        // While recording, leaving is blocked and prompt "1" is shown. opt keeps whatever value it
        // had.
        if (isRecording()) {
            showDialog("1");
            return;
        }
        finishMe();
    }


    /**
     * An inner class, so that every tick can write the remaining time into mView.
     */
    class RecordTimer extends CountDownTimer {
        int count = 0;

        public RecordTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Remaining time is shown as "MM : SS". For example, 125400 ms gives seconds 125,
            // then minutes 2 and seconds 5, shown as "02 :05". Below 60 seconds the minutes stay
            // 0.
            long seconds = millisUntilFinished / 1000;
            long minutes = 0;
            if (seconds > 59) {
                minutes = seconds / 60;
                seconds = seconds % 60;
            }
            String minuteStr = minutes < 10 ? "0" + minutes : "" + minutes;
            String secondStr = seconds < 10 ? "0" + seconds : "" + seconds;

            if (displayController.isDialogShowing()) {
                mView.setRecordingTime(minuteStr + " : " + secondStr);
            }

            count++;
        }

        @Override
        public void onFinish() {
            // When the countdown runs out during a recording, it stops with the delete flag false,
            // so the file is uploaded.
            if (isRecording()) {
                stopRecording(false);
            }
        }
    }

    final void getQuestionList(String rk, final String unitId) {
        // Only the first question decides which screen opens. The whole list is passed with start
        // index 0, together with rk and unitId.
        if (!NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            return;
        }

        displayController.getBaseActivity().showLoading("加载中...");
        new QuestionModel2().fetchQuestionList(rk, new BaseModel.ResultCallback<QuestionListBean>() {
            @Override
            public void onSuccess(QuestionListBean questionListBean) {
                displayController.getBaseActivity().dismissLoadingDialog();

                if (null != questionListBean && null != questionListBean.getQuestions() && questionListBean.getQuestions().size() > 0) {
                    QuestionListBean.QuestionsBean bean = questionListBean.getQuestions().get(0);
                    if (null != bean) {
                        // Type 1 with option type 1 opens text-text without an image or image-text
                        // with one. Type 1 with option type 2 opens text-image. Types 2, 3 and 4
                        // open their own screens. Any other type or option type opens nothing, and
                        // the loading dialog is already closed.
                        if (bean.getType() == 1) {
                            if (bean.getOptionType() == 1) {
                                if (StringUtils.isEmpty(bean.getImage())) {
                                    displayController.openSelectTextTextQuestions(questionListBean.getQuestions(), 0, rk, unitId);
                                } else {
                                    displayController.openSelectImageTextQuestions(questionListBean.getQuestions(), 0, rk, unitId);
                                }
                            } else if (bean.getOptionType() == 2) {
                                displayController.openSelectTextImageQuestions(questionListBean.getQuestions(), 0, rk, unitId);
                            }
                        } else if (bean.getType() == 2) {
                            displayController.showQuestions(questionListBean.getQuestions(), 0, rk, unitId);
                        } else if (bean.getType() == 3) {
                            displayController.openRhymeQuestions(questionListBean.getQuestions(), 0, rk, unitId);
                        } else if (bean.getType() == 4) {
                            displayController.openSortQuestions(questionListBean.getQuestions(), 0, rk, unitId);
                        }
                    }
                } else {
                    ToastUtil.show("获取问题失败");
                }
            }

            @Override
            public void onFailure(int code, String message) {
                displayController.getBaseActivity().dismissLoadingDialog();
                ToastUtil.show("获取问题失败");
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                displayController.getBaseActivity().dismissLoadingDialog();
                ToastUtil.show("获取问题失败");
            }
        });
    }

    public void startProgressUpdateTaskItem() {
        // periodicTask exists only after initPlayer has run.
        periodicTask.start();
    }

    public void stopProgressUpdateTaskItem() {
        periodicTask.stop();
    }

    private void updatePlayProgress() {
        // Runs on the UI thread at each timer tick. On a mobile-only connection, playback pauses
        // when less than 15 s is buffered ahead and the media is not fully buffered. For example,
        // at position 40 s with 50 s buffered, 10 s is under 15, so playback pauses.
        if (displayController.isDialogShowing()) {
            long position = mPlayer.getCurrentPosition();
            long duration = mPlayer.getDuration();
            long bufferedPosition = mPlayer.getBufferedPosition();
            if (NetworkAndTextUtils.isOnlyMobileConnected(displayController.getContext()) && (bufferedPosition - position) < (15 * 1000) && bufferedPosition != duration) {
                //流量播放，当缓冲到剩余时间小于15秒暂停播放
                if (mPlayer.getPlaybackState() == ExoPlayer.STATE_READY && mPlayer.getPlayWhenReady()) {
                    stopPlayAudio();
                    mPlayer.setPlayWhenReady(false);
                }
            }

            // Integer percent of the position. For example, 30000 / 120000 gives 25, and a
            // duration of 0 gives 0. At 100 the timer stops and the bar returns to 0.
            long pro = duration != 0 ? position * 100 / duration : 0;
            mView.setPlayProgress(pro);
            if (pro == 100) {
                stopProgressUpdateTaskItem();
                mView.setPlayProgress(0);
            }
        }
    }

    private void initPlayer() {
        // Built only once: adaptive track selection fed by a bandwidth meter, plus
        // PlayerLoadControl. The progress ticks use a period of 250 and are posted to the UI
        // thread because updatePlayProgress reads the player and writes views.
        if (null == mPlayer) {
            mBandwidthMeter = new DefaultBandwidthMeter();
            AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(mBandwidthMeter);
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
            PlayerLoadControl loadControl = new PlayerLoadControl();
            mPlayer = ExoPlayerFactory.newSimpleInstance(displayController.getContext(), trackSelector, loadControl);

            periodicTask = new ProgressTimer(new ProgressTimer.TickListener() {
                @Override
                public void onTick() {
                    displayController.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updatePlayProgress();
                        }
                    });
                }
            }, 250);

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
                public void onPositionDiscontinuity() {
                }

                @Override
                public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    // READY with playWhenReady true starts the progress timer and the playing
                    // state. Paused stops both. This is skipped while a sound effect is loaded, so
                    // effects do not drive the recording UI.
                    if (playbackState == ExoPlayer.STATE_READY) {
                        if (!dialogAudio) {
                            if (playWhenReady) {
                                if (displayController.isDialogShowing()) {
                                    startProgressUpdateTaskItem();
                                    mView.setPlaying(true);
                                }
                            } else {
                                if (displayController.isDialogShowing()) {
                                    stopProgressUpdateTaskItem();
                                    mView.setPlaying(false);
                                }
                            }
                        }
                    } else if (playbackState == ExoPlayer.STATE_ENDED) {
                        // The end of a sound effect only clears dialogAudio, so that later events
                        // of a recording update the UI again. The end of a recording clears the
                        // playing state.
                        if (null == mPlayer) {
                            return;
                        }
                        if (dialogAudio) {
                            dialogAudio = false;
                        } else {
                            if (displayController.isDialogShowing()) {
                                mView.setPlaying(false);
                            }
                        }
                    }
                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    // Errors while a sound effect is loaded leave the recording UI unchanged.
                    if (!dialogAudio) {
                        if (displayController.isDialogShowing()) {
                            mView.setPlaying(false);
                        }
                    }
                }
            });
        }

    }

    public void releasePlayer() {
        // Used by destroy. It stops and releases the player when one exists.
        if (null != mPlayer) {
            mPlayer.stop();
            mPlayer.release();
        }
    }

    public void stopSound() {
        if (null != mPlayer) {
            mPlayer.stop();
        }
    }


    private void playSound(int resId) {
        // Other audio is handled first through pauseAudio. Any recording that is actually playing
        // is then paused and its progress timer stopped.
        pauseAudio();
        if (null != mPlayer) {
            if (mPlayer.getPlaybackState() == ExoPlayer.STATE_READY && mPlayer.getPlayWhenReady()) {
                stopProgressUpdateTaskItem();
                mPlayer.setPlayWhenReady(false);
                mView.setPlaying(false);
            }
            try {
                // The raw data source is opened before the media source is built, and the factory
                // hands back that same opened instance.
                DataSpec dataSpec = new DataSpec(RawResourceDataSource.buildRawResourceUri(resId));
                final RawResourceDataSource rawResourceDataSource =
                        new RawResourceDataSource(displayController.getContext());
                /** 必须调用此方法来读取数据 **/
                rawResourceDataSource.open(dataSpec);
                DataSource.Factory factory = new DataSource.Factory() {
                    @Override
                    public DataSource createDataSource() {
                        return rawResourceDataSource;
                    }
                };
                ExtractorMediaSource audioSource = new ExtractorMediaSource(rawResourceDataSource.getUri(), factory,
                        new DefaultExtractorsFactory(), null, null);

                mPlayer.prepare(audioSource);
                mPlayer.setPlayWhenReady(true);
                // Marks the player as busy with an effect. Clearing recordPlayUrl means a later
                // tap on a recording prepares it again instead of resuming the effect.
                dialogAudio = true;
                recordPlayUrl = null;
            } catch (RawResourceDataSource.RawResourceDataSourceException e) {
                e.printStackTrace();
            }

        }
    }


    public void recordPlay() {
        // While recording, playback is blocked: opt is set to 1 and prompt "1" is shown. A network
        // connection is then required, because the recording is played from its audio URL.
        if (isRecording()) {
            opt = 1;
            showDialog("1");
            return;
        }

        if (!NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            return;
        }
        recordPlayByPlayUrl(isLeft ? timesLeft : timesRight, isLeft ? recordsLeft : recordsRight);
    }


    public void stopRecordPlay() {
        // Pauses the player only in the READY or ENDED state. The progress is reset while the
        // screen is showing.
        pauseAudio();

        if (null != mPlayer && (mPlayer.getPlaybackState() == ExoPlayer.STATE_READY || mPlayer.getPlaybackState() == ExoPlayer.STATE_ENDED)) {
            mPlayer.setPlayWhenReady(false);
        }
        if (displayController.isDialogShowing()) {
            mView.setPlayProgress(0);
        }
    }

    /**
     * @param times  当前音频序号
     */
    private void recordPlayByPlayUrl(int times, List<ReadCourseUnitRecordHistoryItem> ugList) {
        // Slots 1, 2 and 3 read indexes 0, 1 and 2 when that index exists. Otherwise no URL is
        // found and nothing plays. For example, with 2 records, slot 3 does nothing.
        String audioUrl = null;
        if (times == 1) {
            if (null != ugList && ugList.size() > 0) {
                audioUrl = ugList.get(0).getAudio();
            }
        } else if (times == 2) {
            if (null != ugList && ugList.size() > 1) {
                audioUrl = ugList.get(1).getAudio();
            }
        } else if (times == 3) {
            if (null != ugList && ugList.size() > 2) {
                audioUrl = ugList.get(2).getAudio();
            }
        }

        if (!StringUtils.isEmpty(audioUrl)) {
            // Tapping the same URL again pauses it if it is playing, restarts it from 0 if it has
            // ended, and in any other state prepares it again. A different URL is always prepared
            // fresh.
            if (audioUrl.equals(recordPlayUrl)) {
                if (null != mPlayer) {
                    if (mPlayer.getPlaybackState() == ExoPlayer.STATE_READY && mPlayer.getPlayWhenReady()) {
                        mPlayer.setPlayWhenReady(false);
                    } else {
                        if (mPlayer.getPlaybackState() == ExoPlayer.STATE_ENDED) {
                            mPlayer.seekTo(0);
                            mPlayer.setPlayWhenReady(true);
                        } else {
                            playSound(audioUrl);
                        }
                    }
                }
            } else {
                playSound(audioUrl);
            }
        }
    }

    private String recordPlayUrl;

    private void playSound(String url) {
        // Prepares the URL and starts it, records it as recordPlayUrl for the same-URL check, and
        // clears dialogAudio so the listener drives the play UI.
        if (null != mPlayer) {
            pauseAudio();

            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(displayController.getContext(), "书香乐园", new DefaultBandwidthMeter());
            ExtractorMediaSource audioSource = new ExtractorMediaSource(Uri.parse(url), dataSourceFactory, new DefaultExtractorsFactory(), null, null);
            mPlayer.prepare(audioSource);
            mPlayer.setPlayWhenReady(true);
            recordPlayUrl = url;
            dialogAudio = false;
        }
    }

    private void pauseAudio() {
        // Same PlayControl check as stopPlayAudio. It additionally shows the notification from
        // SubjectPresenter when one exists.
        PlayControl playControl = SubjectPresenter.getControl();
        if (playControl != null) {
            try {
                if (playControl.getPlaylistSize() == 10) {
                    playControl.onDataReady();

                    NotificationController notificationController = SubjectPresenter.getNotifyManager();
                    if (null != notificationController) {
                        notificationController.show();
                    }
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Assigned in initPlayer and passed to the adaptive track selection factory.
     */
    private BandwidthMeter mBandwidthMeter;

    @Override
    public void destroy() {
        // Releases the player before unregistering from the event bus and calling the base
        // destroy.
        releasePlayer();
        unregisterEventBus();
        super.destroy();
    }
}
