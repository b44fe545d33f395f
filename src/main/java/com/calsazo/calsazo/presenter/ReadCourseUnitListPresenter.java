/*
 * Drives a reading-course unit list screen. init takes courseId and planId from the intent, wires
 * an adapter and layout manager into the view, creates an ExoPlayer and, when a course id exists,
 * calls refresh, which loads baby info and course detail into adapter and view. EventBus events
 * either refresh or play a star sound and show a star dialog whose dismissal marks the unit
 * finished. The trial and stage dialogs attach the sibling listener classes, which read courseId
 * and model from this presenter. start and stop bracket one StatService KV event; destroy
 * unregisters the bus and releases the player.
 */
package com.calsazo.calsazo.presenter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.RemoteException;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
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
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.tencent.stat.StatService;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.adapter.ReadUnitListAdapter;
import com.calsazo.calsazo.aidl.PlayControl;
import com.calsazo.calsazo.model.ReadCourseModel;
import com.calsazo.calsazo.model.bean.ReadBabyInfoBean;
import com.calsazo.calsazo.model.bean.ReadCourseDetail;
import com.calsazo.calsazo.model.bean.event.RefreshStatusEvent;
import com.calsazo.calsazo.model.bean.event.RefreshUnitListEvent;
import com.calsazo.calsazo.model.ResultCallback;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.service.PlayerLoadControl;
import com.calsazo.calsazo.util.LogUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.view.CourseDetailView2;

import java.util.Properties;

public class ReadCourseUnitListPresenter extends BasePresenter {
    private CourseDetailView2 mView;
    private ReadUnitListAdapter adapter;
    LinearLayoutManager manager;
    private SimpleExoPlayer mPlayer;
    private BandwidthMeter mBandwidthMeter;
    /**
     * Set only in init from the intent extra and may be null. The plan callback skips refresh when
     * it is empty, but refresh itself passes it on unchecked.
     */
    String courseId;
    /**
     * Starts as the intent extra and is replaced by the course detail's planId on each successful
     * refresh; only its emptiness is used, as the isPlan analytics flag.
     */
    String planId;
    /**
     * Package-private so the open-trial listener calls createReadCoursePlan on this same model
     * instance.
     */
    ReadCourseModel model;

    public ReadCourseUnitListPresenter(DisplayController controller, CourseDetailView2 view) {
        super(controller);
        this.mView = view;
        model = new ReadCourseModel();
    }

    /**
     * Order matters: adapter and manager must exist before initRecyclerView and before refresh,
     * whose callbacks write to the adapter. A missing or empty courseId leaves the list unloaded.
     */
    @Override
    public void init(Intent intent) {
        registerEventBus();
        mView.setTitle("日诵日新");
        adapter = new ReadUnitListAdapter(displayController);
        manager = new LinearLayoutManager(displayController.getContext());
        courseId = intent.getStringExtra("courseId");
        planId = intent.getStringExtra("planId");
        mView.initRecyclerView(adapter, manager, courseId);
        initPlayer();
        if (!StringUtils.isEmpty(courseId)) {
            refresh();
        }
    }

    /**
     * Opens the timed KV event that stop closes under the same name and keys; isPlan is evaluated
     * at call time, so a refresh in between can change it.
     */
    @Override
    public void start() {
        Properties properties = new Properties();
        // Properties.setProperty throws on a null value, so a missing courseId is sent as empty.
        properties.setProperty("course", courseId == null ? "" : courseId);
        if (!StringUtils.isEmpty(planId)) {
            properties.setProperty("isPlan", "true");
        } else {
            properties.setProperty("isPlan", "false");
        }
        StatService.trackCustomBeginKVEvent(displayController.getContext(), "brow_songduCourse", properties);
        super.start();
    }

    @Override
    public void stop() {
        Properties properties = new Properties();
        properties.setProperty("course", courseId == null ? "" : courseId);
        if (!StringUtils.isEmpty(planId)) {
            properties.setProperty("isPlan", "true");
        } else {
            properties.setProperty("isPlan", "false");
        }
        StatService.trackCustomEndKVEvent(displayController.getContext(), "brow_songduCourse", properties);
        super.stop();
    }

    /**
     * When the network check fails nothing happens and no loading dialog appears. Otherwise two
     * independent requests start. Baby info only sets the adapter's avatar and name, falling back
     * to empty strings on null data or any failure. Only the course detail callbacks dismiss the
     * loading dialog.
     */
    public void refresh() {
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            displayController.getBaseActivity().showLoading("加载中...");
            model.getReadBabyInfo(new ResultCallback<ReadBabyInfoBean>() {
                @Override
                public void onSuccess(ReadBabyInfoBean data) {
                    if (data != null) {
                        adapter.setUserInfo(data.getAvatar(), data.getName());
                    } else {
                        adapter.setUserInfo("", "");
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    adapter.setUserInfo("", "");
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo info) {
                    adapter.setUserInfo("", "");
                }
            });
            model.getCourseDetail(courseId, new ResultCallback<ReadCourseDetail>() {
                @Override
                public void onSuccess(ReadCourseDetail data) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    // Null data dismisses the loading dialog but leaves view, adapter and planId
                    // unchanged.
                    if (data != null) {
                        planId = data.getPlanId();
                        mView.showCourseDetail(data);
                        adapter.setCourseInfo(data.getCourseName(), data.getPlanNum());
                        // A null or empty unit list shows the empty state without clearing the
                        // adapter's earlier units.
                        if (data.getUnits() != null && data.getUnits().size() > 0) {
                            mView.showEmpty(false);
                            adapter.setUnits(data.getUnits(), data.isPurchased());
                            // currentUnit is used directly as an adapter position, e.g. 4 scrolls
                            // to position 4; 1 or below leaves the scroll as is.
                            if (data.getCurrentUnit() > 1) {
                                MoveToPosition(manager , mView.getRecyclerView(), data.getCurrentUnit());
                            }
                        } else {
                            mView.showEmpty(true);
                        }
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo info) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                }
            });
        }
    }

    /**
     * Example with positions 2 to 6 visible. n = 4 is on screen: child 4 - 2 = 2 is its view, and
     * scrolling by its top lifts it to the top edge. n = 2 or less and n = 9 use scrollToPosition
     * instead. Before any child is laid out, both visible positions are RecyclerView.NO_POSITION
     * (-1), so every n of 0 or more takes the last branch.
     */
    public static void MoveToPosition(LinearLayoutManager manager, RecyclerView mRecyclerView, int n) {
        if (manager == null || mRecyclerView == null) {
            return;
        }
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            mRecyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        } else {
            mRecyclerView.scrollToPosition(n);
        }
    }

    /**
     * Reacts to just these two status strings and, unlike init, does not check courseId first.
     */
    public void onEventMainThread(RefreshStatusEvent event) {
        if ("login_success".equals(event.status) || "pay_success_1237".equals(event.status)) {
            refresh();
        }
    }

    /**
     * Three or more stars play read_star_3; every lower count, 0 included, plays read_star_2. The
     * adapter is updated only when the star dialog is dismissed.
     */
    public void onEventMainThread(RefreshUnitListEvent event) {
        if (event != null) {
            if (event.stars >= 3) {
                playSound(R.raw.read_star_3);
            } else {
                playSound(R.raw.read_star_2);
            }
            showPopStarsDialog(event.stars, event.unitId);
        }
    }

    /**
     * Unregisters first so no further event reaches a presenter whose player is released.
     */
    @Override
    public void destroy() {
        unregisterEventBus();
        releasePlayer();
        super.destroy();
    }

    /**
     * Logs the trial click, then shows a dialog whose cancel button only dismisses it and whose
     * open button also requests a reading plan. showOpenDialog reuses the same layout with other
     * text and listeners.
     */
    public void showFreeDialog() {
        Properties properties = new Properties();
        properties.setProperty("course", courseId == null ? "" : courseId);
        StatService.trackCustomKVEvent(displayController.getContext(), "click_songduCourse_try", properties);
        View view = LayoutInflater.from(displayController.getBaseActivity()).inflate(R.layout.read_open_plan_dialog, null);
        TextView tvMsg = (TextView) view.findViewById(R.id.tv_msg);
        TextView tvCancle = (TextView) view.findViewById(R.id.tv_cancle);
        TextView tvOpen = (TextView) view.findViewById(R.id.tv_open);
        tvMsg.setText("确定开启试用？");
        MaterialDialog.Builder builder = new MaterialDialog.Builder(displayController.getBaseActivity());
        builder.customView(view, false);
        MaterialDialog dialog = builder.show();
        // The custom view's great-grandparent is the dialog container; clearing its background
        // lets the layout's own background show. Each level is null-checked and the cast assumes a
        // ViewGroup.
        if (dialog.getCustomView().getParent() != null &&
                dialog.getCustomView().getParent().getParent() != null &&
                dialog.getCustomView().getParent().getParent().getParent() != null) {
            ViewGroup containView = (ViewGroup) dialog.getCustomView().getParent().getParent().getParent();
            containView.setBackgroundColor(Color.TRANSPARENT);
        }
        tvCancle.setOnClickListener(new ReadCourseUnitListPresenter$3(this, dialog));
        tvOpen.setOnClickListener(new ReadCourseUnitListPresenter$4(this, dialog));
    }

    /**
     * The buy click is logged even when the network check then fails; otherwise showSuccess gets
     * courseId, which may be null.
     */
    public void showPayActivity() {
        Properties properties = new Properties();
        properties.setProperty("course", courseId == null ? "" : courseId);
        if (!StringUtils.isEmpty(planId)) {
            properties.setProperty("isPlan", "true");
        } else {
            properties.setProperty("isPlan", "false");
        }
        StatService.trackCustomKVEvent(displayController.getContext(), "click_songduCourse_buy", properties);
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            displayController.showSuccess(courseId);
        }
    }

    /**
     * Unlike showFreeDialog it logs no event. Cancel gets ReadCourseUnitListPresenter$5, which
     * only dismisses; open gets ReadCourseUnitListPresenterClosure6.
     */
    public void showOpenDialog() {
        View view = LayoutInflater.from(displayController.getBaseActivity()).inflate(R.layout.read_open_plan_dialog, null);
        TextView tvMsg = (TextView) view.findViewById(R.id.tv_msg);
        TextView tvCancle = (TextView) view.findViewById(R.id.tv_cancle);
        TextView tvOpen = (TextView) view.findViewById(R.id.tv_open);
        tvMsg.setText("确定开启当前阶段？");
        MaterialDialog.Builder builder = new MaterialDialog.Builder(displayController.getBaseActivity());
        builder.customView(view, false);
        MaterialDialog dialog = builder.show();
        if (dialog.getCustomView().getParent() != null &&
                dialog.getCustomView().getParent().getParent() != null &&
                dialog.getCustomView().getParent().getParent().getParent() != null) {
            ViewGroup containView = (ViewGroup) dialog.getCustomView().getParent().getParent().getParent();
            containView.setBackgroundColor(Color.TRANSPARENT);
        }
        tvCancle.setOnClickListener(new ReadCourseUnitListPresenter$5(this, dialog));
        tvOpen.setOnClickListener(new ReadCourseUnitListPresenterClosure6(this, dialog));
    }

    /**
     * Three or more stars fill all three slots, 2 and 1 fill that many from the left, and anything
     * else, such as 0 or a negative count, uses the empty set. stars and unitId are final because
     * the dismiss listener reads them later.
     */
    public void showPopStarsDialog(final int stars, final String unitId) {
        View view = LayoutInflater.from(displayController.getBaseActivity()).inflate(R.layout.read_pop_stars_dialog, null);
        LottieAnimationView lvStar = (LottieAnimationView) view.findViewById(R.id.lv_star);
        ImageView ivStarText = (ImageView) view.findViewById(R.id.iv_star_text);
        ImageView ivStar1 = (ImageView) view.findViewById(R.id.iv_star_1);
        ImageView ivStar2 = (ImageView) view.findViewById(R.id.iv_star_2);
        ImageView ivStar3 = (ImageView) view.findViewById(R.id.iv_star_3);
        if (stars >= 3) {
            lvStar.setImageAssetsFolder("threestar/");
            lvStar.setAnimation("threestar.json");
            ivStarText.setBackgroundResource(R.drawable.read_star_text3);
            ivStar1.setBackgroundResource(R.drawable.read_star_y);
            ivStar2.setBackgroundResource(R.drawable.read_star_y);
            ivStar3.setBackgroundResource(R.drawable.read_star_y);
        } else if (stars == 2) {
            lvStar.setImageAssetsFolder("twostar/");
            lvStar.setAnimation("twostar.json");
            ivStarText.setBackgroundResource(R.drawable.read_star_text2);
            ivStar1.setBackgroundResource(R.drawable.read_star_y);
            ivStar2.setBackgroundResource(R.drawable.read_star_y);
            ivStar3.setBackgroundResource(R.drawable.read_star_n);
        } else if (stars == 1) {
            lvStar.setImageAssetsFolder("onestar/");
            lvStar.setAnimation("onestar.json");
            ivStarText.setBackgroundResource(R.drawable.read_star_text1);
            ivStar1.setBackgroundResource(R.drawable.read_star_y);
            ivStar2.setBackgroundResource(R.drawable.read_star_n);
            ivStar3.setBackgroundResource(R.drawable.read_star_n);
        } else {
            lvStar.setImageAssetsFolder("nostar/");
            lvStar.setAnimation("nostar.json");
            ivStarText.setBackgroundResource(R.drawable.read_star_text0);
            ivStar1.setBackgroundResource(R.drawable.read_star_n);
            ivStar2.setBackgroundResource(R.drawable.read_star_n);
            ivStar3.setBackgroundResource(R.drawable.read_star_n);
        }
        lvStar.playAnimation();
        lvStar.setMaxFrame(50);
        MaterialDialog.Builder builder = new MaterialDialog.Builder(displayController.getBaseActivity());
        builder.customView(view, false);
        MaterialDialog dialog = builder.show();
        if (dialog.getCustomView().getParent() != null &&
                dialog.getCustomView().getParent().getParent() != null &&
                dialog.getCustomView().getParent().getParent().getParent() != null) {
            ViewGroup containView = (ViewGroup) dialog.getCustomView().getParent().getParent().getParent();
            containView.setBackgroundColor(Color.TRANSPARENT);
        }
        // Fires however the dialog closes, so the list shows the finished unit only after the user
        // leaves the dialog.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                LogUtil.debug("onDismiss...");
                if (adapter != null) {
                    adapter.markUnitFinished(unitId, stars);
                }
            }
        });
    }


    /**
     * Redraws rows from the adapter's current data without fetching; does nothing before init.
     */
    public void restart() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    // 初始化播放器
    private void initPlayer() {
        // The null guard makes repeated calls reuse the first player. All listener callbacks are
        // empty, so player errors and state changes are ignored.
        if (mPlayer == null) {
            mBandwidthMeter = new DefaultBandwidthMeter();
            AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(mBandwidthMeter);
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
            // Set once, so every later prepare starts playing as soon as its source is ready.
            mPlayer.setPlayWhenReady(true);
        }
    }

    public void releasePlayer() {
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
        }
    }

    public void stopSound() {
        if (mPlayer != null) {
            // Only stops the current sound; the player stays usable for the next prepare.
            mPlayer.stop();
        }
    }

    // 播放raw音频
    private void playSound(int resId) {
        pauseAudio();
        if (mPlayer != null) {
            DataSpec dataSpec = new DataSpec(RawResourceDataSource.buildRawResourceUri(resId));
            final RawResourceDataSource rawResourceDataSource = new RawResourceDataSource(displayController.getContext());
            try {
                // Opening eagerly means a missing resource throws here; the trace is printed and
                // the player is not prepared.
                rawResourceDataSource.open(dataSpec);
                // The factory returns this one already-opened instance on every call instead of
                // creating a new source.
                DataSource.Factory factory = new DataSource.Factory() {
                    @Override
                    public DataSource createDataSource() {
                        return rawResourceDataSource;
                    }
                };
                ExtractorMediaSource mediaSource = new ExtractorMediaSource(rawResourceDataSource.getUri(),
                        factory, new DefaultExtractorsFactory(), null, null);
                mPlayer.prepare(mediaSource);
            } catch (RawResourceDataSource.RawResourceDataSourceException e) {
                e.printStackTrace();
            }
        }
    }

    // 播放音频
    private void playSound(String audioUrl) {
        pauseAudio();
        if (mPlayer != null) {
            // DefaultDataSourceFactory handles both local and network URIs; pauseAudio has already
            // run, as in the raw variant.
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(displayController.getContext(), "示例应用", new DefaultBandwidthMeter());
            ExtractorMediaSource audioSource = new ExtractorMediaSource(Uri.parse(audioUrl), dataSourceFactory, new DefaultExtractorsFactory(), null, null);
            mPlayer.prepare(audioSource);
        }
    }

    private void pauseAudio() {
        // Uses the shared PlayControl from SubjectPresenter. onDataReady is called only when the
        // playlist size is exactly 10. A RemoteException from either binder call is printed and
        // ignored.
        PlayControl control = SubjectPresenter.getControl();
        if (control != null) {
            try {
                if (control.getPlaylistSize() == 10) {
                    control.onDataReady();
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on request code 16385 with RESULT_OK. It needs a non-empty planUnitId and a
        // positive finishedDays, which defaults to 0, so a missing extra skips the update.
        if (requestCode == 16385 && resultCode == Activity.RESULT_OK) {
            if (data != null && adapter != null) {
                if (!StringUtils.isEmpty(data.getStringExtra("planUnitId")) && data.getIntExtra("finishedDays", 0) > 0) {
                    adapter.updatePlanDays(data.getStringExtra("planUnitId"), data.getIntExtra("finishedDays", 0), false);
                }
            }
        }
    }
}
